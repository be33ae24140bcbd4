/*
 * A TextView that always applies the shared asset typeface, loaded once into
 * AppConstants.englishTypeface, and adds 2 px to its text size. Failures are swallowed silently.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.AppConstants;

public class EnglishTextViewFont extends TextView
{
	public EnglishTextViewFont(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		applyDefaultFont();
	}

	public EnglishTextViewFont(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		// Unlike the two-argument constructor, this one applies no font.
		super(paramContext, paramAttributeSet, paramInt);
	}

	public void applyDefaultFont()
	{
		setFontName("fonts/number.ttf");
	}

	public void setFontName(String paramString)
	{
		try
		{
			if (AppConstants.englishTypeface == null)
				AppConstants.englishTypeface = Typeface.createFromAsset(getContext().getAssets(), paramString);
			setTypeface(AppConstants.englishTypeface, 0);
			// The 2 px is added to the current size on every call, so repeated calls keep growing
			// the text.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, 2.0F + getTextSize());
		}
		catch (Exception localException)
		{
		}
	}
}
