/*
 * A TextView that converts face codes with EmojiUtils on every setText. setBigText is the
 * exception: it switches the view into a mode where text is passed through unchanged, because it
 * is already scaled.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.EmojiUtils;

public class EmoticonsTextView extends TextView
{
	/**
	 * 0 means setText converts the text. setBigText sets it to 1, and nothing here sets it back,
	 * so every later setText skips conversion.
	 */
	private int bigTextMode = 0;

	public EmoticonsTextView(Context paramContext)
	{
		super(paramContext);
	}

	public EmoticonsTextView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public EmoticonsTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	public void setBigText(String paramString)
	{
		// The mode must change before setText below, or the scaled spannable would be converted a
		// second time.
		this.bigTextMode = 1;
		CharSequence localCharSequence = EmojiUtils.toScaledFaceSpannable(getContext(), paramString, 120);
		setText(localCharSequence);
	}

	@Override
	public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
	{
		if (this.bigTextMode == 0)
		{
			if (!TextUtils.isEmpty(paramCharSequence))
			{
				super.setText(EmojiUtils.toFaceSpannable(getContext(), paramCharSequence.toString()), paramBufferType);
			}
			else
			{
				super.setText(paramCharSequence, paramBufferType);
			}
		}
		else
		{
			super.setText(paramCharSequence, paramBufferType);
		}
	}
}
