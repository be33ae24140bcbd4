/*
 * Drives the play-control screen under Robolectric and checks its layout and its swipe-back menu:
 * the title text, the title bar's offset below the status bar, and then two synthetic drags from
 * the left edge. The drag helper sends a down event, ten move events and an up event to the menu.
 * It then runs the main looper for a second so that the spring-back or opening animation settles
 * before the assertions read the menu's state. The short drag must come first, because after the
 * long one the screen is finishing.
 */
package com.ixtenia.voaenglish.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.more.LearnPlayControl;
import com.ixtenia.voaenglish.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.TimeUnit;

/**
 * A ThemedActivity screen sits above its swipe-back menu: a short edge drag springs back, a long one
 * opens the menu, which closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemedActivityTest {

	private void drag(SlidingMenu menu, float toX) {
		long t = SystemClock.uptimeMillis();
		// Every event starts at x=5, near the left edge, and y=300, and all of them share the down
		// event's time t as their gesture start time.
		menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
		// Ten moves step evenly from 5 to toX, 10 ms apart; for toX 60, move i lands at 5 +
		// 55*i/10, so 10.5, 16, and so on up to 60.
		for (int i = 1; i <= 10; i++)
			menu.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					5 + (toX - 5) * i / 10, 300, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, 300, 0));
		// Advancing the looper clock by one second lets the menu's scroll settle before the caller
		// reads translation or showing state.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void screenOpensWithTitleBarAndSwipeBackMenu() throws Exception {
		// Robolectric shows a status bar only when asked, through its non-public SystemUi
		Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
		// This calls setStatusBarBehavior(STANDARD_STATUS_BAR) on the default display's SystemUi
		// by reflection, before the activity is built, so the screen lays out with a status bar
		// present.
		ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"),
				"setStatusBarBehavior", ClassParameter.from(Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"),
						ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")));
		LearnPlayControl screen = Robolectric.buildActivity(LearnPlayControl.class).setup().get();
		assertEquals(screen.getString(R.string.shift_play_control_title),
				((TextView) screen.findViewById(R.id.music_name_text)).getText().toString());
		int[] titleBar = new int[2];
		// getLocationInWindow fills x at index 0 and y at index 1; only the y value is checked.
		screen.findViewById(R.id.root_layout).getLocationInWindow(titleBar);
		assertEquals(AppUtils.getStatusBarHeight(screen), titleBar[1]); // below the translucent status bar
		SlidingMenu menu = screen.slidingMenu;
		View content = menu.getContent();
		assertNotNull(content.findViewById(R.id.music_name_text));

		// A 55-pixel drag is too short to open the menu, so the content must spring back to a
		// translation of 0 within half a pixel, and the screen stays open.
		drag(menu, 60);
		assertFalse(menu.isMenuShowing());
		assertEquals(0f, content.getTranslationX(), 0.5f);
		assertFalse(screen.isFinishing());

		// Dragging to 10 pixels short of the menu's width opens the menu, and opening the menu
		// finishes the screen.
		drag(menu, menu.getWidth() - 10);
		assertTrue(menu.isMenuShowing());
		assertTrue(screen.isFinishing());
	}
}
