/*
 * Builds a new solid-color rectangle drawable, filled with the color that
 * ThemedActivity.getThemeIconColor returns for the application context.
 */
package com.ixtenia.voaenglish.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.player.ThemedActivity;

public class BackgroundDrawables {
	public static Drawable createBackground() {
		int localObject = ThemedActivity.getThemeIconColor(VOAEnglishApp.getContext(),
				5);
		// Shape 0, set below, is GradientDrawable.RECTANGLE, and no corner radius is set, so the
		// corners stay square.
		GradientDrawable localObject1 = new GradientDrawable();
		((GradientDrawable) localObject1).setColor(localObject);
		((GradientDrawable) localObject1).setShape(0);
		return localObject1;
	}
}
