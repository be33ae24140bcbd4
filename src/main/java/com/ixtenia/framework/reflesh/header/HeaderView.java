package com.ixtenia.framework.reflesh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh header: a title over a status line (pull / release / refreshing / done) and a
 * spinner while refreshing. PtrFrame calls the onUI methods.
 */
public class HeaderView extends LinearLayout {
    protected final ProgressBar progressBar;
    protected final TextView titleView;
    protected final TextView statusView;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        titleView = new TextView(context);
        statusView = new TextView(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onUIReset();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
        statusView.setTextColor(color);
    }

    public void onUIReset() {
        progressBar.setVisibility(GONE);
        statusView.setText("下拉刷新");
    }

    /**
     * @param fraction pulled distance / header height
     */
    public void onUIPositionChange(float fraction) {
        // PtrFrame calls this on every layout: setting the same text again would ask for another
        // layout, without end.
        String status = fraction >= 1 ? "释放立即刷新" : "下拉刷新";
        if (!status.contentEquals(statusView.getText()))
            statusView.setText(status);
    }

    public void onUIRefreshBegin() {
        progressBar.setVisibility(VISIBLE);
        statusView.setText("正在刷新...");
    }

    public void onUIRefreshComplete() {
        progressBar.setVisibility(GONE);
        statusView.setText("刷新完成");
    }
}
