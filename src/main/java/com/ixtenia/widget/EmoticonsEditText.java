/*
 * An edit field that passes any non-empty text through EmojiUtils.toFaceSpannable before it is
 * shown. Null or empty text goes to EditText unchanged.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.EmojiUtils;

public class EmoticonsEditText extends EditText
{
	public EmoticonsEditText(Context paramContext)
	{
		super(paramContext);
	}

	public EmoticonsEditText(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public EmoticonsEditText(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	/**
	 * TextView's shorter setText overloads call this one, so text set from code or XML is
	 * converted here too. The spannable is built from toString(), so spans already on the input
	 * are not passed on.
	 */
	@Override
	public void setText(CharSequence paramCharSequence, TextView.BufferType paramBufferType)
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
}
