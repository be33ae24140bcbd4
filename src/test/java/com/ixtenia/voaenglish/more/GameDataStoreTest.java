package com.ixtenia.voaenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app centre's table on the device: a saved game is found by the query GameCenter builds
 * (order by rank, limit 100) together with the seeded games.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class GameDataStoreTest {

	List<GameData> found;
	String error;

	@Test
	public void savedGameIsFoundInRankOrder() {
		Context context = RuntimeEnvironment.getApplication();
		GameData game = new GameData();
		game.setName("Quiz");
		game.rank = 0;
		game.save(context, new SaveListener() {
			public void onSuccess() {
				error = "";
			}

			public void onFailure(int code, String msg) {
				error = msg;
			}
		});
		ShadowLooper.idleMainLooper();
		assertEquals("", error);
		assertNotNull(game.getObjectId());

		BmobQuery<GameData> query = new BmobQuery<GameData>();
		query.order("rank");
		query.setLimit(100);
		query.findObjects(context, new FindListener<GameData>() {
			public void onSuccess(List<GameData> list) {
				found = list;
			}

			public void onError(int code, String msg) {
				error = msg;
			}
		});
		ShadowLooper.idleMainLooper();
		assertEquals(4, found.size());
		assertEquals(game.getObjectId(), found.get(0).getObjectId());
		assertEquals("单词消消乐", found.get(1).getName());
		assertEquals("http://downloads.example/apps/wordgame.apk", found.get(1).getApkUrl().getFileUrl(context));
	}
}
