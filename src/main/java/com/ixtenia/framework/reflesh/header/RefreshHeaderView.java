/*
 * Lets one call recolour the spinner and the title. The status line keeps the colour HeaderView
 * gave it, so setTextColor is still needed to change that line.
 */
package com.ixtenia.framework.reflesh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

/**
 * A {@link HeaderView} whose spinner and title take one colour.
 */
public class RefreshHeaderView extends HeaderView {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        titleView.setTextColor(color);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
