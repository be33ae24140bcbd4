/*
 * A vertical, centred, clickable stack of an image, a text and a sub text that stays gone until
 * setSubText is called. Text, text size, icon and text colour come from the layout's attributes,
 * and the text colour defaults to #333333. When the filter is on, drawableStateChanged dims the
 * image while the button is pressed and clears the dimming on any other state.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;

/**
 * A button made of an image above a text. With the filter on, the image darkens while pressed.
 */
public class ImageTextButton extends LinearLayout {
	private ImageView imageView;
	private TextView textView;
	private TextView subTextView;
	private boolean filter;

	public ImageTextButton(Context context) {
		this(context, null);
	}

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Being clickable is what gives the layout a pressed state; drawableStateChanged depends
		// on that state for the filter.
		setClickable(true);
		imageView = new ImageView(context);
		imageView.setAdjustViewBounds(true);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		subTextView = new TextView(context);
		// While gone, the sub text takes no space, so the button shows just an image and a text.
		subTextView.setVisibility(GONE);
		addView(subTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (attrs != null) {
			// Indexes follow the ImageTextButton styleable: 0 text, 1 textSize, 2 icon, 3 textColor.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextButton);
			textView.setText(a.getString(0));
			if (a.hasValue(1))
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(1, 0));
			if (a.hasValue(2))
				imageView.setImageResource(a.getResourceId(2, 0));
			textView.setTextColor(a.getColor(3, Color.parseColor("#333333")));
			// The sub text takes the main text's colour list. Without layout attributes, both keep
			// the TextView default colour.
			subTextView.setTextColor(textView.getTextColors());
			a.recycle();
		}
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setText(int resId) {
		textView.setText(resId);
	}

	/**
	 * A smaller second line under the text, e.g. the play speed.
	 */
	public void setSubText(String text) {
		subTextView.setText(text);
		subTextView.setVisibility(VISIBLE);
	}

	public void setSpeedText(String text) {
		setSubText(text);
	}

	public void setImgResource(int resId) {
		imageView.setImageResource(resId);
	}

	public void setImageMax(int px) {
		// ImageView only applies max width and height when adjustViewBounds is true, which the
		// constructor sets.
		imageView.setMaxWidth(px);
		imageView.setMaxHeight(px);
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		// The filter lays translucent black over the image's own pixels while the button is
		// pressed; for any other state, or with the filter off, the image is shown unchanged.
		if (filter && isPressed())
			imageView.setColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
		else
			imageView.clearColorFilter();
	}
}
