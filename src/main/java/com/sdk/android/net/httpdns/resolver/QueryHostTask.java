/*
 * Resolves one host over HTTP as a Callable on the HttpDns executor: doQuery sends a GET, reads
 * the body through readResponse, parses the JSON reply and stores the result in DnsCache before
 * returning it. Failures yield null instead of an exception, so the Future in getIpByHost
 * completes normally.
 */
package com.sdk.android.net.httpdns.resolver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Query the IP address of the host name from the server
 */
final class QueryHostTask implements Callable {
	/**
	 * Domain name
	 */
	private String host;
	/**
	 * Controls the loop in doQuery: while false a failed attempt returns null; when true one more
	 * attempt is made and the flag is cleared.
	 */
	private boolean retried = false;

	public QueryHostTask(String host) {
		this.host = host;
	}

	private HostObject doQuery() {
		String result = null;
		String urlString = null;
		HostObject call = null;

		do {
			try {
				urlString = "http://203.0.113.1/YOUR_ACCOUNT_ID/d?host=" + this.host;
				HttpDnsLog.debug("[QueryHostTask.call] - buildUrl: " + urlString);
				URL url = new URL(urlString);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setUseCaches(true);
				connection.setDoOutput(false);
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				int resultCode = connection.getResponseCode();
				result = readResponse(connection);
				// On 200 the body must hold a host field; ttl defaults to 60 seconds and only the
				// first element of ips is kept, which is null when the array is missing or empty.
				if (resultCode == 200) {
					HttpDnsLog.debug("[QueryHostTask.call] - success code: " + resultCode + ", message: " + result);
					if (result == null || result.length() == 0) {
						return null;
					}
					JSONObject jsonObject = new JSONObject(result);
					String host = jsonObject.optString("host", null);
					if (host == null) {
						return null;
					}
					long ttl = jsonObject.optLong("ttl", 60);
					JSONArray ipsObj = jsonObject.optJSONArray("ips");
					String ip = (ipsObj == null ? null : ipsObj.optString(0, null));
					HttpDnsLog.debug("[QueryHostTask.call] - resolve host:" + host + " ip:" + ip + " ttl:" + ttl);

					call = new HostObject();
					call.setHostName(host);
					call.setTtl(ttl);
					call.setIp(ip);
					// Seconds, to match the seconds-based check in HostObject.isExpired.
					call.setQueryTime(System.currentTimeMillis() / 1000);
					DnsCache.getInstance().insert(call);
					return call;
				} else {
					// For other codes the body is parsed as JSON for its code field; a non-JSON
					// body throws into the catch below.
					HttpDnsLog.warn("[QueryHostTask.call] - failed code: "
							+ resultCode
							+ ", message: "
							+ ((result == null || result.length() == 0) ? null : new JSONObject(result)
							.optString("code", null)));
				}
			} catch (Exception e) {
				if (HttpDnsLog.isDebugEnabled()) {
					e.printStackTrace();
				}
			}
			if (!retried) {
				return null;
			}
			retried = false;
		} while (true);
	}

	/**
	 * Falls back to the error stream when getInputStream throws, as it does for error status
	 * codes, so failure bodies can still be read. Lines are joined without separators, and an
	 * empty string is returned when no stream is available.
	 */
	private static String readResponse(HttpURLConnection connection) throws IOException {
		StringBuilder str = new StringBuilder();
		InputStream inputStream = null;
		try {
			inputStream = connection.getInputStream();
		} catch (Exception e) {
			inputStream = connection.getErrorStream();
			HttpDnsLog.debug("[QueryHostTask.getResponseContent] - Exception: " + e.toString());
		}

		if (inputStream != null) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					str.append(line);
				}
			} catch (Exception e) {
				HttpDnsLog.debug("[QueryHostTask.getResponseContent] - Exception: " + e.toString());
			} finally {
				inputStream.close();
				if (reader != null) {
					reader.close();
				}
			}
		}

		return str.toString();
	}

	@Override
	public final Object call() {
		return this.doQuery();
	}
}
