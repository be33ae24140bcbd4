/*
 * Shows the discover page: a pull-to-refresh list whose header holds entry buttons and an image
 * banner, and opens a screen for a tapped record. initData starts a forced background load, then
 * checks the stored refresh time and posts a delayed refresh if it is not within twelve hours.
 * loadData uses the loading flag to block overlapping loads and picks either a background thread
 * task or a cloud endpoint call. The banner and discover lists are shared fields, and the helper
 * objects created here each receive this fragment.
 */
package com.ixtenia.voaenglish.comment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.Bmob;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.EnglishRadio;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.WordRecite;
import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.DiscoverBean;
import com.ixtenia.voaenglish.entity.DiscoverMainBean;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.TEDStudy;
import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.player.BaseFragment;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.BannerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现页
 * 
 * 
 */
public class DiscoverFragment extends BaseFragment implements View.OnClickListener {

	SwipRefreshLayout refreshLayout;
	ListView listView;
	DiscoverAdapter listAdapter;
	DiscoverMainBean mainBean;
	/**
	 * Preference key whose stored time decides in refreshIfExpired whether a refresh is due.
	 */
	private final String cacheKey = "daily_discov";
	boolean cacheExpired = false;
	/**
	 * Set while a load is being started; loadData does nothing while it is true.
	 */
	boolean loading = false;

	List<RecordBean> banners = new ArrayList<RecordBean>();
	List<DiscoverBean> discoverItems = new ArrayList<DiscoverBean>();

	Handler handler = new DailyHandler(this);
	private RelativeLayout radioEntry;
	private RelativeLayout comingSoonEntry;
	private BannerLayout banner;
	private RelativeLayout wordEntry;

	public DiscoverFragment() {

	}

	public static DiscoverFragment newInstance() {
		DiscoverFragment fragment = new DiscoverFragment();
		return fragment;
	}

