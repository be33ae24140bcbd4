/*
 * Keeps resolved host entries in separate maps per network type, so an address learned on one
 * connection is looked up only on that kind of connection. Every query and insert first picks the
 * map for the current network: fixed maps for 2G, 3G and 4G, and for Wi-Fi a map per access point
 * BSSID, held in a most-recently-used list guarded by a read-write lock. init must run before
 * getInstance returns a usable object.
 */
package com.sdk.android.net.httpdns.resolver;

import android.content.Context;

import com.sdk.core.common.base.util.NetworkHelper;
import com.sdk.core.common.base.util.NetworkMonitor;
import com.sdk.core.common.base.util.NetworkType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class DnsCache {
	private ConcurrentMap<String, HostObject> cache2g;
	private ConcurrentMap<String, HostObject> cache3g;
	private ConcurrentMap<String, HostObject> cache4g;

	/**
	 * Wi-Fi maps ordered most recently used first, capped at 10 access points by getWifiCache.
	 */
	private LinkedList<WifiCache> wifiCaches;
	private ReadWriteLock lock;
	private Context context;

	private static DnsCache instance;

	public static DnsCache getInstance() {
		return instance;
	}

	public static void init(Context context) {
		instance = new DnsCache(context);
	}

	private DnsCache(Context context) {
		this.context = context;
		cache2g = new ConcurrentHashMap<String, HostObject>();
		cache3g = new ConcurrentHashMap<String, HostObject>();
		cache4g = new ConcurrentHashMap<String, HostObject>();
		wifiCaches = new LinkedList<WifiCache>();
		lock = new ReentrantReadWriteLock();
	}

	/**
	 * Throws when there is no connection, so query passes the exception on and insert returns
	 * false. Network types other than the four handled fall to default and yield null, which
	 * callers treat as having no cache.
	 */
	private ConcurrentMap<String, HostObject> getCacheForCurrentNetwork() throws Exception {
		NetworkType networkType = NetworkMonitor.getNetworkType();
		if (networkType == null || networkType == NetworkType.NET_NO) {
			throw new Exception("Network is not connected");
		}
		ConcurrentMap<String, HostObject> currentNetworkCache = null;
		HttpDnsLog.debug("[HttpDNSCache.currentCache] - current network: " + networkType.getLabel());
		switch (networkType) {
			case NET_2G: {
				currentNetworkCache = cache2g;
				break;
			}
			case NET_3G: {
				currentNetworkCache = cache3g;
				break;
			}
			case NET_4G: {
				currentNetworkCache = cache4g;
				break;
			}
			case NET_WIFI: {
				currentNetworkCache = getWifiCache();
				break;
			}
			default:break;
		}
		return currentNetworkCache;
	}

	/**
	 * Returns null when no BSSID is available. A hit is moved to the front, which is why the
	 * search takes the write lock. A miss pushes a new empty map to the front and drops the last
	 * one once the list exceeds 10, e.g. joining an 11th access point discards the least recently
	 * used.
	 */
	private ConcurrentMap<String, HostObject> getWifiCache() {
		String bssid = NetworkHelper.getWifiBssid(context);
		if (bssid == null || bssid.length() <=0 || wifiCaches == null) {
			return null;
		}
		HttpDnsLog.debug("[HttpDNSCache.getCurrentWifiCache] - current wifi bssid: " + bssid);
		ConcurrentMap<String, HostObject> wifiCache = null;
		//first through the cache ,find wifi name is bssid
		lock.writeLock().lock();
		try {
			int index = 0;
			for (WifiCache currentWifiCache : wifiCaches) {
				if (currentWifiCache.matchesBssid(bssid)) {
					wifiCache = currentWifiCache.hostCache;
					if (index != 0) {
						// Removing by index inside the for-each is followed directly by break, so
						// the iterator is not advanced after the list changes.
						wifiCaches.remove(index);
						wifiCaches.addFirst(currentWifiCache);
					}
					break;
				}
				index++;
			}
		} finally {
			lock.writeLock().unlock();
		}

		if (null == wifiCache) {
			WifiCache currentWifiCache = new WifiCache(bssid, wifiCache = new ConcurrentHashMap());
			lock.writeLock().lock();
			try {
				wifiCaches.addFirst(currentWifiCache);
				if (wifiCaches.size() > 10) {
					wifiCaches.removeLast();
				}
			} finally {
				lock.writeLock().unlock();
			}

		}

		return wifiCache;
	}

	/**
	 * Throws IllegalArgumentException for a null or empty name. Returns null on a miss, including
	 * when the network's map is absent or empty; expiry is not checked here, callers use isValid.
	 */
	final HostObject query(String hostName) throws Exception {
		if (hostName == null || hostName.length() == 0) {
			throw new IllegalArgumentException("HostName is illegal");
		}
		ConcurrentMap<String, HostObject> currentNetworkCache = this.getCacheForCurrentNetwork();
		HostObject hostObject = null;
		if(currentNetworkCache != null && currentNetworkCache.size() > 0) {
			hostObject = currentNetworkCache.get(hostName);
			HttpDnsLog.debug("[HttpDNSCache.query] - Query " + hostName + " from cache:" + hostObject);
		}
		return hostObject;
	}

	/**
	 * Returns true once the entry is stored or updated, false when there is no map for the network
	 * or any exception occurs.
	 */
	final boolean insert(HostObject hostObject) {
		try {
			ConcurrentMap<String, HostObject> cache = this.getCacheForCurrentNetwork();
			if (cache != null) {
				// Beyond 100 entries one entry is evicted first: the first expired entry met while
				// iterating, or, when the scan reaches the end, the entry at a random position,
				// e.g. with 101 entries and itemIndex 7 the eighth key visited.
				if (cache.size() > 100) {
					HostObject hostObj = null;
					int totalItems = cache.size();
					int itemIndex = new Random().nextInt(totalItems);
					Set<Entry<String, HostObject>> entrys = cache.entrySet();
					Iterator<Entry<String, HostObject>> iterator = entrys.iterator();
					String hostNameRandom = null;
					int index = 0;
					while (iterator.hasNext()) {
						Entry<String, HostObject> entry = iterator.next();
						index++;
						if (itemIndex == index - 1) {
							hostNameRandom = entry.getKey();
						}
						if (entry.getValue().isExpired()) {
							hostObj = cache.remove(entry.getKey());
							break;
						}
					}

					if (index > 0 && index >= totalItems && hostNameRandom != null) {
						hostObj = cache.remove(hostNameRandom);
					}

					if (hostObj != null) {
						HttpDnsLog.debug("[HttpDNSCache.insert] - Exceed max num, delete:" + hostObj);
					}
				}
				// An existing entry is updated in place rather than replaced, so HostObject
				// references already returned by query see the new IP, TTL and query time.
				HostObject hostObj = cache.get(hostObject.getHostName());
				if (hostObj == null) {
					HttpDnsLog.debug("[HttpDNSCache.insert] - Insert into cache:" + hostObject);
					cache.put(hostObject.getHostName(), hostObject);
				} else {
					HttpDnsLog.debug("[HttpDNSCache.insert] - Update expired cache:" + hostObj);
					hostObj.setIp(hostObject.getIp());
					hostObj.setTtl(hostObject.getTtl());
					hostObj.setQueryTime(hostObject.getQueryTime());
				}
				return true;
			}
		} catch (Exception e) {
			if (HttpDnsLog.isDebugEnabled()) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
