/*
 * Keyword search screen. The bar or a history tag calls search, which starts SearchTask on a new
 * thread unless loading is set. The task stores its batch in pendingResults and posts to handler,
 * and SearchHandler then calls applyResults to merge that batch into results and refresh
 * ResultAdapter. Past keywords live in one preference string joined by "#_". setupSearch turns
 * that string into tags, and tapping a result extends it.
 */
package com.ixtenia.voaenglish.comment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtenia.framework.widget.FlowLayout;
import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.CommonWeb;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.listen.TEDStudy;
import com.ixtenia.voaenglish.listen.TEDSturyContent;
import com.ixtenia.voaenglish.player.BaseFragment;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CardColors;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.CommonSearch;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class SearchFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private int paddingH;
	private int paddingV;
	ResultAdapter resultAdapter;
	SwipRefreshLayout refreshLayout;
	ListView listView;
	CommonSearch searchBar;
	FlowLayout historyLayout;
	EmptyLayout emptyLayout;
	/**
	 * Backing list of ResultAdapter; applyResults clears and refills it in place rather than
	 * replacing it.
	 */
	List<RecordBean> results = new ArrayList<RecordBean>();// 搜索后临时记录
	/**
	 * Handoff slot: SearchTask writes the newest batch here, and applyResults consumes it and sets
	 * it back to null.
	 */
	List<RecordBean> pendingResults = null;// 搜索后临时记录
	/**
	 * Set by search before the thread starts, and cleared by SearchTask, applyResults and
	 * SearchHandler's message 3. While it is true, further search calls are dropped.
	 */
	boolean loading = false;
	Handler handler = new SearchHandler(this);

	private View createHistoryTag(String msg) {
		TextView tv = new TextView(getActivity());
		tv.setTextColor(Color.GRAY);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				ResourceUtil.getDimensionValue(R.dimen.txt_size_14));
		tv.setMinWidth(AppUtils.dpToPx(getActivity(), 30));
		// paddingH and paddingV stay zero until setupSearch assigns them, so tags must be built
		// after that point.
		tv.setPadding(paddingH, paddingV, paddingH, paddingV);
		tv.setGravity(Gravity.CENTER);
		tv.setText(msg);
		CardColors.setRippleBackground(tv, CardColors.randomColor(), 0);
		tv.setOnClickListener(new TagClickListener(this, msg));
		return tv;
	}

	public static SearchFragment newInstance() {
		SearchFragment fragment = new SearchFragment();
		return fragment;
	}

	/**
	 * 搜索
	 * 
	 * @param key
	 */
	public void search(String key, int page) {
		// A call made while a search is running is ignored, not queued.
		if (!loading) {
			loading = true;
			new Thread(new SearchTask(this, key, page)).start();
		}
	}

	/**
	 * 将上次请求到数据应用到界面
	 * 
	 * @param clear
	 *            是否清除上次搜索结果
	 */
	public void applyResults(boolean clear) {
		try {
			if (clear) {
				if (results == null) {
					results = new ArrayList<RecordBean>();
				} else {
					results.clear();// 添加前现清空所有数据
				}
			}
			// When there is no batch, the list is redrawn only if it was just cleared. Message 3
			// is then posted so the loading reset and the empty or error view run.
			if (results == null || pendingResults == null) {
				if (clear) {
					handler.sendEmptyMessage(18);
				}
				handler.sendEmptyMessage(3);
				return;
			}
			results.addAll(pendingResults);// 把刚获取到的数据添加到显示容器中
			// Ads are inserted only into a fresh result set; appended pages get none.
			if (clear && AppConstants.adData != null) {
				AppUtils.insertWealthAds(results);
			}
			// Redraws the list. Load more is then enabled only when the batch had 20 or more
			// records: a batch of 19 disables it and a batch of 20 enables it.
			handler.sendEmptyMessage(18);
			// 判断是否显示加载更多按钮
			if (pendingResults.size() <= 19) {
				refreshLayout.setEnableLoadMore(false);
			} else {
				refreshLayout.setEnableLoadMore(true);
			}
			historyLayout.setVisibility(View.GONE);
			pendingResults = null;// 重置为空
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on success and after a caught exception, but not on the early return, which
		// leaves the reset to message 3.
		loading = false;
	}

	@Override
	protected void onFragmentResume() {
		showSnackbar("search_artical");
	}

	@Override
	protected void initViews() {
		setupSearch();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.comment_fragment_search;
	}

	/**
	 * 搜索框setup
	 */
	public void setupSearch() {
		// Must run first, because listView is assigned there and used by setAdapter below.
		setupListView();
		historyLayout = (FlowLayout) getView().findViewById(R.id.history_layout);
		searchBar = (CommonSearch) getView().findViewById(R.id.ys_pager_two_search_bar);
		searchBar.setChangeSearch(false);
		searchBar.setTextHint(R.string.keyword);
		searchBar.setOnSearchListener(new SearchBarListener(this));
		resultAdapter = new ResultAdapter(this);
		listView.setAdapter(resultAdapter);
		paddingH = AppUtils.dpToPx(getActivity(), 15);
		paddingV = AppUtils.dpToPx(getActivity(), 6);
		try {
			String str = SettingsPrefs.getString2(AppConstants.SEARCH_HISTORY_KEY, "");
			if (AppUtils.isNotBlank(str)) {
				// The stored string starts with the separator. For example, "#_news#_music" splits
				// into "", "news" and "music"; the blank first piece is skipped, giving two tags.
				String[] tmp = str.split("\\#_");
				for (String m : tmp) {
					if (AppUtils.isNotBlank(m)) {
						historyLayout.addView(createHistoryTag(m));
					}
				}
				historyLayout.setVisibility(View.VISIBLE);
			} else {
				historyLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	public void setupListView() {
		refreshLayout = (SwipRefreshLayout) getView().findViewById(
				R.id.ys_news_list_load_layout);
		listView = (ListView) getView().findViewById(R.id.listview);
		listView.setDividerHeight(AppUtils.dpToPx(getActivity(), 5));
		refreshLayout.setListView(listView);
		refreshLayout.setWithoutCount(false);
		refreshLayout.setLoading(false);
		// 设置下拉刷新的进度条颜色
		refreshLayout.setColorSchemeResources(R.color.light_green_500,
				R.color.light_blue_450, R.color.lime_500,
				R.color.orange_500);
		refreshLayout.setSize(1); // 设置大小样式
		emptyLayout = (EmptyLayout) getView().findViewById(R.id.empty_layout);
		emptyLayout.setInfoView(listView);
		listView.setOnItemClickListener(this);
		listView.setSmoothScrollbarEnabled(true);
		refreshLayout.setOnRefreshListener(new RefreshListener2(this));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any tap records the current bar text in history, unless the stored string already
		// contains it as a substring. For example, with "#_english" stored, "eng" is not added,
		// and empty text is never added.
		String str = SettingsPrefs.getString2(AppConstants.SEARCH_HISTORY_KEY, "");
		if (!str.contains(searchBar.getText().trim())) {
			SettingsPrefs.setString(AppConstants.SEARCH_HISTORY_KEY,
					str + "#_" + searchBar.getText().trim());
		}
		try {
			// Header rows shift positions, so the row index is converted to a results index. Taps
			// on headers give a negative value and are ignored.
			position -= listView.getHeaderViewsCount();
			if (position >= 0) {
				Intent it = null;
				if (results.get(position).getType() == 2) {
					it = new Intent();
					it.setClass(getActivity(), CommonWeb.class);
					it.putExtra("bean", results.get(position).getAdeBean());
				} else if (results.get(position).getType() == 3) {
					it = new Intent();
					it.setClass(getActivity(), TEDStudy.class);
					it.putExtra("catId", results.get(position).getBookId());
					it.putExtra("title", results.get(position).getTitleZh());
					it.putExtra("partId", "5");
					it.putExtra("resType", "4");
				} else if (results.get(position).getType() == 4) {
					try {
						it = new Intent();
						it.setClass(getActivity(),
								Class.forName("com.ixtenia.voaenglish"
										+ results.get(position).getBookId()
												.trim()));
						if (AppUtils.isNotBlank(results.get(position)
								.getParam())) {
							JSONObject obj = new JSONObject(results
									.get(position).getParam().trim());
							for (Iterator keys = obj.keys(); keys.hasNext();) {
								String key = (String) keys.next();
								it.putExtra(key, obj.getString(key));
							}
						}
					} catch (ActivityNotFoundException e) {
						it = null;
						e.printStackTrace();
					} catch (Throwable e) {
						// If setClass already succeeded, a later JSON failure keeps the Intent,
						// and the screen still opens with the extras added so far.
						if (it.getComponent() == null)
							it = null;
						e.printStackTrace();
					}
				} else {
					// Any other type opens TEDSturyContent with the whole results list and the
					// tapped index.
					it = new Intent();
					it.setClass(getActivity(), TEDSturyContent.class);
					Bundle b = new Bundle();
					// results is only ever assigned ArrayList instances in this class, so this
					// cast holds.
					b.putParcelableArrayList("data", (ArrayList) results);
					b.putInt("position", position);
					b.putString("parentName", "hello");
					it.putExtras(b);
				}
				if (it != null) {
					startActivity(it);
					applyTransition();
				}
			}
		} catch (Throwable e) {
		}
	}
}
