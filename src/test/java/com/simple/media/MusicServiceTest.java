package com.simple.media;

import static com.ixtenia.voaenglish.HomeTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.server.LockService;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.simple.widget.media.MediaPlayerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The buttons of the playing notification reach the service: pause, next and previous; the play
 * modes decide what follows a lesson; the lock screen opens with the playing lesson and stays up
 * through its buttons; the desk lyric bar shows its buttons and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

	private Application app;
	private MusicService service;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(60000, 0);
			}
		});
		MediaPlayerManager.recreateInstance();
		// two lessons already on the device
		ArrayList<RecordBean> list = new ArrayList<RecordBean>();
		for (int i = 1; i <= 2; i++) {
			RecordBean lesson = new RecordBean();
			lesson.setRecrdType(3);
			lesson.setBookId("local" + i);
			lesson.setTitleZh("Lesson " + i);
			File audio = new File(lesson.getLocalPath());
			audio.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(audio);
			out.write(new byte[4096]);
			out.close();
			list.add(lesson);
		}
		Intent start = new Intent(app, MusicService.class);
		start.putParcelableArrayListExtra("program_list", list);
		start.putExtra("program_position", 0);
		service = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1)
				.get();
		MusicServiceStub.asInterface(service.onBind(null)).playAt(0, 0);
	}

	/** Taps a button of the notification as it is shown now. */
	private void tap(int id) {
		NotificationManager manager = (NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(AppConstants.NOTIFICATION_ID);
		notification.bigContentView.apply(app, new FrameLayout(app)).findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void notificationButtonsReachTheService() throws Exception {
		IMusicService player = MusicServiceStub.asInterface(service.onBind(null));
		assertTrue(player.isPlaying());
		tap(R.id.notification_play);
		assertFalse(player.isPlaying());
		tap(R.id.notification_next);
		assertEquals(1, player.getPlaylistIndex());
		assertEquals("Lesson 2", player.getCurrentRecord().getTitleZh());
		assertTrue(player.isPlaying());
		tap(R.id.notification_previous);
		assertEquals(0, player.getPlaylistIndex());
		// taking the lesson before the playing one off the list keeps the playing one current
		tap(R.id.notification_next);
		PlayerActions.removeItem(app, 0);
		ShadowLooper.idleMainLooper();
		assertEquals("Lesson 2", player.getCurrentRecord().getTitleZh());
	}

	/** Lets the playing lesson run to its end and returns the index of what plays next. */
	private int afterTheEnd(IMusicService player) throws Exception {
		ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
		assertTrue(player.isPlaying());
		return player.getPlaylistIndex();
	}

	@Test
	public void playModesDecideWhatFollowsALesson() throws Exception {
		IMusicService player = MusicServiceStub.asInterface(service.onBind(null));
		SettingsPrefs.setInt("read_loop", 1); // in order
		assertEquals(1, afterTheEnd(player));
		SettingsPrefs.setInt("read_loop", 3); // the lesson again
		assertEquals(1, afterTheEnd(player));
		SettingsPrefs.setInt("read_loop", 4); // random, the last lesson among them
		Set<Integer> played = new HashSet<Integer>();
		for (int i = 0; i < 12; i++)
			played.add(afterTheEnd(player));
		SettingsPrefs.setInt("read_loop", 1);
		assertEquals(2, played.size());
	}

	@Test
	public void lockScreenOpensWithThePlayingLesson() throws Exception {
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, MusicService.class), service.onBind(null));
		IMusicService player = MusicServiceStub.asInterface(service.onBind(null));
		lyrics(player);
		Robolectric.buildService(LockService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PlayLockScreen.class.getName(), started.getComponent().getClassName());
		PlayLockScreen screen = Robolectric.buildActivity(PlayLockScreen.class, started).setup().get();
		ShadowLooper.idleMainLooper();
		TextView title = (TextView) screen.findViewById(R.id.title);
		assertEquals("Lesson 1", title.getText().toString());
		// pause, play, next and previous on the lock screen: it stays up and follows the player
		touch(screen.findViewById(R.id.play_pause));
		assertFalse(player.isPlaying());
		touch(screen.findViewById(R.id.play_pause));
		touch(screen.findViewById(R.id.next));
		assertEquals("Lesson 2", title.getText().toString());
		touch(screen.findViewById(R.id.previous));
		assertEquals("Lesson 1", title.getText().toString());
		assertTrue(player.isPlaying());
		assertFalse(screen.isFinishing());
		// a lyric line seeks to its time; the settings sheet opens and a tap on the dimmed screen closes it
		touch(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.lyricView)).getChildAt(0)).getChildAt(1));
		assertTrue(player.getCurrentPosition() >= 4500);
		touch(screen.findViewById(R.id.settings));
		assertTrue(screen.settingLayout.isShown());
		touch(title);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(screen.settingLayout.isShown());
		// 进入课文 leaves the lock screen for the lesson
		touch(screen.findViewById(R.id.about));
		assertTrue(screen.isFinishing());
		assertEquals(TEDSturyContent.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	/** Two lyric lines of the playing lesson on the device, the second at 4.5 s. */
	private void lyrics(IMusicService player) throws Exception {
		FileOutputStream out = new FileOutputStream(player.getCurrentRecord().getLocalLrc());
		out.write("[00:00.50]This is VOA News.\n这里是美国之音新闻。\n[00:04.50]That is the news.\n以上就是新闻。\n"
				.getBytes("UTF-8"));
		out.close();
	}

	@Test
	public void deskLyricBarShowsItsButtonsAndSettings() throws Exception {
		IMusicService player = MusicServiceStub.asInterface(service.onBind(null));
		lyrics(player);
		VOAEnglishApp.playCount = 1; // the app in the background
		SettingsPrefs.setBoolean(AppConstants.KEY_DESK_LYRIC, true);
		PlayerActions.showDesk(app);
		ShadowLooper.idleMainLooper();
		VOAEnglishApp.playCount = 0;
		LockControlView bar = service.floatingLyricView;
		TextView line = (TextView) bar.findViewById(R.id.text);
		assertEquals("This is VOA News.", line.getText().toString());
		touch(line); // the bar shows its buttons and its close button
		touch(bar.findViewById(R.id.toggle_setting));
		touch(bar.findViewById(R.id.font_up));
		touch(bar.findViewById(R.id.font_down));
		touch(bar.findViewById(R.id.font_down));
		assertEquals(17.5f, PrefsUtil.get(PrefKeys.TEXT_SIZE, 0f), 0);
		touch(bar.findViewById(R.id.mode));
		assertEquals("这里是美国之音新闻。", line.getText().toString());
		touch(bar.findViewById(R.id.bt_close));
		assertFalse(service.floatingLyricShown);
		assertFalse(SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, true));
	}
}
