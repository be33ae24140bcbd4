/*
 * Moves its content down under the finger at half the finger's travel and slides the header with
 * it. A pull starts in dispatchTouchEvent only on a downward move that the PtrHandler allows;
 * children are then sent a cancel and stop receiving the moves. On release past the threshold,
 * beginRefresh holds the header fully shown and calls onRefresh. refreshComplete animates back to
 * 0 and clears the refreshing flag only when that animation ends. The HeaderView is told pull
 * positions, refresh start, completion and reset.
 */
package com.ixtenia.framework.reflesh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtenia.framework.reflesh.header.HeaderView;

/**
 * Pull-to-refresh frame: its content (the child that is not the header) is pulled down past the
 * header's height, or PULL_DISTANCE dp when no header is set, and released to refresh; the
 * PtrHandler decides whether a pull may start and runs the refresh, then calls refreshComplete().
 */
public class PtrFrame extends FrameLayout {
    /**
     * Finger travel is halved: a 100 px drag moves the content 50 px.
     */
    private static final float RESISTANCE = 0.5f;
    /**
     * In dp; on release it becomes pixels with the display density, e.g. 120 px at density 2.
     */
    private static final int PULL_DISTANCE = 60;
    private PtrHandler ptrHandler;
    private View headerView;
    private HeaderView uiHandler;
    /**
     * Milliseconds for snapping back after a short pull, and for opening to the header height when
     * a refresh begins.
     */
    private int durationToClose = 200;
    /**
     * Milliseconds for the closing animation after refreshComplete.
     */
    private int durationToCloseHeader = 1000;
    private float downY, lastY;
    /**
     * Current downward translation of the content in pixels; 0 means closed.
     */
    private float offset;
    private boolean pulling;
    private boolean refreshing;
    private ValueAnimator animator;

    public PtrFrame(Context context) {
        this(context, null);
    }

    public PtrFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setHeaderView(View header) {
        if (headerView != null)
            removeView(headerView);
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The header is told of pulls, refresh start and completion.
     */
    public void addUIHandler(HeaderView header) {
        uiHandler = header;
    }

    public void addHeaderView(HeaderView header) {
        addUIHandler(header);
    }

    public void setDurationToClose(int millis) {
        durationToClose = millis;
    }

    public void setDurationToCloseHeader(int millis) {
        durationToCloseHeader = millis;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private View content() {
        // Searches from the last child and returns the first that is not the header, or null when
        // the header is the only child.
        for (int i = getChildCount() - 1; i >= 0; i--)
            if (getChildAt(i) != headerView)
                return getChildAt(i);
        return null;
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getHeight();
    }

    /**
     * Moves the content down by y and the header to y minus its height. With a 120 px header, y 60
     * shows the header's lower half.
     */
    private void setOffset(float y) {
        offset = y;
        View content = content();
        if (content != null)
            content.setTranslationY(y);
        if (headerView != null)
            headerView.setTranslationY(y - headerHeight());
        // Reports y over the header height, e.g. 60 / 120 = 0.5, or 0 without a measured header.
        // It is skipped while refreshing so the refresh status text is kept.
        if (uiHandler != null && !refreshing)
            uiHandler.onUIPositionChange(headerHeight() == 0 ? 0 : y / headerHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reapplies the offset after layout, because the header's height is known only now. At
        // offset 0 the header moves up by its full height and is hidden above the content.
        setOffset(offset);
    }

    private void scrollTo(float target, int duration, final Runnable end) {
        // Cancelling a running animator fires its end listener, so a pending close from
        // refreshComplete runs its end step before the new animation starts.
        if (animator != null)
            animator.cancel();
        // Starts from the current offset, so an interrupted animation carries on from where the
        // content stands.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Float) a.getAnimatedValue());
            }
        });
        if (end != null)
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    end.run();
                }
            });
        animator.start();
    }

    private void beginRefresh() {
        // Set first so setOffset stops reporting pull positions while the header animates open.
        refreshing = true;
        if (uiHandler != null)
            uiHandler.onUIRefreshBegin();
        // The target is the header height; with no header it is 0, so the content returns to the
        // top while refreshing.
        scrollTo(headerHeight(), durationToClose, null);
        // onRefresh runs as the open animation starts. The handler must later call
        // refreshComplete, which does nothing unless refreshing.
        if (ptrHandler != null)
            ptrHandler.onRefresh(this);
    }

    public void autoRefresh() {
        // Ignored while a refresh or its closing animation is running.
        if (!refreshing)
            beginRefresh();
    }

    public void startRefresh() {
        autoRefresh();
    }

    public void finishRefresh() {
        refreshComplete();
    }

    /**
     * Ends the refresh: the header shows completion, then closes.
     */
    public void refreshComplete() {
        if (!refreshing)
            return;
        if (uiHandler != null)
            uiHandler.onUIRefreshComplete();
        scrollTo(0, durationToCloseHeader, new Runnable() {
            @Override
            public void run() {
                // refreshing stays true until the close animation ends, so pulls are ignored while
                // the header closes.
                refreshing = false;
                if (uiHandler != null)
                    uiHandler.onUIReset();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unpulled. downY anchors the pull direction and lastY the
                // per-event step.
                downY = lastY = y;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastY;
                // lastY is updated before the early exits, so dy stays the step between
                // consecutive events.
                lastY = y;
                if (refreshing || ptrHandler == null)
                    break;
                // A pull needs a downward step while the finger is below its touch-down point, and
                // the handler's consent. A finger that rises above downY and comes back down does
                // not start one until it passes downY again.
                if (!pulling && dy > 0 && y - downY > 0
                        && ptrHandler.canRefresh(this, content(), headerView)) {
                    pulling = true;
                    // The content stops following the finger once the pull has started.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // Clamped at 0, so pushing back up closes the content but never lifts it above
                    // its place. Returning true keeps the move from the children.
                    setOffset(Math.max(0, offset + dy * RESISTANCE));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Threshold in pixels: the header height, or 60 dp when there is no header.
                    float needed = headerView == null
                            ? PULL_DISTANCE * getResources().getDisplayMetrics().density : headerHeight();
                    // needed > 0 stops a header that has not been laid out (height 0) from
                    // starting a refresh on every release. With a 120 px header, an offset of 90
                    // snaps back and 130 refreshes.
                    if (offset >= needed && needed > 0)
                        beginRefresh();
                    else
                        scrollTo(0, durationToClose, null);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
