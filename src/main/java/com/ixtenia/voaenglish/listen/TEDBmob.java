/*
 * Shows a paged list of listening records for one category, chosen by pid and partId, and opens
 * the screen that fits a tapped record's type. onCreate reads the intent, fills defaults and
 * builds the cache names; initContent then loads the local cache on a thread and, when forced or
 * stale, schedules a network reload. Pages come either through fetchListPage or through a Bmob
 * cloud endpoint, depending on the server type. mergePendingRecords folds whatever has been placed
 * in pendingRecords into records and advances pageIndex. The loading flag lets only one load run
 * at a time, and status codes go to TEDBmobHandler.
 */
package com.ixtenia.voaenglish.listen;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.AsyncCustomEndpoints;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.adapter.RecordAdapter;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.EmptyLayout;
import com.ixtenia.widget.SmartRoundImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class TEDBmob extends ThemedActivity implements AdapterView.OnItemClickListener {

	List<RecordBean> records = new ArrayList<RecordBean>();

	/**
	 * Zero-based page to request next; mergePendingRecords advances it after each merged page.
	 */
	int pageIndex = 0;

	String pid, cacheKey;

	/**
	 * Prefix only; onCreate appends partId and pid. The result keys both the timestamp read by
	 * refreshIfStale and the cache file removed by clearCache.
	 */
	String cacheName = "ted_bmob_listen_info_";
	String title, partId = "1";
	int initialPage = 0;
	float currentAlpha = 0.0f;
	int headerHeight = 0;

	RecordBean parentRecord;

	/** 是否正在加载 */
	boolean loading = false;
	boolean refreshScheduled = false;
	SwipRefreshLayout swipeRefresh;
	ListView listView;
	EmptyLayout emptyLayout;

	DBOperate dbOperate;

	RecordAdapter adapter;
	/**
	 * Sent as the od parameter of every page request.
	 */
	int orderType = 1;// 顺序
	Handler handler = new TEDBmobHandler(this);

	/**
	 * Maps alpha from 0 to 1 onto the root background's 0 to 255, so 0.5 gives 127. The title text
	 * shows only above 0.9. A call with the same alpha as the last one does nothing.
	 */
	public void updateHeaderAlpha(float alpha) {
		if (null != headerView && alpha != lastAlpha) {
			lastAlpha = alpha;

			rootLayout.getBackground().setAlpha((int) (alpha * 255));
			if (alpha > 0.9f) {
				titleView.setText(title);
			} else {
				titleView.setText("");
			}
		}
	}

	/**
	 * Starts at -1, outside the 0 to 1 range, so the first real alpha is always applied.
	 */
	private float lastAlpha = -1f;

	/**
	 * Sends the page request with page index, part, pid, a page size of 20 and the order. When
	 * useChinaUrl is set, the URL is first passed through DailyControl.nceChinaUrl with the same
	 * parameters. The response goes to NetworkResponseHandler along with pageType and useChinaUrl.
	 */
	public void fetchListPage(final int pageType, boolean stale,
			boolean useChinaUrl) {
		com.c.a.g.b_2 p = new com.c.a.g.b_2();
		p.a("pi", pageIndex);
		p.a("pt", partId);

		p.a("pid", pid);
		p.a("pc", 20);
		p.a("od", orderType);
		String url = "http://cloud.bmob.cn/YOUR_BMOB_APP_ID/ListenInfo";
		com.c.a.h.i_2 req = (com.c.a.h.i_2) com.c.a.a_2.b(useChinaUrl ? DailyControl
				.nceChinaUrl(url, p) : url);

		((com.c.a.h.i_2) req.a(p)).a(new NetworkResponseHandler(this, pageType, useChinaUrl));
	}

	/**
	 * withHeader marks a first-page merge: the existing list is cleared rather than replaced, so
	 * the adapter, which holds this same list instance, sees the new content.
	 */
	public void mergePendingRecords(boolean withHeader) {

		try {
			
			if (withHeader) {
				if (null == records) {
					records = new ArrayList<RecordBean>();
				} else {
					records.clear();
				}
			}
			// With no pending page, the load ends with message 3, and pageIndex stays unchanged.
			if (null == records || null == pendingRecords) {
				loading = false;
				handler.sendEmptyMessage(3);
				return;
			}
			for (RecordBean vrb : pendingRecords) {// 过滤重复
				// indexOf relies on RecordBean equality, so a record already shown from an earlier
				// page is not added twice.
				if (records.indexOf(vrb) == -1) {
					records.add(vrb);
				}
			}

			// Ads go in only on a first-page merge, right after the list was cleared, so later
			// pages do not add them again.
			if (withHeader && null != AppConstants.adsConfig) {
				// 插入广告
				AppUtils.insertWealthAds(records);
			}

			try {
				handler.sendEmptyMessage(18);
				pageIndex++;
				// A full page of 20, that is more than 19, keeps load-more enabled; a shorter page
				// ends paging. For example, 20 items enable it and 7 items disable it.
				if (pendingRecords.size() > 19) {
					swipeRefresh.setEnableLoadMore(true);
				} else {

					swipeRefresh.setEnableLoadMore(false);
				}
				// Clearing it makes each fetched page merge only once.
				pendingRecords = null;
			} catch (Exception e1) {
				e1.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		loading = false;
	}

	/**
	 * Schedules ReloadTask after delayMillis when forced, or when AppUtils.isWithinTwelveHours
	 * rejects the timestamp stored under cacheName. That timestamp defaults to 0 when none is
	 * saved.
	 */
	public void refreshIfStale(boolean isForce, int delayMillis) {
		if (isForce
				|| (!isForce && !AppUtils.isWithinTwelveHours(
						SettingsPrefs.getLong(cacheName, 0)))) {
			refreshScheduled = true;
			swipeRefresh.postDelayed(new ReloadTask(this), delayMillis);
		} else {
			refreshScheduled = false;
		}

	}

	/**
	 * Does nothing while a load is running. With loadCache set it reads the cache on a thread.
	 * Otherwise it stops both spinners when offline, or requests the current page from the
	 * network.
	 */
	public void loadData(boolean loadCache, int pageType) {
		try {
			if (!loading) {
				loading = true;
				if (pageIndex <= 0) {
					pageIndex = 0;
				}
				if (loadCache) {
					startBackgroundLoad();
				} else {
					if (!NetworkUtil.isConnected(this)) {
						loading = false;
						swipeRefresh.stopRefreshing();
						swipeRefresh.stopLoadingMore();
					} else {
						String serverType = DailyControl.getServerType(2, "0");
						// A server type containing "1" uses the direct HTTP request; any other
						// value calls the ListenInfo cloud endpoint with the same five parameters.
						if (serverType.contains("1"))
						{

							fetchListPage(pageType, false, false);

						} else {
							JSONObject param = new JSONObject();
							param.put("pi", pageIndex);
							param.put("pc", 20);
							param.put("pid", pid);
							param.put("pt", partId);
							param.put("od", orderType);
							new AsyncCustomEndpoints().callEndpoint(TEDBmob.this,
									"ListenInfo", param,
									new CloudQueryListener(this, pageType));
						}
					}

				}
			}
		} catch (Exception e) {
			// Releases the loading guard so a later refresh or retry can start.
			loading = false;
			handler.sendEmptyMessage(3);
		}
	}

	List<RecordBean> pendingRecords = null;

	public void clearCache() {
		// The cache file name is the MD5 of the full cacheName, so each category has its own file.
		new java.io.File(AppConstants.CACHE_DIR + AppUtils.md5(cacheName)).delete();
	}

	public void stopRefresh() {
		swipeRefresh.completeRefresh();
	}

	@Override
	protected void initContent() {
		try {
			pageIndex = 0;
			// The cache loads first, so content can appear at once; the network reload, when due,
			// follows 300 ms later.
			loadData(true, 1);
			refreshIfStale(false, 300);
			dbOperate = new DBOperate();
		} catch (Exception e) {
		}
	}

	public void initViews() {
		swipeRefresh = (SwipRefreshLayout) findViewById(R.id.swipe_refresh_widget1);
		listView = (ListView) findViewById(R.id.list_view);
		swipeRefresh.setListView(listView);
		swipeRefresh.setWithoutCount(false);
		swipeRefresh.setLoading(false);
		swipeRefresh.setColorSchemeResources(CardColors.getBackgroundResId());
		swipeRefresh.setSize(1);
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(this);
		listView.setSmoothScrollbarEnabled(true);
		swipeRefresh.setOnRefreshListener(new RefreshListener3(this));
		swipeRefresh.setLoading(false);
		swipeRefresh.setOnLoadListener(new LoadMoreListener(this));
		emptyLayout.setonEmptyListener(new ErrorRetryListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		// Starts with a fully opaque title bar with the title shown.
		updateHeaderAlpha(1);
	}

	public void startBackgroundLoad() {

		new Thread(new LocalCacheLoader(this)).start();

	}

	View headerView;

	/**
	 * Estimates the scroll distance from the first visible row, assuming all rows share its
	 * height. For example, position 3 with 100 px rows and a top at -40 gives 40 + 300 = 340.
	 */
	public int getScrollOffset() {
		View c = listView.getChildAt(0); // this is the first visible row
		int scrollY = 0;
		if (null != c) {
			scrollY = -c.getTop() + listView.getFirstVisiblePosition()
					* c.getHeight();
		}
		return scrollY;
	}

	public void inflateHeader() {
		headerView = LayoutInflater
				.from(TEDBmob.this).inflate(
						R.layout.header_view_simple, null);
		SmartRoundImageView imageView = (SmartRoundImageView) headerView
				.findViewById(R.id.cover_img);
		TextView tv_title = (TextView) headerView.findViewById(R.id.title);
		TextView tv_describe = (TextView) headerView
				.findViewById(R.id.cover_dec);
		imageView.setImageUrl(imageDesc);
		tv_title.setText(title);
		tv_describe.setText(description);
	}

	private String description, imageDesc;
	private int resType = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent itt = getIntent();
		pid = itt.getStringExtra("pid");
		title = itt.getStringExtra("title");
		partId = itt.getStringExtra("partId");
		try {
			// resType falls back to 5 when the extra is blank, not numeric or fails to parse.
			String resTypeStr = itt.getStringExtra("resType");
			if (AppUtils.isNotBlank(resTypeStr)
					&& AppUtils.isNumeric(resTypeStr)) {
				resType = Integer.parseInt(resTypeStr.trim());
			} else {
				resType = 5;
			}
		} catch (Throwable e) {
			resType = 5;
		}
		description = itt.getStringExtra("desc");
		imageDesc = itt.getStringExtra("img_desc");

		parentRecord = itt.getParcelableExtra("pb");

		// Only an image description that passes isValidText selects the card layout with a header.
		if (AppUtils.isValidText(imageDesc, 5)) {
			setContentView(R.layout.tab_mini_card_activity);
		} else {
			setContentView(R.layout.tab_list_activity);
		}
		// Missing extras default to the listen title from resources, pid "5" and partId "4".
		if (!AppUtils.isNotBlank(title)) {
			title = ResourceUtil.getString3(R.string.title_menu_listen);
		}
		if (!AppUtils.isNotBlank(pid)) {
			pid = "5";
		}
		if (!AppUtils.isNotBlank(partId)) {
			partId = "4";
		}
		// Builds pid#partId#resType#1#title, for example "5#4#5#1#Listen" with the defaults.
		StringBuffer sb = new StringBuffer();
		sb.append(pid).append("#");
		sb.append(partId).append("#");
		sb.append(resType).append("#");
		sb.append("1").append("#");
		sb.append(title);
		cacheKey = sb.toString();
		// With the defaults this gives "ted_bmob_listen_info_4_5".
		cacheName = cacheName + partId + "_" + pid;

		setupTitleBar(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.collect_selector);
		rightButton.setOnClickListener(new CollectClickListener(this));

		extraButton.setVisibility(View.VISIBLE);
		extraButton.setImageResource(R.drawable.order_selector);
		extraButton.setOnClickListener(new ModeToggleClickListener(this));
		rootLayout.setOnClickListener(new ScrollToTopClickListener(this));
		initViews();
		// The header is added before setAdapter, which ListView on older Android versions
		// requires.
		if (AppUtils.isValidText(imageDesc, 5)) {
			inflateHeader();
			listView.addHeaderView(headerView);
		}
		adapter = new RecordAdapter(TEDBmob.this, records);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		try {
			// Subtracts header views so the position indexes into records.
			int position = i-listView.getHeaderViewsCount();
			if (position >= 0 && position < records.size()) {

				Intent itt = new Intent();
				if (records.get(position).getType() == 2) {
					itt.setClass(TEDBmob.this, CommonWeb.class);
					itt.putExtra("bean", records.get(position).getAdeBean());
				} else if (records.get(position).getType() == 3) {
					itt.setClass(TEDBmob.this, TEDStudy.class);
					itt.putExtra("catId", records.get(position).getBookId());
					itt.putExtra("title", records.get(position).getTitleZh());
					itt.putExtra("partId", "5");
					itt.putExtra("resType", "4");
					itt.putExtra("pb", records.get(position));
				} else if (records.get(position).getType() == 4) {
					Class<?> clzz = null;
					try {
						clzz = Class
								.forName("com.ixtenia.voaenglish"
										+ records.get(position).getBookId()
												.trim());
						itt.setClass(this, clzz);
						itt.putExtra("pb", records.get(position));

						if (AppUtils.isNotBlank(records.get(position)
								.getParam())) {

							JSONObject param = new JSONObject(records
									.get(position).getParam().trim());

							Iterator<String> keys = param.keys();
							while (keys.hasNext()) {

								String key = keys.next();
								itt.putExtra(key, param.getString(key));
							}
						}
					} catch (ActivityNotFoundException e) {

					} catch (Throwable e) {
					}
				} else {
					// TEDSturyContent
					itt.setClass(this, TEDSturyContent.class);
					// Any other type opens TEDSturyContent with the whole list, the tapped index,
					// this title and resType.
					Bundle bundle = new Bundle();
					bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>)records);
					bundle.putInt("position", position);
					bundle.putString("parentName", title);
					bundle.putInt("resType", resType);
					
					
					
					itt.putExtras(bundle);
				}
				 
				if (null != itt) {
					startActivity(itt);
					applyEnterAnimation();
				}

			}
		} catch (Throwable e) {
		}

	}

}
