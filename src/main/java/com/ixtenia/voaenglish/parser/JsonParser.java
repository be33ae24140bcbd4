package com.ixtenia.voaenglish.parser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析听写结果: joins the first candidate word of every "ws" entry of the recogniser's JSON, e.g.
 * {"ws":[{"cw":[{"w":"hello"}]},{"cw":[{"w":" world"}]}]} gives "hello world".
 */
public class JsonParser {

	public static String parseResult(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONObject joResult = new JSONObject(new JSONTokener(json));
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				ret.append(items.getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
