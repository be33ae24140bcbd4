/*
 * Lists the radio items of one menu, chosen by the intent extras, in a ListView whose adapter
 * swings rows in as they appear. initContent shows a loading view, starts a background RadioLoader
 * thread and schedules a RefreshRunnable when the cached data is stale. The cache key is built
 * from the menu id in onCreate, so each menu keeps its own timestamp.
 */
package com.ixtenia.voaenglish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.ixtenia.voaenglish.entity.MenuRadio;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.framework.animation.AnimationAdapter;
import com.ixtenia.framework.animation.WrapperAdapter;
import com.ixtenia.framework.animation.SwingInAnimationAdapter;

import java.util.List;

@SuppressLint("HandlerLeak")
public class RadioOnlineIndex extends ThemedActivity {

	EmptyLayout emptyLayout;

	String menuId;
	private String menuName;
	RadioAdapter listAdapter;
	int[] itemIds = { R.drawable.menu_btn1, R.drawable.menu_btn2, R.drawable.menu_btn3, R.drawable.menu_btn4,
			R.drawable.menu_btn5, R.drawable.menu_btn6, R.drawable.menu_btn7, R.drawable.menu_btn8 };
	private ListView listView = null;
	List<MenuRadio> menuRadios = null;
	int newsType = 0;
	String cacheKey = "listen_daily_voa_info";

	boolean needsRefresh = false;

	/**
	 * Starts RadioLoader on a new thread when online, or when showLoading is true even offline;
	 * offline with showLoading false nothing happens.
	 */
	public void loadData(boolean showLoading) {
		boolean connected = NetworkUtil.isConnected(this);
		if (connected || showLoading) {
			Thread thread = new Thread(new RadioLoader(this, showLoading, connected));
			thread.start();
		}
	}

	/**
	 * Reads the stored time for cacheKey, 0 if never saved; when AppUtils.isWithinTwelveHours
	 * accepts it, needsRefresh is cleared, and otherwise RefreshRunnable runs on the list after
	 * 666 ms.
	 */
	public void checkCacheAndRefresh() {
		long cacheTime = SettingsPrefs.getLong(cacheKey, 0L);
		if (AppUtils.isWithinTwelveHours(cacheTime)) {
			needsRefresh = false;
		} else {
			listView.postDelayed(new RefreshRunnable(this), 666);
		}
	}

	Handler handler2 = new RadioIndexHandler(this);

	@Override
	protected void initContent() {
		// loadData is called with true, so the loader thread always starts here, before the cache
		// check.
		emptyLayout.showLoadingView();
		loadData(true);
		checkCacheAndRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_radio_index);
		Intent intent = getIntent();
		menuId = intent.getStringExtra("menuId");
		menuName = intent.getStringExtra("name");
		newsType = intent.getIntExtra("newsType", 0);
		// Replaces the field's default key with one per menu, e.g. menuId "5" gives
		// "listen_index_5"; a missing extra gives "listen_index_null".
		cacheKey = "listen_index_" + menuId;
		setupTitleBar(menuName);
		listView = (ListView) findViewById(R.id.radio_index_listView);
		emptyLayout = (EmptyLayout) findViewById(R.id.radio_index_emptyLayout);
		// The empty layout is handed the list so it can switch between the loading state and the
		// list.
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(new RadioItemClickListener(this));
		listAdapter = new RadioAdapter(this);
		// RadioAdapter is wrapped twice; the animation adapter is told the ListView before it is
		// set as the list's adapter, with a 900 ms swing after a 300 ms delay.
		AnimationAdapter anim = new SwingInAnimationAdapter(new WrapperAdapter(listAdapter));
		anim.setDuration(900L);
		anim.setInitialDelay(300L);
		anim.setListView(listView);
		listView.setAdapter(anim);
	}
}
