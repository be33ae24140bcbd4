/*
 * Looks up a word's explanation online. getNetExplain URL-encodes the word, getUrlData fetches the
 * response body as text, and parseJson turns the JSON into a two-element array of word and
 * comment. Failures at each step are caught, so they show up as an empty string from the fetch or
 * as null from the lookup.
 */
package com.ixtenia.voaenglish.entity;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWordExplain {

	/**
	 * 根据URL地址获取网页内容
	 */
	public static String getUrlData(String urlPath) {
		String result = "";
		URL url = null;
		try {
			// If the URL is malformed, url stays null and the openConnection call below throws
			// inside the next try, so the method returns "".
			url = new URL(urlPath);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		HttpURLConnection connection = null;
		InputStreamReader isr = null;
		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestProperty("Charset", "UTF-8");
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			// Lines are re-joined with "\n", and the trailing newline is trimmed on return; a
			// 5-second read timeout or any I/O error keeps whatever was read so far.
			isr = new InputStreamReader(connection.getInputStream(), "UTF-8");
			BufferedReader br = new BufferedReader(isr);
			String line = null;
			while ((line = br.readLine()) != null) {
				result += line + "\n";
			}
			isr.close();
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (isr != null) {
				try {
					isr.close();
				} catch (Exception e) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return result.trim();
	}

	/**
	 * 获取某个单词的网络释义
	 * @param word  如 "good"
	 * @return      单词与释义，失败时为 null
	 */
	public String[] getNetExplain(String word) {
		// 对单词做 URL 编码，避免改动请求参数
		String query = word;
		try {
			// If encoding fails, the raw word is sent unchanged.
			query = URLEncoder.encode(word, "UTF-8");
		} catch (Exception e) {
		}
		String urlData = getUrlData("http://dict.hujiang.com/services/iTingliku/GetWordComment.ashx?lang=en&word=" + query);
		String[] temp = null;
			if(TextUtils.isEmpty(urlData)) return null;
			temp = parseJson(urlData);
		return temp;
	}
	/**
	 * 从json格式获取单词释义
	 */
	public String[] parseJson(String jsonStr) {
		String[] explain = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			if (json.has("Comment") && json.has("Word")) {
				String word = json.getString("Word");
				String comment = json.getString("Comment");
				// A blank comment is replaced by a fixed placeholder text; missing keys or invalid
				// JSON return null instead of an array.
				explain = new String[] { word, comment.trim().equals("") ? "无详解" : comment };
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return explain;
	}

}
