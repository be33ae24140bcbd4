/*
 * Shows daily English sentences, each with Chinese text, as swipeable pages. onCreate wires the
 * ViewPager, adapter and listeners and shows the loading view. loadDailyWords runs DailyLoadTask
 * on a new thread; the task stores its result in dailyWords and messages handler8.
 * ViewpagerHandler then sorts that list on the activity's thread, appends it to words and
 * refreshes ImagePagerAdapter, which builds one page per word and caches it in pageViews.
 * PageChangeListener keeps currentPage in step with the selected page.
 */
package com.ixtenia.voaenglish.daily;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 每日学习内容<br>
 */
@SuppressLint("HandlerLeak")
public class ActivityViewpager extends ThemedActivity implements View.OnTouchListener {

	private ViewPager viewPager = null;
	private int touchStartX = 0;
	Date date;
	boolean loading = false;

	int currentPage;

	List<DailyWord> dailyWords;

	/**
	 * Only this list feeds the adapter's page count; ViewpagerHandler appends the sorted
	 * dailyWords to it.
	 */
	List<DailyWord> words = new ArrayList<DailyWord>(8);

	/**
	 * Created while the activity is constructed, so it handles messages on that thread's Looper,
	 * which lets the loader thread hand results to the UI.
	 */
	Handler handler8 = new ViewpagerHandler(this);

	EmptyLayout emptyLayout;

	/**
	 * 加载英语句子
	 */
	public void loadDailyWords() {
		// The query runs off the UI thread and reads date, so this must run after onCreate has set
		// it.
		Thread thread = new Thread(new DailyLoadTask(this));
		thread.start();
	}

	@Override
	protected void initContent() {
		loadDailyWords();
	}

	@SuppressLint("UseSparseArrays")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vp);
		viewPager = (ViewPager) findViewById(R.id.vp);
		emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
		emptyLayout.setInfoView(viewPager);
		setupTitleBar(ResourceUtil.getString3(R.string.title_texts));
		// Must exist before the adapter is attached, because the adapter reads and fills this map
		// when it builds pages.
		pageViews = new HashMap<Integer, View>();
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// Keeps one page on each side of the current one; pages further away are passed to
		// destroyItem.
		viewPager.setOffscreenPageLimit(1);

		viewPager.setOnTouchListener(this);
		emptyLayout.showLoadingView();
		date = new Date();

	}

	@Override
	public boolean onTouch(View view, MotionEvent e) {

		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = (int) e.getX();

			break;

		case MotionEvent.ACTION_MOVE:
			float movex = e.getX();
			try {
				// A leftward drag of more than 100 pixels, e.g. down at 400 and move to 250 gives
				// 150.
				if (touchStartX - movex > 100) {
					if (currentPage == pageViews.size() - 1) {
						// swiping left on the last page
					}
				}
			} catch (Exception ex) {

			}
			break;
		case MotionEvent.ACTION_UP:

			break;

		}

		// Returning false leaves the event unconsumed, so the ViewPager still scrolls.
		return false;
	}

	HashMap<Integer, View> pageViews;

	PagerAdapter adapter = new ImagePagerAdapter(this);
}
