/*
 * Mutable record of one resolved host, with TTL and query time both in seconds, used both as a
 * cache value and as a query result.
 */
package com.sdk.android.net.httpdns.resolver;

final class HostObject {
	private long ttl;
	private long queryTime;
	private String hostName;
	private String ip;

	public final void setTtl(long ttl) {
		this.ttl = ttl;
	}

	public final void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * Expired only once now passes queryTime + ttl; e.g. queryTime 1000 with ttl 60 stays fresh
	 * through second 1060 and expires at 1061.
	 */
	public final boolean isExpired() {
		long deadline = this.queryTime + this.ttl;
		long now = System.currentTimeMillis() / 1000;
		return deadline < now;
	}

	public final void setQueryTime(long queryTime) {
		this.queryTime = queryTime;
	}

	public final void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * While DowngradeCounter.downgraded is set, expired entries are still served.
	 */
	public final boolean isValid() {
		return !isExpired() || DowngradeCounter.downgraded;
	}

	public final String getIp() {
		return ip;
	}

	public final String getHostName() {
		return this.hostName;
	}

	public final long getTtl() {
		return this.ttl;
	}

	public final long getQueryTime() {
		return this.queryTime;
	}

	@Override
	public final String toString() {
		return ("HostObject [hostName=" + this.hostName + ", ip=" + this.ip + ", ttl=" + this.ttl + ", queryTime=" + this.queryTime + "]");
	}
}
