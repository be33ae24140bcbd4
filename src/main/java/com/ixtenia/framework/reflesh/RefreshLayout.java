/*
 * Pull-to-refresh frame that adds load-more to a ListView. Touch dispatch records the down Y and
 * the latest move Y. On release, or on any scroll callback, canLoadMore checks that the list is at
 * its last item, the drag went far enough upward and no load is in progress. If all hold,
 * triggerLoad shows a footer, resets the tracked positions and calls the LoadMoreListener. The
 * caller must then call finishLoading or setLoading(false) to clear the flag and remove the footer
 * before the next load can start. setListView must be called first, because every check needs the
 * list and its adapter.
 */
package com.ixtenia.framework.reflesh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixtenia.framework.LayoutIds;

public class RefreshLayout extends PtrFrame implements AbsListView.OnScrollListener {

    private ListView listView;
    private LoadMoreListener loadListener;
    private View footerView;
    private boolean loading = false;
    private int downY;
    private int moveY;
    /**
     * Both flags must be true for load-more to start. enableLoadMore also makes setLoading do
     * nothing when it is false.
     */
    private boolean autoLoadMore = true;
    private boolean enableLoadMore = true;
    private int touchSlop;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = LayoutInflater.from(context).inflate(
                LayoutIds.xblistview_footer, null, false);
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    private boolean canLoadMore() {
        return enableLoadMore && autoLoadMore && isAtBottom() && !loading
               && hasDraggedEnough();
    }

    /**
     * While withoutCount is true (the default), the adapter needs more than minCount items, so at
     * least 10 with the default of 9. When it is false, any size passes. In both cases the last
     * visible position must reach the final adapter index.
     */
    private boolean isAtBottom() {
        return listView != null && listView.getAdapter() != null
               && (!withoutCount || listView.getAdapter().getCount() > minCount)
               && listView.getLastVisiblePosition() >= listView.getAdapter().getCount() - 1;
    }

    /**
     * The finger must have moved up by at least the system touch slop. For example, a down at 800
     * and a last move at 760 is a 40 pixel upward drag.
     */
    private boolean hasDraggedEnough() {
        return downY - moveY >= touchSlop;
    }

    private void triggerLoad() {
        if (loadListener != null) {
            // setLoading only sets the flag and adds the footer when the adapter holds at least
            // minCount items. Otherwise loading stays false.
            setLoading(true);
            // Clearing the positions stops the same gesture from triggering a second load through
            // onScroll.
            downY = 0;
            moveY = 0;
            loadListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates keep the values comparable while the list scrolls
                    // under the finger.
                    downY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (canLoadMore()) {
                        triggerLoad();
                    }
                    break;
            }
            // After tracking, the event still goes to the frame. Any exception, including index
            // errors, returns false, which means the event was not handled.
            boolean result = super.dispatchTouchEvent(ev);
            return result;
        } catch (IndexOutOfBoundsException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public void finishLoading() {
        try {
            loading = false;
            if (footerView != null && listView != null) {
				listView.removeFooterView(footerView);
            }
		} catch (Exception e) {
            // 删除Footer 错误
        }
        // Resetting here requires a new drag before the next load can start.
        downY = 0;
        moveY = 0;
    }

    /**
     * withoutCount defaults to true and minCount to 9. minCount is also the floor that setLoading
     * checks.
     */
    private boolean withoutCount = true;
    private int minCount = 9;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Scroll callbacks run the same check, so a fling that reaches the end after an upward drag
     * loads without another touch.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (canLoadMore()) {
            triggerLoad();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        // Disabling also removes the footer, but only when the list reports at least one footer
        // view.
        if (!enableLoadMore && footerView != null && listView != null
                && listView.getFooterViewsCount() >= 1) {
            listView.removeFooterView(footerView);
        }
    }

    /**
     * Registers this layout as the list's scroll listener, replacing any listener set on the list
     * earlier.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
        listView.setOnScrollListener(this);
    }

    public void setLoading(boolean loading) {
        if (!enableLoadMore) {
            return;
        }
        // For lists with fewer than minCount items the call is ignored, so the flag and the footer
        // stay unchanged.
        if (listView != null && listView.getAdapter() != null && listView.getAdapter().getCount() >= minCount) {
            this.loading = loading;
            if (this.loading) {
                // 追加 Footer
				listView.addFooterView(footerView);
            } else {
                try {
                    if (footerView != null) {
                        // 删除Footer
                        listView.removeFooterView(footerView);
                    }
                } catch (Exception e) {
                    // 删除Footer 错误
                }
                // Clearing the positions means the next load needs a fresh upward drag.
                downY = 0;
                moveY = 0;
            }
        }
    }

    public void setMinLoadMore(int minNum) {
        this.minCount = minNum;
    }

    public void setOnLoadListener(LoadMoreListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setWithoutCount(boolean whitoutCount) {
        this.withoutCount = whitoutCount;
    }
}
