package com.ixtenia.voaenglish.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

/**
 * Colours views of the desktop lyric. Colours are hex strings such as "#ff4081".
 */
public class ViewUtil {

	public static void setBackgroundColor(View view, int color) {
		view.setBackgroundColor(color);
	}

	/** Tints the image itself. */
	public static void setImageColor(ImageView view, String color) {
		view.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
	}

	/** Fills the view's background (a colour swatch). */
	public static void setViewColor(ImageView view, String color) {
		view.setBackgroundColor(Color.parseColor(color));
	}
}
