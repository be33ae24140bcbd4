package com.ixtenia.voaenglish.listen;

import static com.ixtenia.voaenglish.HomeTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.AudioRecord;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.HomeTest;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.entity.OralFollow;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.simple.widget.media.SpeechManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAudioRecord;

import standin.StandInServer;
import org.robolectric.shadows.util.DataSource;

/** The three study modes, opened with the extras BasePlayerActivity.startStudyMode gives them. */
@RunWith(RobolectricTestRunner.class)
public class StudyModesTest {

	private Application app;
	/**
	 * Path of the dummy lesson audio, written in setUp and passed as mp3path.
	 */
	private String mp3;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		File f = new File(app.getCacheDir(), "lesson.mp3");
		FileOutputStream out = new FileOutputStream(f);
		// Only the file's existence and path matter, since the player shadow supplies the media
		// info rather than reading these 4096 zero bytes.
		out.write(new byte[4096]);
		out.close();
		mp3 = f.getPath();
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// Any source reports 9000 ms of duration and no preparation delay, matching the
				// three 3 s lines.
				return new ShadowMediaPlayer.MediaInfo(9000, 0);
			}
		});
	}

	private Intent intent(Class<?> mode) {
		ArrayList<LrcBean> lines = new ArrayList<LrcBean>();
		String[][] text = { { "Hello and welcome", "你好，欢迎" }, { "We learn English today", "今天学英语" },
				{ "Goodbye friends", "再见朋友" } };
		for (int i = 0; i < text.length; i++) {
			LrcBean line = new LrcBean();
			line.setEn(text[i][0]);
			line.setZh(text[i][1]);
			// Line i starts at i × 3000 ms, so the lines begin at 0, 3 and 6 s.
			line.setTime(i * 3000);
			lines.add(line);
		}
		Intent intent = new Intent(app, mode);
		intent.putExtra("service", 0);
		intent.putExtra("id", "ted_7");
		intent.putExtra("artype", 3);
		intent.putExtra("note_key", "ted_7_");
		intent.putExtra("title", "A lesson");
		intent.putExtra("title_zh", "一课");
		intent.putExtra("list", (Serializable) lines);
		intent.putExtra("mp3path", mp3);
		return intent;
	}

	@Test
	public void dictationBlankRightAndWrongThenAnswers() throws Exception {
		// With the blank share at 100, the first line offers three options, one for each word of
		// "Hello and welcome".
		SettingsPrefs.setInt("write_blank", 100);
		ModelWriteRead screen = Robolectric.buildActivity(ModelWriteRead.class, intent(ModelWriteRead.class))
				.setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals("1/3", ((TextView) screen.findViewById(R.id.read_rite_progress)).getText().toString());
		assertEquals(3, screen.optionLayout.getChildCount());
		assertFalse(screen.findViewById(R.id.read_rite_prev_word).isShown());
		TextView wrong = null, right = null;
		for (int i = 0; i < 3; i++) {
			TextView option = (TextView) screen.optionLayout.getChildAt(i);
			if (option.getText().toString().equals("Hello")) right = option; else wrong = option;
		}
		// A wrong pick turns the error colour and leaves the first blank empty; the right one
		// fills it.
		wrong.performClick();
		assertEquals(app.getResources().getColor(R.color.text_toast_error), wrong.getCurrentTextColor());
		EditText first = (EditText) screen.wordLayout.getChildAt(0);
		assertEquals("", first.getText().toString());
		right.performClick();
		assertEquals("Hello", first.getText().toString());
		assertEquals(-1, first.getTag());
		// the answers fill every blank
		screen.findViewById(R.id.read_rite_title2).performClick();
		assertEquals("welcome", ((EditText) screen.wordLayout.getChildAt(2)).getText().toString());
		// The view with id read_rite_prev moves the progress from 1/3 to 2/3.
		screen.findViewById(R.id.read_rite_prev).performClick();
		assertEquals("2/3", ((TextView) screen.findViewById(R.id.read_rite_progress)).getText().toString());
		// the menu's 挖空比例 row sets the share of blanks
		touch(screen.rightButton);
		touch(screen.speedPopup.getContentView().findViewById(R.id.pop_dialog_write_4));
		ListView shares = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// List item 1 stores a share of 20, read back with 100 as default so a missing write would
		// fail.
		shares.performItemClick(shares, 1, 1);
		assertEquals(20, SettingsPrefs.getInt2("write_blank", 100));
	}

	@Test
	public void recitationStepsAfterThePauseSetInSeconds() throws Exception {
		// Two seconds of pause between lines, each line played once.
		SettingsPrefs.setInt("recite_gaps", 2);
		SettingsPrefs.setInt("recite_times", 1);
		ModelReciteRead screen = Robolectric.buildActivity(ModelReciteRead.class, intent(ModelReciteRead.class))
				.setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(screen.isPlaying());
		assertEquals(0, screen.currentLine);
		// the first line ends at 3 s: the player pauses and the next line waits out the 2 s pause
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// Waits, up to 30 rounds of 100 ms, until handler12 holds message 108; only then are the
		// line and play state checked.
		for (int i = 0; i < 30 && !screen.handler12.hasMessages(108); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(1, screen.currentLine);
		assertTrue(!screen.isPlaying());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(!screen.isPlaying());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(screen.isPlaying());
		// the menu's 句子间隔 row sets the pause
		touch(screen.rightButton);
		View menu = screen.popupWindow.getContentView();
		touch(menu.findViewById(R.id.rlt_popup_prev));
		ListView gaps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		gaps.performItemClick(gaps, 1, 1);
		// List item 1 sets a pause of 1000 ms, shown as 1秒 on the menu row.
		assertEquals(1000, screen.gapMillis);
		assertEquals("1秒", ((TextView) menu.findViewById(R.id.popup_view_gaps)).getText().toString());
		// the cover page's label repeats the current sentence; a swipe shows it marked on the lyric page
		touch(screen.tvPlayLabel);
		// The label counts sentences from one, so currentLine 1 shows as sentence 2.
		assertEquals("正在复读第 2 句...", ((TextView) ((ViewGroup) screen.btnRepeat).getChildAt(1)).getText().toString());
		assertFalse(screen.findViewById(R.id.btn_model_play_word).isShown());
		// A horizontal drag with the finger moving 250 px to the left at y 400 turns the pager to
		// page 1.
		ListenListsTest.drag(screen.viewPager, -250, 400, 400);
		assertEquals(1, screen.viewPager.getCurrentItem());
		assertTrue(screen.findViewById(R.id.btn_model_play_word).isShown());
		// Row 1, the current line, shows item_teacher, while row 0's item_teacher_word stays
		// hidden.
		assertTrue(ListenListsTest.row(screen.lrcListView, 1).findViewById(R.id.item_teacher).isShown());
		assertFalse(ListenListsTest.row(screen.lrcListView, 0).findViewById(R.id.item_teacher_word).isShown());
	}

	@Test
	public void followReadDisplayAndSpeedChoicesAreSaved() throws Exception {
		ModelFollowRead screen = Robolectric.buildActivity(ModelFollowRead.class, intent(ModelFollowRead.class))
				.setup().get();
		int[] choices = { R.id.one_zhen, R.id.two_zhen, R.id.zero_zhen, R.id.slow_speed, R.id.fast_speed, R.id.normal_speed };
		// Expected saved values by choice: the first three go to show_zhen as ints, and the speed
		// choices go to play_speed as floats.
		float[] saved = { 1, 2, 0, 0.6f, 1.4f, 1f };
		for (int i = 0; i < choices.length; i++) {
			// Each round opens the popup from play_id again and dismisses it after, so the latest
			// popup is always the one just opened.
			HomeTest.touch(screen.findViewById(R.id.play_id));
			HomeTest.touch(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(choices[i]));
			// Defaults of -1 make a choice that saves nothing fail, and the delta of 0 demands
			// exact equality.
			assertEquals(saved[i], i < 3 ? SettingsPrefs.getInt2("show_zhen", -1) : SettingsPrefs.getFloat2("play_speed", -1f), 0f);
			shadowOf(app).getLatestPopupWindow().dismiss();
		}
	}

	/** The microphone: each recording hears 1.5 s of a loud tone, then silence. */
	private static void speak() {
		// Each new AudioRecord gets its own source with its own sample counter, so every recording
		// starts with the tone.
		ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
			@Override
			public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
				return new ShadowAudioRecord.AudioRecordSource() {
					int heard;
					@Override
					public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
						for (int i = 0; i < size; i++, heard++)
							data[offset + i] = (short) (heard < 8000 ? 6000 * Math.sin(heard / 5.0) : 0);
						return size;
					}
				};
			}
		});
	}

	@Test
	public void followReadRecordsScoresMergesAndUploads() throws Exception {
		StandInServer.start();
		speak();
		List<OralFollow> saved = new ArrayList<OralFollow>();
		ModelFollowRead screen = Robolectric.buildActivity(ModelFollowRead.class, intent(ModelFollowRead.class))
				.setup().get();
		ListView list = (ListView) screen.findViewById(R.id.follow_list);
		assertEquals(3, list.getAdapter().getCount());
		for (int line = 0; line < 3; line++) {
			list.setSelection(line);
			ShadowLooper.idleMainLooper();
			// The row is looked up after selection and idling, with the index shifted by the first
			// visible position.
			View row = list.getChildAt(line - list.getFirstVisiblePosition());
			touch(row.findViewById(R.id.record_circle_button));
			// A score below zero means the line is not scored yet; this polls for up to about 5 s.
			for (int i = 0; i < 50 && screen.lines.get(line).getScore() < 0; i++) {
				Thread.sleep(100);
				ShadowLooper.idleMainLooper();
			}
			TextView score = (TextView) row.findViewById(R.id.score_label);
			assertEquals(String.valueOf(screen.lines.get(line).getScore()), score.getText().toString());
			assertTrue(new File(screen.wavPath(line)).length() > 40000);
		}
		assertTrue(screen.lines.get(0).getScore() > 0);
		// the first line: the lesson's audio, then the recording, then its words
		list.setSelection(0);
		ShadowLooper.idleMainLooper();
		View first = list.getChildAt(0);
		// play_circle plays the lesson's audio through player, replay_circle plays the line's
		// recording through recordPlayer, and circle_button opens SpeakWordList for the line.
		touch(first.findViewById(R.id.play_circle_button));
		assertTrue(screen.player.isPlaying());
		touch(first.findViewById(R.id.replay_circle_button));
		assertTrue(screen.recordPlayer.isPlaying());
		touch(first.findViewById(R.id.circle_button));
		SpeakWordList words = Robolectric.buildActivity(SpeakWordList.class, shadowOf(screen).getNextStartedActivity())
				.setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper();
		final List<String> spoken = new ArrayList<String>();
		// Swapping in a SpeechManager that only records its calls lets the test read which accent
		// each tap asks for.
		words.wordPlayer = new SpeechManager() {
			@Override
			public void speakWord(String text, int accent) {
				spoken.add(accent + " " + text);
			}
		};
		View hello = ((ListView) words.findViewById(R.id.listen_recod_list)).getChildAt(0);
		touch(hello.findViewById(R.id.phonetic_layout_en));
		touch(hello.findViewById(R.id.phonetic_layout_us));
		// The en layout speaks with accent 1 and the us layout with accent 2.
		assertEquals("[1 Hello, 2 Hello]", spoken.toString());
		// merge the three lines into one recording, then send it
		screen.recordText.performClick();
		// The merge finishes off the main thread; the button text turning to 播放录音 marks the merged
		// file as ready, polled for up to about 30 s.
		for (int i = 0; i < 300 && !"播放录音".equals(screen.recordText.getText().toString()); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(new File(screen.recordPath).length() > 200);
		screen.recordText.performClick();
		assertTrue(screen.recordPlayer.isPlaying());
		// a fresh install has no user: the first send registers this device, the second uploads
		screen.findViewById(R.id.btn_right).performClick();
		ShadowLooper.idleMainLooper();
		screen.findViewById(R.id.btn_right).performClick();
		// Both the sending and saving flags must drop, waiting up to about 10 s, before the
		// backend is queried.
		for (int i = 0; i < 100 && (screen.sending || screen.saving ); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		new BmobQuery<OralFollow>().findObjects(app, new FindListener<OralFollow>() {
			public void onSuccess(List<OralFollow> list) {
				saved.addAll(list);
			}
			public void onError(int code, String msg) {
			}
		});
		// Idling lets a callback posted to the main looper fill saved before it is counted.
		ShadowLooper.idleMainLooper();
		assertEquals(1, saved.size());
		assertTrue(saved.get(0).getAudio2().startsWith("http://file.bmob.cn/foral/"));
		assertEquals(3, saved.get(0).getScoreList().size());
		// the stand-in upload server keeps what it was sent under the address it answered
		File uploaded = new File(System.getProperty("java.io.tmpdir"), "standin-uploads/"
				+ saved.get(0).getAudio2().substring("http://".length()));
		assertEquals(new File(screen.recordPath).length(), uploaded.length());
	}
}
