package com.ixtenia.voaenglish.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

/**
 * The app centre (side list "游戏中心"): the games of the cloud table, ordered by rank; tapping one
 * that is not installed downloads its apk from the download host and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

	@Test
	public void gameListFromCloudAndDownloadWritesApk() throws Exception {
		StandInServer.start();
		// a phone with its storage mounted
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AppConstants.initPaths(); // this test's storage (the paths are static, set by an earlier test)
		final GameCenter center = Robolectric.buildActivity(GameCenter.class).setup().windowFocusChanged(true).get();
		MoreJobsTest.waitFor(() -> center.games.size() > 0);
		ListView list = center.gameListView;
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("单词消消乐", ((TextView) first.findViewById(R.id.game_name)).getText().toString());

		list.performItemClick(first, 0, 0);
		final File apk = new File(AppConstants.ROOT_PATH + "appdown/单词消消乐.apk");
		MoreJobsTest.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		assertTrue(StandInServer.requests.contains("GET downloads.example/apps/wordgame.apk"));
		assertEquals(new File("stubs/data/www/downloads.example/_any").length(), apk.length());
		Intent install = shadowOf(center).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
