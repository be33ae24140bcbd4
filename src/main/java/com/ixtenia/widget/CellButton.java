package com.ixtenia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;

/**
 * A text cell with an optional "hot" badge.
 */
public class CellButton extends FrameLayout {

	private TextView label,hotBadge;
	private String text;
	private float textSize;
	private int textColor = Color.parseColor("#333333");

	public CellButton(Context context) {
		super(context);
		initView(context);
	}

	public CellButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.ImageTextButton, 0, 0);
		// Attributes are read from the ImageTextButton styleable by position; 0, 1 and 3 depend on
		// its declared order.
		text = a.getString(0);
		textSize = a.getDimension(1, 16.0f);
		textColor = a.getInt(3, 2131165237);
		a.recycle();
		// Only text reaches the label; textSize and textColor are stored but not applied here.
		initView(context);
	}

	/**
	 * @param context
	 */
	public void initView(Context context) {
		// With attachToRoot true, v is this view, so the lookups search the inflated children.
		View v = LayoutInflater.from(context).inflate(R.layout.cell_button, this,true);
		label = (TextView) v.findViewById(R.id.cell_label);
		hotBadge = (TextView) v.findViewById(R.id.badge_hot);
		// Null when built from code, leaving the label empty until setText is called.
		label.setText(text);
		setClickable(true);
		setFocusable(true);
	}


	/**
	 * @param resid
	 */
	public void setCellBg(int resid){
		setBackgroundResource(resid);
	}
	public void setHotVb(boolean bool){
		// GONE, unlike INVISIBLE, also frees the badge's space.
		if(bool){hotBadge.setVisibility(View.VISIBLE);
		}else hotBadge.setVisibility(View.GONE);	
	}
	/**
	 * Sets the text to be displayed on the label. This is the same as setting
	 * the text attribute on the layout.
	 * 
	 * @param stringResId  e.g. R.string.app_name
	 */
	public void setText(int stringResId) {
		label.setText(stringResId);
	}

	/**
	 * Sets the text to be displayed on the label. This is the same as setting
	 * the text attribute on the layout.
	 */
	public void setText(CharSequence str) {
		label.setText(str, TextView.BufferType.NORMAL);
	}

	/**
	 * Sets the text to be displayed on the label. This is the same as setting
	 * the text attribute on the layout.
	 */
	public void setText(String str) {
		// Only this overload keeps the text field in step with the label.
		text = str;
		label.setText(text);
	}

	/**
	 * Sets the text color for the label. This is the same as setting the
	 * textColor attribute on the layout.
	 * 
	 * @param color  Color int, not resource ID
	 */
	public void setTextColor(int color) {
		label.setTextColor(color);
	}

	/**
	 * Sets the text size of the label.
	 * 
	 * @param offset  New size in sp
	 */
	public void setTextSize(float offset) {
		label.setTextSize(offset);
	}
}
