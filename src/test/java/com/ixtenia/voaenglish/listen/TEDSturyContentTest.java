package com.ixtenia.voaenglish.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.voaenglish.ActivitySearch;
import com.ixtenia.voaenglish.EnglishRadio;
import com.ixtenia.voaenglish.HomeTest;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.comment.DiscoverFragment;
import com.ixtenia.voaenglish.comment.SearchFragment;
import com.ixtenia.voaenglish.more.ActivityNote;
import com.ixtenia.voaenglish.more.FontSet;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.simple.media.IMusicService;
import com.simple.media.MusicService;
import com.simple.media.MusicServiceStub;
import com.simple.widget.media.MediaPlayerManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * A lesson opened from the home page: its lyrics and audio come from the stand-in server, the
 * service plays it, the current lyric line follows the position and a tap on a line seeks there;
 * the in-player settings (sleep timer; play modes, font size, notes, share, play list), the speed and
 * play-mode dialogs reach the service, and the notification's play button follows the player.
 */
@RunWith(RobolectricTestRunner.class)
public class TEDSturyContentTest {

	private Application app;
	private MusicService service;
	private IMusicService player;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(60000, 0);
			}
		});
		MediaPlayerManager.recreateInstance();
		service = Robolectric.buildService(MusicService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MusicService.class), service.onBind(null));
		player = MusicServiceStub.asInterface(service.onBind(null));
	}

	/** Taps the first lesson of the home page's discover list and opens what the tap starts. */
	private TEDSturyContent open() throws Exception {
		EnglishRadio radio = Robolectric.buildActivity(EnglishRadio.class).setup().get();
		ListView discover = null;
		for (Fragment f : radio.getSupportFragmentManager().getFragments())
			if (f instanceof DiscoverFragment)
				discover = (ListView) f.getView().findViewById(R.id.listView);
		final ListView list = discover;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 1;
			}
		});
		list.getAdapter().getView(1, null, list).findViewById(R.id.first_cell).performClick();
		return play(shadowOf(radio).getNextStartedActivity());
	}

	/** Opens the lesson screen as started and waits until its lesson plays with its three lyric lines. */
	private TEDSturyContent play(Intent intent) throws Exception {
		ActivityController<TEDSturyContent> controller = Robolectric
				.buildActivity(TEDSturyContent.class, intent).create();
		// Android starts the service with the list the screen sent before the screen binds to it
		service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
		final TEDSturyContent screen = controller.start().postCreate(null).resume().visible().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return screen.lines != null && screen.lines.size() == 3 && player.isPlaying();
			}

			public String toString() {
				try {
					return screen.lines + " " + player.isPlaying();
				} catch (Exception e) {
					return e.toString();
				}
			}
		});
		return screen;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(String.valueOf(condition), condition.call());
	}

	@Test
	public void lessonPlaysAndTheLyricLineFollowsThePosition() throws Exception {
		final TEDSturyContent screen = open();
		assertEquals("茶的历史", ((TextView) screen.findViewById(R.id.ted_title)).getText().toString());
		assertEquals(3, screen.listView.getAdapter().getCount());
		// the third line starts at 4.5 s
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.currentLine == 2;
			}
		});
		// the word 笔记 shows over the current line's note button only
		assertTrue(ListenListsTest.row(screen.listView, 2).findViewById(R.id.lrcMenuWord).isShown()
				&& !ListenListsTest.row(screen.listView, 0).findViewById(R.id.lrcMenuWord).isShown());
	}

	@Test
	public void lessonFoundBySearchPlaysWithItsLyrics() throws Exception {
		ActivitySearch search = HomeTest.openSearch();
		View page = HomeTest.page(search, SearchFragment.class);
		HomeTest.type(page.findViewById(R.id.ys_pager_two_search_bar), "music");
		final ListView results = (ListView) page.findViewById(R.id.listview);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return results.getAdapter() != null && results.getAdapter().getCount() > 0;
			}
		});
		shadowOf(app).clearStartedServices(); // the start's services
		shadowOf(results).performItemClick(0);
		TEDSturyContent screen = play(shadowOf(search).getNextStartedActivity());
		assertEquals("通过音乐学英语", ((TextView) screen.findViewById(R.id.ted_title)).getText().toString());
	}

	@Test
	public void tapOnALineSeeksThere() throws Exception {
		TEDSturyContent screen = open();
		View row = screen.listView.getAdapter().getView(1, null, screen.listView);
		View text = row.findViewById(R.id.lrcText);
		long now = SystemClock.uptimeMillis();
		text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		ShadowLooper.idleMainLooper();
		// playback is inside the second line (2.5 s to 4.5 s), not at the start
		int position = player.getCurrentPosition();
		assertTrue("position " + position, position >= 2500 && position < 4500);
		assertEquals(1, screen.currentLine);
	}

	/** The player's settings sheet, opened by a touch on its title bar button. */
	private static Dialog settings(TEDSturyContent screen) {
		HomeTest.touch(screen.findViewById(R.id.btn_right));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void sleepTimeChosenInTheSettingsArmsTheService() throws Exception {
		TEDSturyContent screen = open();
		Dialog settings = settings(screen);
		HomeTest.touch(settings.findViewById(R.id.sleep_layout));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		assertEquals("15分钟", ((TextView) settings.findViewById(R.id.tv_sleep_time)).getText().toString());
		assertTrue(MusicService.sleepTimerActive);
		HomeTest.touch(settings.findViewById(R.id.sleep_layout));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		assertFalse(MusicService.sleepTimerActive);
	}

	@Test
	public void settingsSheetOpensPlayModesFontSizeNotesShareAndThePlayList() throws Exception {
		TEDSturyContent screen = open();
		Dialog settings = settings(screen);
		HomeTest.touch(settings.findViewById(R.id.single_loop_layout));
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		assertEquals("单篇播放", ((TextView) settings.findViewById(R.id.tv_loop_mode)).getText().toString());
		assertEquals(0, SettingsPrefs.getInt2("read_loop", 1));
		SettingsPrefs.setInt("read_loop", 1);
		HomeTest.touch(settings.findViewById(R.id.font_size_layout));
		assertEquals(FontSet.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		HomeTest.touch(settings.findViewById(R.id.note_button));
		assertEquals(ActivityNote.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		HomeTest.touch(settings(screen).findViewById(R.id.exit_button));
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.gridview).isShown());
		// 播放列表: a tap on the lesson plays it from its start, 取消 closes the list
		HomeTest.touch(settings(screen).findViewById(R.id.delete_button));
		Dialog list = ShadowDialog.getLatestDialog();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		HomeTest.touch(((ListView) list.findViewById(R.id.list_play)).getChildAt(0));
		assertTrue(player.getCurrentPosition() < 1000);
		HomeTest.touch(list.findViewById(R.id.cancel_text_view));
		assertFalse(list.isShowing());
	}

	@Test
	public void singleSentenceLoopPlaysEachLineTheFollowTimesThenGoesOn() throws Exception {
		TEDSturyContent screen = open();
		Dialog settings = settings(screen);
		HomeTest.touch(settings.findViewById(R.id.follow_layout));
		HomeTest.touch(ListenListsTest.row(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2));
		assertEquals("2次", ((TextView) settings.findViewById(R.id.tv_follow_num)).getText().toString());
		settings.onBackPressed();
		HomeTest.touch(screen.findViewById(R.id.ted_repeat));
		// the player goes back once to the first line (0.5 s) and once to the second (2.5 s), then
		// plays on into the third line (4.5 s)
		List<Integer> backTo = new ArrayList<Integer>();
		for (int i = 0, last = 0; i < 300 && last < 5000; i++) {
			Thread.sleep(30); // the player reports its progress on its own timer
			ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
			int now = player.isPlaying() ? player.getCurrentPosition() : last;
			if (now < last - 1000)
				backTo.add(now / 2000);
			last = now;
		}
		HomeTest.touch(screen.findViewById(R.id.ted_repeat));
		SettingsPrefs.setInt("follow_times", 0);
		assertEquals(Arrays.asList(0, 1), backTo);
		assertTrue(player.getCurrentPosition() >= 5000);
	}

	@Test
	public void speedChosenInTheSpeedDialogReachesTheService() throws Exception {
		TEDSturyContent screen = open();
		MediaPlayerManager playing = MediaPlayerManager.getInstance();
		screen.findViewById(R.id.ted_speed).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.speed_fast).performClick();
		dialog.findViewById(R.id.btn_dialog_primary).performClick();
		float speed = SettingsPrefs.getFloat2("play_speed", 1f);
		SettingsPrefs.setFloat("play_speed", 1f);
		assertEquals(2f, speed, 0f);
		// the service plays on through a new player at the new speed
		assertNotSame(playing, MediaPlayerManager.getInstance());
		assertTrue(player.isPlaying());
	}

	/** Picks a row of the play-mode dialog and returns the name the button then shows. */
	private static String chooseMode(TEDSturyContent screen, int row) {
		LinearLayout button = (LinearLayout) screen.findViewById(R.id.ted_loop);
		button.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
		ShadowLooper.idleMainLooper();
		return ((TextView) button.getChildAt(1)).getText().toString();
	}

	@Test
	public void eachPlayModeChosenShowsItsNameAndPlaysAsNamed() throws Exception {
		TEDSturyContent screen = open();
		String[] names = app.getResources().getStringArray(R.array.play_loop_mode_array);
		for (int row = names.length - 1; row >= 0; row--)
			assertEquals(names[row], chooseMode(screen, row));
		// 单篇播放 stops at the end of the lesson
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertFalse(player.isPlaying());
		// 单句播放 pauses at the end of the line (the second line runs from 2.5 s to 4.5 s)
		player.playAt(player.getPlaylistIndex(), 3000);
		ShadowLooper.idleMainLooper();
		assertEquals(1, screen.currentLine);
		assertEquals("单句播放", chooseMode(screen, 1));
		long start = SystemClock.uptimeMillis();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !player.isPlaying();
			}
		});
		long played = SystemClock.uptimeMillis() - start;
		// 顺序播放 clears it again
		chooseMode(screen, 3);
		assertEquals(0, SettingsPrefs.getInt2("single_play", 0));
		assertTrue("played " + played, played < 2500);
	}

	/** The notification's play button as it is shown now. */
	private ImageView notificationPlayButton() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(AppConstants.NOTIFICATION_ID);
		return (ImageView) notification.bigContentView.apply(app, new FrameLayout(app))
				.findViewById(R.id.notification_play);
	}

	@Test
	public void notificationButtonShowsAndSendsThePlayersState() throws Exception {
		open();
		for (boolean playing : new boolean[] { true, false }) {
			assertEquals(playing, player.isPlaying());
			ImageView button = notificationPlayButton();
			assertEquals(playing ? R.drawable.ic_action_pause : R.drawable.ic_action_play,
					shadowOf(button.getDrawable()).getCreatedFromResId());
			button.performClick();
			ShadowLooper.idleMainLooper();
		}
		assertTrue(player.isPlaying());
	}
}
