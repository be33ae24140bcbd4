/*
 * A text tab that adds nothing to TabTextView beyond its constructor.
 */
package com.ixtenia.framework.viewpager;

import android.content.Context;

public class TabItemView extends TabTextView {
	public TabItemView(Context context) {
		super(context);
	}
}