	public void openRecord(RecordBean infoRecord, int pos) {
		try {
			Intent intent = new Intent();

			// Type 2 opens a web page with the bean attached to the record.
			if (infoRecord.getType() == 2) {
				intent.setClass(getActivity(), CommonWeb.class);
				intent.putExtra("bean", infoRecord.getAdeBean());
			} else if (infoRecord.getType() == 3) {
				// TED详细

				intent.setClass(getActivity(), TEDStudy.class);
				intent.putExtra("catId", infoRecord.getBookId());
				intent.putExtra("title", infoRecord.getTitleZh());
				// The TED screen gets fixed part and resource type strings alongside the book id
				// and the Chinese title.
				intent.putExtra("partId", "5");
				intent.putExtra("resType", "4");
			} else if (infoRecord.getType() == 4) {
				try {
					// Type 4 resolves the target screen by name, built by appending the trimmed
					// book id to the package prefix; a failed lookup leaves the intent without a
					// component.
					Class<?> targetClass = Class.forName("com.ixtenia.voaenglish"
							+ infoRecord.getBookId().trim());
					intent.setClass(getActivity(), targetClass);

					// Optional params are a JSON object, and each key becomes a string extra; for
					// example {"id":"7"} adds the extra id with the value "7".
					if (AppUtils.isNotBlank((Object) infoRecord.getParam())) {
						JSONObject jsonObj = new JSONObject(infoRecord.getParam()
								.trim());
						Iterator<String> it = jsonObj.keys();
						while (it.hasNext()) {
							String key = it.next();
							intent.putExtra(key, jsonObj.getString(key));
						}

					}
				} catch (ActivityNotFoundException e) {
					return;
				} catch (Throwable e) {
					e.printStackTrace();
					// If the class was resolved but reading the params failed, the screen still
					// opens without the remaining extras; if no class was set, nothing is started.
					if (intent.getComponent() == null)
						return;
				}
			} else {
				// Any other type opens the content screen with a one-element list holding this
				// record, shown at position 0.
				intent.setClass(getContext(), TEDSturyContent.class);
				Bundle bunde = new Bundle();

				List<RecordBean> infoRecords = new ArrayList<RecordBean>();
				infoRecords.add(infoRecord);

				bunde.putParcelableArrayList("data",
						(ArrayList<? extends Parcelable>) infoRecords);

				bunde.putInt("position", 0);
				bunde.putString("parentName", "");
				bunde.putInt("resType", 5);

				intent.putExtras(bunde);
			}

			if (intent != null) {
				startActivity(intent);
				applyTransition();
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void loadData(boolean force) {
		try {
			if (!loading) {
				loading = true;

				// A forced load skips the network check and the server type choice, and always
				// runs the background task with notify set.
				if (force) {
					// 强制刷新
					fetchInBackground(true);

				} else if (NetworkUtil.isNetworkAvailable(getActivity()) == false) {
					// 无互联网
					loading = false;
					// Without a network, the flag is cleared and the spinner is stopped so that a
					// later pull can try again.
					refreshLayout.setRefreshing(false);
				} else {

					// A stored server type containing "1" uses the background task; anything else
					// calls the RadioMain endpoint with the pt, ver and token fields. This method
					// leaves loading set on these paths and on the forced path.
					if (DailyControl.getServerType(1, "0").contains("1")) {
						fetchInBackground(false);
					} else {
						JSONObject json = new JSONObject();
						json.put("pt", "1");
						json.put("ver", AppUtils.getVersionCode(getActivity()));
						json.put("token", "");
						AsyncCustomEndpoints cloudCode = new AsyncCustomEndpoints();
						cloudCode.callEndpoint(getActivity(), "RadioMain", json,
								new DailyDataCallback(this, force));
					}
				}
			}
		} catch (Throwable e) {
			// Any error while choosing or starting a load clears the flag and falls back to an
			// unforced background load.
			loading = false;
			fetchInBackground(false);
		}
	}

	public void fetchInBackground(boolean notify) {
		// Each call starts a new thread that runs the load task.
		new Thread(new DiscoverLoadTask(this, notify)).start();
	}

	@Override
	protected void initData() {
		try {

			// The backend is initialised before loadData can call its endpoint, and any exception
			// in this sequence is swallowed.
			Bmob.initialize(getActivity(), "YOUR_BMOB_APP_ID");
			loadData(true);
			// Needs refreshLayout, which setupListView assigns, because an expired time posts a
			// refresh on it.
			refreshIfExpired();
		} catch (Exception e) {
		}
	}

	@Override
	protected void initViews() {
		setupListView();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fm_discover;
	}

	/**
	 * Uses getView(), so it must run after the fragment's view exists. Load-more is switched off,
	 * so reloads come only from pull-to-refresh through PullRefreshListener.
	 */
	public void setupListView() {
		this.refreshLayout = (SwipRefreshLayout) getView().findViewById(
				R.id.pull_to_refresh_layout);
		this.listView = (ListView) getView().findViewById(R.id.listView);
		this.listView.setDividerHeight(8);
		this.listView.setHeaderDividersEnabled(false);

		this.listView.setSmoothScrollbarEnabled(true);

		this.refreshLayout.setListView(this.listView);
		this.refreshLayout.setWithoutCount(false);
		this.refreshLayout.setLoading(false);
		this.refreshLayout.setEnableLoadMore(false);
		this.refreshLayout.setColorSchemeResources(CardColors
				.getBackgroundResId());
		this.refreshLayout.setSize(1);
		this.refreshLayout.setRefreshEnabled(true);
		this.refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
		this.refreshLayout.setOnLoadListener(new NoOpCallback(this));
		// The header scrolls with the list as its first row.
		this.listView.addHeaderView(createHeaderView());
	}

	public View createHeaderView() {
		View header = inflater.inflate(R.layout.day_content_list_header, null);

		radioEntry = (RelativeLayout) header.findViewById(R.id.radio_entry);

		// 即将推出入口
		comingSoonEntry = (RelativeLayout) header
				.findViewById(R.id.coming_soon_entry);

		// 背单词
		wordEntry = (RelativeLayout) header
				.findViewById(R.id.word_recite_entry);

		banner = (BannerLayout) header.findViewById(R.id.banner);

		radioEntry.setOnClickListener(this);
		comingSoonEntry.setOnClickListener(this);
		wordEntry.setOnClickListener(this);

		banner.setOnTouchSplite(new EnabledChangeListener(this));
		banner.setOnBannerItemClickListener(new RecordClickListener(this));
		return header;
	}

	public void updateBanner() {
		// An empty list hides the banner view; the picture URLs are then handed to the banner in
		// list order.
		if (banners == null || banners.size() < 1) {
			banner.setVisibility(View.GONE);
		} else {
			banner.setVisibility(View.VISIBLE);
		}

		List<String> urls = new ArrayList<String>();
		for (RecordBean recordBean : banners) {
			urls.add(recordBean.getPic());
		}
		banner.setViewUrls(urls);
	}

	/** 如果缓存过期，执行刷新操作 */
	public void refreshIfExpired() {

		// A missing time reads as 0. When the time is not within twelve hours, the refresh is
		// posted on refreshLayout to run 666 ms later instead of at once.
		boolean b = AppUtils.isWithinTwelveHours(SettingsPrefs.getLong(
				cacheKey, 0));
		if (b) {
			// 缓存未过期
			cacheExpired = false;
		} else {
			cacheExpired = true;
			// 缓存已过期
			refreshLayout.postDelayed(new RefreshRunnable(this), 666);
		}
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// The radio entry casts the host to EnglishRadio to switch to page 2, so this fragment
		// must live in that activity; the other two entries open word recite or show a toast.
		switch (view.getId()) {
		case R.id.radio_entry:
			((EnglishRadio) getActivity()).selectPage(2);
			break;
		case R.id.word_recite_entry:
			// 背单词
			intent = new Intent(getActivity(), WordRecite.class);
			startActivity(intent);
			applyTransition();
			break;
		case R.id.coming_soon_entry:
			// 即将推出
			showToastText("下个版本上线");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
