/*
 * Snapshot of one HttpURLConnection reply. The constructor reads the status code, headers and full
 * body at once, so later calls only read these fields. Body text is decoded as UTF-8, and a static
 * helper pulls one string field out of a JSON text.
 */
package com.sdk.core.common.base.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json请求返回结果
 *
 */
public class HttpResponse2 {
	public final int statusCode;
	public final Map<String, String> headers;
	public final byte[] body;
	public boolean bodyRead;

	public HttpResponse2(HttpURLConnection conn) throws IOException {
		statusCode = conn.getResponseCode();
		headers = readHeaders(conn);
		body = readBody(conn);
		bodyRead = false;
	}

	private byte[] readBody(HttpURLConnection conn) throws IOException {
		InputStream content = null;
		// getInputStream throws for error statuses, so the error stream is tried instead; it can
		// be null, which leaves body null.
		try {
			content = conn.getInputStream();
		} catch (IOException ex) {
			// 不是200也可能有消息体
			content = conn.getErrorStream();
		}
		if (content != null) {
			return FileMaps.readBytes(content);
		} else {
			return null;
		}
	}

	private static Map<String, String> readHeaders(HttpURLConnection conn) {
		final Map<String, String> headers = new HashMap<String, String>();
		Map<String, List<String>> headerFields = conn.getHeaderFields();
		Set<Entry<String, List<String>>> set = headerFields.entrySet();
		for (Entry<String, List<String>> entry : set) {
			String headerKey = entry.getKey();
			if (StringUtils.isBlank(headerKey)) {
				// 跳过空的key（如状态行）
				continue;
			}
			List<String> value = entry.getValue();
			if (value != null) {
				// Only the first value of a repeated header is kept.
				headers.put(headerKey, value.get(0));
			}
		}
		return headers;
	}

	public boolean isSuccess() {
		// Only 2xx counts; e.g. 204 passes, 304 fails.
		return statusCode >= 200 && statusCode < 300;
	}

	public String getBodyText() {
		if (body != null) {
			try {
				return new String(body, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Logger.error(e);
			}
		}
		return null;
	}

	public static String optJsonString(String json, String key) {
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// optString gives an empty string for a missing key; null comes back only when parsing
			// throws JSONException.
			result = jsonObject.optString(key);

		} catch (JSONException e) {
		}
		return result;

	}
}
