package com.ixtenia.voaenglish.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The lesson list and the dictionary as the app asks for them, answered by the stand-in server
 * (host names mapped by -Djdk.net.hosts.file=stubs/hosts).
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	static String fetch(String url, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			conn.setDoOutput(true);
			conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			out.write(buf, 0, n);
		return out.toString("UTF-8");
	}

	@Test
	public void listenInfoGivesLessonsWithTheirLyrics() throws Exception {
		// as DailyDataFetcher.getListenInfos posts it: newest first (od 2), first page
		JSONArray results = new JSONObject(fetch("http://cloud.bmob.cn/YOUR_BMOB_KEY_2/ListenInfo",
				"pi=0&pt=1&pid=voa_special&pc=20&od=2")).getJSONArray("results");
		assertEquals(3, results.length());
		assertEquals("The History of Tea", results.getJSONObject(0).getString("titleEn"));
		String lrc = fetch(results.getJSONObject(0).getJSONObject("lrcUrl").getString("url"), null);
		assertTrue(lrc.startsWith("[00:00.50]Tea is one of the oldest drinks in the world.\n茶是"));
	}

	@Test
	public void shanbayLooksUpWordOverHttps() throws Exception {
		JSONObject data = new JSONObject(fetch("https://api.shanbay.com/bdc/search/?word=garden", null)).getJSONObject("data");
		assertEquals("n. 花园", data.getString("definition"));
		assertEquals("ˈɡɑːdn", data.getJSONObject("pronunciations").getString("uk"));
	}
}
