package com.ixtenia.voaenglish.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixtenia.voaenglish.ActivityMain;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppConstants;
import com.simple.widget.smartext.WordLookup;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Daily data as the app loads it: lessons and the daily sentences from the stand-in server (host
 * names mapped by -Djdk.net.hosts.file=stubs/hosts), words from the packaged dictionary.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyDataTest {

	@Before
	public void startServer() throws Exception {
		StandInServer.start();
	}

	@Test
	public void lessonListComesWithAudioAndLyrics() {
		// as RadioListLoader asks for a program's lessons: newest first (od 2), first page
		List<RecordBean> lessons = DailyDataFetcher.getListenInfos("1", "voa_special", "", 0, 2, false);
		assertEquals(6, lessons.size());
		assertEquals("The History of Tea", lessons.get(0).getTitleEn());
		assertTrue(lessons.get(0).getLrc().startsWith("http://"));
		// With the final flag set to true, the same call still returns all six lessons.
		assertEquals(6, DailyDataFetcher.getListenInfos("1", "voa_special", "", 0, 2, true).size());
	}

	@Test
	public void dailySentencesShowOnTheirPages() throws Exception {
		ActivityViewpager screen = Robolectric.buildActivity(ActivityViewpager.class).setup().windowFocusChanged(true).get();
		// Polls for at most about five seconds, 100 rounds of 50 ms, idling the main looper each
		// round so results posted from background threads reach words.
		for (int i = 0; i < 100 && screen.words.isEmpty(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals("Every day is a new beginning.", ((TextView) screen.pageViews.get(0)
				.findViewById(R.id.textViewEnglish)).getText().toString());
		assertEquals("每日一句", ((TextView) screen.findViewById(R.id.music_name_text)).getText().toString());
	}

	@Test
	public void firstRunInstallsThePackagedDictionary() throws Exception {
		Robolectric.buildActivity(ActivityMain.class).setup();
		ShadowLooper.idleMainLooper();
		File zip = new File(AppConstants.DICT_DIR + AppConstants.DICT_ZIP_NAME);
		// Waits up to about five seconds until the dictionary reports ready and its zip is gone,
		// the state the unpacking ends in.
		for (int i = 0; i < 100 && !(new DictionaryManager().isDictionaryReady() && !zip.exists()); i++)
			Thread.sleep(50);
		assertEquals("自由", WordLookup.queryLocalDict("liberty").getPhonetic());
		assertEquals(1, new DictionaryManager().searchSentences("perfect", 0, 5).size());
		assertFalse(zip.exists());
	}
}
