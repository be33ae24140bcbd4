package com.ixtenia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain (not rounded) {@link SmartRoundImageView}: setImageUrl loads through the shared image loader.
 */
public class SmartImageView extends SmartRoundImageView {

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
