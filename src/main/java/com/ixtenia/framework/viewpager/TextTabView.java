/*
 * Another name for TabItemView, and so for a TabTextView tab.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;

public class TextTabView extends TabItemView {
	public TextTabView(Context context) {
		super(context);
	}
}
