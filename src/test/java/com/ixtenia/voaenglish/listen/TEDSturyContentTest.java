package com.ixtenia.voaenglish.listen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixtenia.voaenglish.EnglishRadio;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.comment.DiscoverFragment;
import com.simple.media.IMusicService;
import com.simple.media.MusicService;
import com.simple.media.MusicServiceStub;
import com.simple.widget.media.MediaPlayerManager;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/**
 * A lesson opened from a list: its lyrics and audio come from the stand-in server, the service
 * plays it, the current lyric line follows the position and a tap on a line seeks there.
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

	/** Opens the first lesson of the home page's discover list as a tap on it does. */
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
		Intent intent = shadowOf(radio).getNextStartedActivity();
		ActivityController<TEDSturyContent> controller = Robolectric
				.buildActivity(TEDSturyContent.class, intent).create();
		// Android starts the service with the list the screen sent before the screen binds to it
		Intent si = shadowOf(app).getNextStartedService(); System.out.println("DBG started " + si + " " + si.getExtras());
		service.onStartCommand(si, 0, 1);
		TEDSturyContent screen = controller.start().postCreate(null).resume().visible().get();
		final TEDSturyContent s = screen;
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				System.out.println("DBG " + (s.lines == null ? -1 : s.lines.size()) + " " + player.isPlaying() + " " + player.getCurrentRecord());
				return s.lines != null && s.lines.size() == 3 && player.isPlaying();
			}
		});
		return screen;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		if (!condition.call()) System.out.println("DBG fail");
		assertTrue(condition.call());
	}

	@Test
	public void lessonPlaysAndTheLyricLineFollowsThePosition() throws Exception {
		final TEDSturyContent screen = open();
		assertEquals("茶的历史",
				((android.widget.TextView) screen.findViewById(R.id.ted_title)).getText().toString());
		assertEquals(3, screen.listView.getAdapter().getCount());
		// the third line starts at 4.5 s
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.currentLine == 2;
			}
		});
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
}
