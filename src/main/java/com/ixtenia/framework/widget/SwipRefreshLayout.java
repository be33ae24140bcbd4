package com.ixtenia.framework.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixtenia.framework.LayoutIds;

/**
 * Pull-down refresh (SwipeRefreshLayout) plus load-more: when its list is scrolled to the last
 * item, the Callback is told once and a footer shows until loading is finished. The list is its
 * child, so a drag that ends with the last item shown asks too, whoever listens to the list's scroll.
 */
public class SwipRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
	private ListView listView;
	private Callback loadListener;
	private View footerView;
	private boolean loading;
	private boolean enableLoadMore = true;
	private boolean withoutCount = true;
	private int minLoadMore = 10;
	private OnRefreshListener refreshListener;
	private float downY;

	public SwipRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = LayoutInflater.from(context).inflate(LayoutIds.xblistview_footer, null, false);
	}

	/**
	 * The listener is told as soon as a pull lets go, not when the spinner's animation ends.
	 */
	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * Shows the spinner and refreshes as a pull would.
	 */
	public void startRefresh() {
		startRefreshing();
		if (refreshListener != null)
			refreshListener.onRefresh();
	}

	/**
	 * Shows the spinner only; the caller loads.
	 */
	public void startRefreshing() {
		setRefreshing(true);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		listView.setOnScrollListener(this);
	}

	public void setOnLoadListener(Callback listener) {
		loadListener = listener;
	}

	public void setEnableLoadMore(boolean enable) {
		enableLoadMore = enable;
		if (!enable)
			setLoading(false);
	}

	/**
	 * With withoutCount false, load-more needs at least minLoadMore items in the list.
	 */
	public void setWithoutCount(boolean withoutCount) {
		this.withoutCount = withoutCount;
	}

	public void setMinLoadMore(int min) {
		minLoadMore = min;
	}

	public void setRefreshEnabled(boolean enabled) {
		setEnabled(enabled);
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (listView == null)
			return;
		if (loading && listView.getFooterViewsCount() == 0)
			listView.addFooterView(footerView);
		else if (!loading)
			listView.removeFooterView(footerView);
	}

	public void finishLoading() {
		setLoading(false);
	}

	public void finishLoadMore() {
		setLoading(false);
	}

	public void stopLoadingMore() {
		setLoading(false);
	}

	public void stopLoadMore() {
		setLoading(false);
	}

	public void finishRefresh() {
		setRefreshing(false);
	}

	public void completeRefresh() {
		setRefreshing(false);
	}

	public void stopRefreshing() {
		setRefreshing(false);
	}

	public void stopRefresh() {
		setRefreshing(false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * A scroll that stops on the last item asks for more.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE)
			loadMoreAtEnd(view);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean wasRefreshing = isRefreshing();
		boolean handled = super.dispatchTouchEvent(ev);
		if (!wasRefreshing && isRefreshing() && refreshListener != null)
			refreshListener.onRefresh();
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			downY = ev.getY();
		else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listView != null
				&& downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop())
			loadMoreAtEnd(listView);
		return handled;
	}

	private void loadMoreAtEnd(AbsListView view) {
		if (!enableLoadMore || loading || loadListener == null
				|| isRefreshing() || view.getAdapter() == null
				|| view.getLastVisiblePosition() < view.getAdapter().getCount() - 1)
			return;
		if (!withoutCount && view.getAdapter().getCount() < minLoadMore)
			return;
		setLoading(true);
		loadListener.onLoadMore();
	}
}
