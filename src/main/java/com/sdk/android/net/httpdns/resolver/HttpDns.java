/*
 * Answers host lookups from DnsCache and falls back to an HTTP query run on a shared pool. init
 * must be called before getInstance; getInstance returns null while disabled, and its first
 * enabled call creates the five-thread executor and the DnsCache that getIpByHost relies on. Error
 * counts in DowngradeCounter can make lookups return null.
 */
package com.sdk.android.net.httpdns.resolver;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HttpDns {
    private ExecutorService executor;
    private Context context;

    private HttpDns(Context context) {
        this.context = context.getApplicationContext();
    }

    private static HttpDns instance = null;
    private static boolean enabled = false;

    /**
     * Dereferences instance, so calling it while enabled but before init throws
     * NullPointerException.
     */
    public static HttpDns getInstance() {
        if (!enabled) {
            return null;
        }
        if (instance.executor == null) {
            synchronized (HttpDns.class) {
                if (instance.executor == null) {
                    instance.executor = Executors.newFixedThreadPool(5);
                    DnsCache.init(instance.context);
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns(context);
                }
            }
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isDowngraded() {
        return DowngradeCounter.downgraded;
    }

    public String getIpByHost(String hostName) throws Exception {
        return getIpByHost(hostName, true);
    }

    /**
     * Returns null when disabled or when recent errors exceed the threshold, the cached IP when
     * the entry is valid, and otherwise submits a QueryHostTask. With waitQuery false it returns
     * null at once and the task's result only reaches the cache for later lookups; with true it
     * blocks on the task and returns null on any failure.
     */
    String getIpByHost(String hostName, boolean waitQuery) throws Exception {
        if (!enabled) {
            return null;
        }
        if (DowngradeCounter.isOverThreshold()) {
            HttpDnsLog.debug("[HttpDNS.getIpByHost] - The number of downgrading exceeds the threshold value! return null.");
            return null;
        }
        HostObject hostObject = DnsCache.getInstance().query(hostName);
        if (hostObject != null && hostObject.isValid()) {
            HttpDnsLog.debug("[HttpDNS.getIpByHost] - fetch result from cache, host: " + hostName + ", ip: " + hostObject.getIp());
            return hostObject.getIp();
        }
        HttpDnsLog.debug("[HttpDNS.getIpByHost] - fetch result from network, host: " + hostName);
        Future f = executor.submit(new QueryHostTask(hostName));
        if (waitQuery) {
            try {
                hostObject = (HostObject) f.get();
                return hostObject == null ? null : hostObject.getIp();
            } catch (Exception e) {
                if (HttpDnsLog.isDebugEnabled()) {
                    e.printStackTrace();
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Each call starts a new thread; the counter update itself is synchronized.
     */
    public void recordError(int errorCode) {
        new Thread(new ErrorCountTask(this, errorCode)).start();
    }

    /**
     * True only when both a host and a port are found; from API 14 they come from the
     * http.proxyHost and http.proxyPort system properties, where a non-numeric port throws
     * NumberFormatException.
     */
    public boolean isProxyConfigured() {
        String proxyHost = null;
        int proxyPort = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String sProxyPort = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(sProxyPort == null ? "-1" : sProxyPort);
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return null != proxyHost && -1 != proxyPort;
    }
}
