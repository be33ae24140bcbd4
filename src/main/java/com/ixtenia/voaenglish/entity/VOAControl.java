/*
 * Fetches article data over HTTP and turns the server's JSON into VoaInfo and VoaListEntity
 * objects. getUrlData does the download and reduces any failure to an empty string. getVoaDetail
 * and getVoaListData test that string, answer null when it is empty, and otherwise hand it to the
 * matching parse method. The parse methods print and swallow JSON errors, so callers receive
 * partial data instead of an exception.
 */
package com.ixtenia.voaenglish.entity;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 一些通讯方法
 * 
 * 
 */
public class VOAControl {

	/***
	 * 读取url返回的文本内容
	 * 
	 * @param url
	 * @return
	 */
	public static String getUrlData(String url) {
		// Starts empty, and every exception is printed and swallowed. A failure therefore yields
		// "", never null. Callers test the result with
		// TextUtils.isEmpty.
		String result = "";
		URL requestURL = null;
		try {
			// A malformed url leaves requestURL null; the openConnection call below then throws,
			// and the second catch turns that into the empty result.
			requestURL = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		HttpURLConnection connection = null;
		InputStreamReader in = null;
		try {
			connection = (HttpURLConnection) requestURL
					.openConnection();
			connection.setRequestProperty("Charset", "UTF-8");
			// 设置超时的时间
			connection.setReadTimeout(5000);

			in = new InputStreamReader(
					connection.getInputStream(), "UTF-8");
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			while ((inputLine = buffer.readLine()) != null) {
				// Each line gets a newline back, since readLine strips it. The trim on return
				// removes the final one, so a one-line body comes back without a trailing newline.
				result += inputLine + "\n";
			}
		} catch (Exception e) {
			// Discards any lines already read, so a stream that fails halfway yields nothing
			// rather than a truncated body.
			result = "";
			e.printStackTrace();
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (connection != null)
				connection.disconnect();
		}
		return result.trim();
	}

	/***
	 * 获取服务器端对于此voa的内容
	 * 
	 * @param url
	 * @return
	 */
	public static VoaInfo getVoaDetail(String url) {
		String result = getUrlData(url);
		if (TextUtils.isEmpty(result))
			return null;
		else
			return parseVoaDetail(result);
	}

	/**
	 * 解析返回的内容，转化为Java中的对象
	 * 
	 * @param result
	 * @return
	 */
	public static VoaInfo parseVoaDetail(String result) {
		// Stays null only if the text is not valid JSON. Once the object is created, a missing key
		// (getString throws for one) leaves a VoaInfo with the earlier fields set and the rest
		// null.
		VoaInfo voaInfo = null;
		try {
			JSONObject jsonObject;
			jsonObject = new JSONObject(result);
			voaInfo = new VoaInfo();
			voaInfo.setId(jsonObject.getString("id"));
			voaInfo.setCatId(jsonObject.getString("catid"));
			voaInfo.setMp3(jsonObject.getString("mp3"));
			voaInfo.setMp3Url(jsonObject.getString("mp3_url"));
			voaInfo.setZipUrl(jsonObject.getString("zipurl"));
			voaInfo.setPubdate(jsonObject.getString("pubdate"));
			voaInfo.setTitle(jsonObject.getString("title"));
			voaInfo.setCnTitle(jsonObject.getString("cntitle"));
			voaInfo.setSmallPic(jsonObject.getString("smallpic"));
			voaInfo.setLrcurl(jsonObject.getString("lrcurl"));
			voaInfo.setContent(jsonObject.getString("content"));
			voaInfo.setCnContent(jsonObject.getString("cncontent"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voaInfo;
	}

	public static List<VoaListEntity> getVoaListData(int lastId, int columnId) {
		String result = runAppPostDatas(lastId, columnId);
		// Null here means no data came back, while parseVoaListData returns an empty list when the
		// JSON is unusable.
		if (TextUtils.isEmpty(result)) {
			return null;
		} else {
			return parseVoaListData(result);
		}
	}

	/***
	 * 服务器交互的方法，当前总是返回空字符串
	 * 
	 * @return
	 */
	public static String runAppPostDatas(int lastId, int column) {
		return "";
	}

	/***
	 * 将JSON格式的数据转化为List<VOAListEntity>列表
	 * 
	 * @param result
	 * @return
	 */
	public static List<VoaListEntity> parseVoaListData(String result) {
		// Created before parsing, so this method never returns null. Bad JSON gives an empty list,
		// and an item missing any key stops the loop with the items before it kept.
		List<VoaListEntity> voaLists = new ArrayList<VoaListEntity>();
		try {
			JSONObject jsonObject = null;
			jsonObject = new JSONObject(result);
			JSONArray listArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject o = (JSONObject) listArray.opt(i);
				VoaListEntity voaList = new VoaListEntity();
				voaList.setId(o.getString("id"));
				voaList.setCatId(o.getString("catid"));
				voaList.setTitle(o.getString("title"));
				voaList.setPubdate(o.getString("pubdate"));
				voaList.setCnTitle(o.getString("cntitle"));
				voaList.setSmallPic(o.getString("smallpic"));
				voaList.setUrl(o.getString("url"));
				voaList.setDig(o.getString("dig"));
				voaList.setViews(o.getString("views"));
				voaList.setUrl(o.getString("url"));
				voaList.setFeedback(o.getString("feedback"));
				voaList.setArticleUrl(o.getString("articleurl"));
				voaLists.add(voaList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voaLists;
	}

}
