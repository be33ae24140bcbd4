package com.ixtenia.framework.viewpager;

import android.content.Context;
import android.view.Gravity;

/**
 * A text tab shown in its normal colour, or its selected colour while its page is current.
 */
public class TabTextView extends android.widget.TextView implements TabPageItem {
	private int normalColor;
	private int selectedColor;

	public TabTextView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int pad = DpUtil.toPx(context, 10);
		setPadding(pad, 0, pad, 0);
		setSingleLine();
	}

	public void setNormalColor(int color) {
		normalColor = color;
		setTextColor(color);
	}

	public void setSelectedColor(int color) {
		selectedColor = color;
	}

	@Override
	public void onSelected() {
		setTextColor(selectedColor);
	}

	@Override
	public void onDeselected() {
		setTextColor(normalColor);
	}
}
