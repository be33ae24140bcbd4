/*
 * Null-safe emptiness checks plus random identifiers based on UUID.
 */
package com.sdk.core.common.base.util;

import java.util.UUID;

public final class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 任务id */
    public static String randomId() {
        return UUID.randomUUID().toString();
    }

    /** 16位的随机文件名 */
    public static String randomName() {
        // Dropping the hyphens leaves 32 hex digits, of which the first 16 are kept.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
