/*
 * Constants for the upload code. BASE_URL is the only field that is not final, so it can be
 * changed at run time. Block sizes are in bytes: the default is 1,048,576, with a minimum of
 * 102,400 and a maximum of 4,194,304.
 */
package com.media.upload.client.sdk;

/**
 * 上传SDK的配置：服务地址、线程数与分块大小
 */
public final class AppConfig {
    public static final String sdkVersion = "1.0";
    public static final String sdkType = "android";
    /** 上传服务地址（本机由hosts指向替身服务器） */
    public static String BASE_URL = "http://upload.media.example";
    public static final int CORE_THREADS = 2;
    public static final int MAX_THREADS = 4;
    public static final int DEFAULT_BLOCK_SIZE = 1024 * 1024;
    public static final int minBlockSize = 100 * 1024;
    public static final int maxBlockSize = 4 * 1024 * 1024;
}
