/*
 * Pairs an access point's BSSID with its own host map for DnsCache's Wi-Fi list.
 */
package com.sdk.android.net.httpdns.resolver;

import java.util.concurrent.ConcurrentMap;

final class WifiCache {
	private String bssid;
	ConcurrentMap<String, HostObject> hostCache;

	public WifiCache(String bssid, ConcurrentMap<String, HostObject> hostCache) {
		this.bssid = bssid;
		this.hostCache = hostCache;
	}

	/**
	 * Null or empty values on either side never match, so an entry without a BSSID cannot be
	 * found.
	 */
	final boolean matchesBssid(String bssid) {
		if (this.bssid == null || this.bssid.length() <= 0 || bssid == null || bssid.length() <= 0) {
			return false;
		}
		return this.bssid.equals(bssid);
	}
}
