/*
 * Follows the path from app start to the lock-screen player. Building the main activity queues a
 * start of LockService, and the test builds that service from the captured intent. A screen-off
 * broadcast then has to open PlayLockScreen only while a lesson is marked active and the
 * lock-screen setting is on. The static PlayerActions.active flag is shared state, so the test
 * clears it at the end.
 */
package com.ixtenia.voaenglish.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixtenia.voaenglish.ActivityMain;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.simple.media.PlayLockScreen;
import com.simple.media.PlayerActions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/** The start launches the lock-screen service; while a lesson plays, screen off opens the lock-screen player. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

	@Before
	public void startServer() throws Exception {
		StandInServer.start(); // the start loads the online parameters
	}

	@Test
	public void screenOffWhilePlayingOpensLockScreen() {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(ActivityMain.class).setup();
		// Running posted work records the service start that was queued during startup.
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LockService.class.getName(), started.getComponent().getClassName());
		// The service is created and started from the captured intent, and the screen-off
		// broadcasts below are expected to reach it.
		Robolectric.buildService(LockService.class, started).create().startCommand(0, 1);

		PlayerActions.active = true; // as PlaybackController sets it while a lesson plays
		SettingsPrefs.setBoolean(AppConstants.LOCK_SCREEN_PLAYING, true);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertEquals(PlayLockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// With the setting off, the same broadcast must start no activity, even though the lesson
		// is still marked active.
		SettingsPrefs.setBoolean(AppConstants.LOCK_SCREEN_PLAYING, false);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());
		// The flag is static, so clearing it keeps it from leaking into later tests in the same
		// run.
		PlayerActions.active = false;
	}
}
