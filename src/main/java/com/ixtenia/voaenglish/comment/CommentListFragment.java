/*
 * Shows the comments filed under one tag, read from the tag argument, with pull-to-refresh and
 * load-more but no input box. The flow matches CommentFragment. initData shows cached comments and
 * schedules a refresh. loadComments queries 20 comments per page and hands them to
 * CommentsFindListener. CommentListHandler then merges them through updateComments and redraws
 * through a CommentsAdapter.
 */
package com.ixtenia.voaenglish.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobQuery.CachePolicy;

import com.ixtenia.framework.widget.SwipRefreshLayout;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.CommentsBean;
import com.ixtenia.voaenglish.player.BaseRecordFragment;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("HandlerLeak")
public class CommentListFragment extends BaseRecordFragment implements AdapterView.OnItemClickListener {
	ListView listView;
	EmptyLayout emptyLayout;
	SwipRefreshLayout swipeRefreshLayout;

	/**
	 * Pages already merged; the next query skips pageIndex * 20 rows, so pageIndex 1 skips the
	 * first 20.
	 */
	int pageIndex = 0;
	/**
	 * Kind of the latest query, which CommentListHandler uses to choose the empty or error view.
	 */
	int loadType = 0;
	List<CommentsBean> comments = new ArrayList<CommentsBean>();
	/**
	 * Page from the latest query, held until the handler merges it and sets it back to null.
	 */
	List<CommentsBean> pendingComments;
	CommentsAdapter adapter = null;

	private String tag;

	/**
	 * After the delay, resets paging and starts the swipe layout's refresh.
	 */
	public void scheduleRefresh() {
		swipeRefreshLayout.postDelayed(new CommentListRefreshRunnable(this), 888l);
	}

	public void initListViews() {
		// The layout's header view is hidden in this list.
		getView().findViewById(R.id.header).setVisibility(View.GONE);
		emptyLayout = (EmptyLayout) getView().findViewById(R.id.emptyLayout);
		swipeRefreshLayout = (SwipRefreshLayout) getView().findViewById(R.id.refresh);
		listView = (ListView) getView().findViewById(R.id.list);

		swipeRefreshLayout.setListView(listView);
		swipeRefreshLayout.setMinLoadMore(20);

		emptyLayout.setInfoView(swipeRefreshLayout);

		listView.setFastScrollEnabled(true);
		listView.setSmoothScrollbarEnabled(true);

		emptyLayout.setErrorText(R.string.load_error);
		emptyLayout.showLoadingView();

		swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

		swipeRefreshLayout.setLoading(false);
		swipeRefreshLayout.setOnLoadListener(new LoadMoreListener(this));

		swipeRefreshLayout.setOnTouchListener(new HideInputTouchListener(this));

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_comments_list;
	}

	@Override
	protected void setupViews() {
		initListViews();
	}

	/**
	 * A refresh empties the list first; the pending page is then appended whole. A page of 20 or
	 * more keeps load-more enabled, and pageIndex moves on by one.
	 */
	public void updateComments(boolean refresh) {
		try {
			if (refresh) {
				if (comments == null) {
					comments = new ArrayList<CommentsBean>();
				} else {
					comments.clear();
				}
			}

			if (comments == null || pendingComments == null) {
				handler.sendEmptyMessage(3);
				return;
			}

			if (!comments.contains(pendingComments)) {
				comments.addAll(pendingComments);
			}

			// a full page means there may be more to load
			if (pendingComments != null && pendingComments.size() >= 20) {
				swipeRefreshLayout.setEnableLoadMore(true);
			} else {
				swipeRefreshLayout.setEnableLoadMore(false);
			}

			pendingComments = null;
			pageIndex++;
			handler.sendEmptyMessage(18);
		} catch (Exception e) {

		}
	}

	public void loadComments(boolean isLoadFromCache, final int loadType) {
		try {
			BmobQuery<CommentsBean> query = new BmobQuery<CommentsBean>();
			if (pageIndex <= 0) {
				pageIndex = 0;
			}

			this.loadType = loadType;

			query.order("createdAt");
			// Comments are filtered by matching their commentId field against the tag.
			query.addWhereEqualTo("commentId", tag);
			query.setLimit(20);
			query.setSkip(pageIndex * 20);
			query.include("userInfo");
			// The network is queried only for a fresh load with a connection; otherwise only the
			// cache is read, with a maximum cache age of 30 days.
			if (!isLoadFromCache && NetworkUtil.isNetworkAvailable(getActivity())) {
				query.setCachePolicy(CachePolicy.NETWORK_ONLY);
			} else {
				query.setCachePolicy(CachePolicy.CACHE_ONLY);
			}

			query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));

			query.findObjects(getActivity(), new CommentsFindListener(this, loadType));
		} catch (Exception e) {

		}
	}

	@Override
	protected void initData() {
		try {
			Bmob.initialize(getActivity(), "YOUR_BMOB_APPLICATION_ID");
			loadComments(true, 1);
		} catch (Exception e) {

		}
		scheduleRefresh();
	}

	Handler handler = new CommentListHandler(this);

	@Override
	public View getScrollView() {
		return listView;
	}

	public static CommentListFragment newInstance(String tag) {
		CommentListFragment fg = new CommentListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		fg.setArguments(bundle);
		return fg;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the arguments bundle set by newInstance; a missing tag falls back to the
		// default.
		tag = getArguments().getString("tag", "voa");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
