/*
 * Robolectric tests for RefreshLayout's pull-to-refresh. layout() builds a 480×800 layout around a
 * 40-row list with a header. drag() sends a ten-step finger move. The handler counts refreshes and
 * lets ScrollHelper.isStuck decide whether a pull may start. A pull on a list at its top must run
 * the handler once and end after refreshComplete; a pull on a scrolled list must not run it.
 */
package com.ixtenia.framework.reflesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtenia.framework.reflesh.header.RefreshHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RefreshLayoutTest {
	/**
	 * Counts onRefresh calls. JUnit creates a new instance for each test, so every test starts at
	 * zero.
	 */
	int refreshes;

	private RefreshLayout layout(boolean listAtTop) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RefreshLayout layout = new RefreshLayout(activity);
		ListView list = new ListView(activity);
		String[] rows = new String[40];
		java.util.Arrays.fill(rows, "row");
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		layout.addView(list);
		RefreshHeaderView header = new RefreshHeaderView(activity);
		header.setTitle("English Radio...");
		layout.setHeaderView(header);
		layout.addUIHandler(header);
		layout.setListView(list);
		layout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefresh(PtrFrame frame) {
				refreshes++;
			}

			@Override
			public boolean canRefresh(PtrFrame frame, View content, View header) {
				return ScrollHelper.isStuck(frame, content, header);
			}
		});
		activity.setContentView(layout);
		// Runs the work posted while the view was attached, before the list is scrolled and the
		// layout is measured.
		ShadowLooper.idleMainLooper();
		// Selecting row 30 moves the list off its top, which the second test relies on.
		if (!listAtTop)
			list.setSelection(30);
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
		return layout;
	}

	private void drag(View v, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		// Ten moves, 10 ms apart, each a tenth of the way. For a drag from 50 to 650 the y values
		// are 110, 170, … 650, and the up comes at 120 ms.
		for (int i = 1; i <= 10; i++)
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
					fromY + (toY - fromY) * i / 10, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void pullDownAtTopRunsHandlerAndCompletes() {
		RefreshLayout layout = layout(true);
		drag(layout, 50, 650);
		assertEquals(1, refreshes);
		assertTrue(layout.isRefreshing());
		layout.refreshComplete();
		// Work that follows refreshComplete is posted to the main looper. Two seconds of idle time
		// let it run before the state is checked.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(layout.isRefreshing());
	}

	@Test
	public void pullOnScrolledListDoesNotRefresh() {
		RefreshLayout layout = layout(false);
		drag(layout, 50, 650);
		assertEquals(0, refreshes);
	}
}
