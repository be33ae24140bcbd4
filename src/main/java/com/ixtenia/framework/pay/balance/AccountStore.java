/*
 * Keeps saved wallet accounts as one JSON array string in shared preferences under accounts; each
 * entry is an object with username, password and partner_id. Every read reparses the whole array.
 * Saving first removes any entry with the same name and then appends, so a re-saved account moves
 * to the end.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机保存的钱包账号：账号、密码、合作方ID，按保存先后排列
 */
class AccountStore {
	private final SharedPreferences prefs;

	AccountStore(Context context) {
		prefs = context.getSharedPreferences("com.wanpu.login", 0);
	}

	List loadAccounts() {
		List list = new ArrayList();
		try {
			// Unparseable text yields an empty list. A non-object element stops the loop and keeps
			// the entries read before it.
			JSONArray array = new JSONArray(prefs.getString("accounts", "[]"));
			for (int i = 0; i < array.length(); i++)
				list.add(array.getJSONObject(i));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	List getUsernames(List accounts) {
		List names = new ArrayList();
		for (Object account : accounts)
			names.add(((JSONObject) account).optString("username"));
		return names;
	}

	String getPassword(String username) {
		return find(username, "password");
	}

	String getPartnerId(String username) {
		return find(username, "partner_id");
	}

	void saveAccount(String username, String password, String partnerId) {
		removeAccount(username);
		try {
			JSONArray array = new JSONArray(prefs.getString("accounts", "[]"));
			array.put(new JSONObject().put("username", username).put("password", password)
					.put("partner_id", partnerId));
			// commit writes synchronously, so the next load already sees the new array.
			prefs.edit().putString("accounts", array.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void removeAccount(String username) {
		JSONArray array = new JSONArray();
		for (Object account : loadAccounts())
			if (!((JSONObject) account).optString("username").equals(username))
				array.put(account);
		prefs.edit().putString("accounts", array.toString()).commit();
	}

	private String find(String username, String key) {
		for (Object account : loadAccounts())
			if (((JSONObject) account).optString("username").equals(username))
				return ((JSONObject) account).optString(key);
		// An unknown username gives an empty string, not null, for both password and partner id.
		return "";
	}
}
