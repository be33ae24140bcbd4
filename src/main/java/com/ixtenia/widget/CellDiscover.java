package com.ixtenia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;

/**
 * A cell showing a record's title and picture.
 */
public class CellDiscover extends RelativeLayout {

	private TextView titleView;
	private SmartImageView imageView;
	private String text;
	private float textSize;
	private int textColor = Color.parseColor("#333333");

	public CellDiscover(Context context) {
		super(context);
		initView(context);
	}

	public CellDiscover(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.ImageTextButton, 0, 0);
		// Same positional reads as CellButton; text, textSize and textColor are stored, but
		// initView applies none of them.
		text = a.getString(0);
		textSize = a.getDimension(1, 16.0f);
		textColor = a.getInt(3, 2131165237);
		a.recycle();
		initView(context);
	}

	/**
	 * @param context
	 */
	public void initView(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.cell_discover, this,true);
		titleView = (TextView) v.findViewById(R.id.cell_text);
		imageView = (SmartImageView) v.findViewById(R.id.cell_image);
		// Not clickable, so the cell does not consume taps itself.
		setClickable(false);
		setFocusable(false);
	}

	
	/**
	 * url is passed as is to SmartImageView.
	 */
	public void setImage(String url){
		imageView.setImageUrl(url);
		
	}
	
	/**
	 * Sets the text to be displayed on the label. This is the same as setting
	 * the text attribute on the layout.
	 * 
	 * @param stringResId  e.g. R.string.app_name
	 */
	public void setText(int stringResId) {
		titleView.setText(stringResId);
	}

	/**
	 * Sets the text to be displayed on the label. This is the same as setting
	 * the text attribute on the layout.
	 */
	public void setText(CharSequence str) {
		titleView.setText(str, TextView.BufferType.NORMAL);
	}


	/**
	 * Shows the English title if present, otherwise the Chinese one, and loads the picture.
	 */
	public void setTextAll(RecordBean rb) {
		// rb must be non-null. Falls back to the Chinese title when the English one is blank.
		if(AppUtils.isNotBlank(rb.getTitleEn())){
			titleView.setText(rb.getTitleEn());
		}else{
			titleView.setText(rb.getTitleZh());

		}
		// The picture loads whichever title was chosen.
		imageView.setImageUrl(rb.getPic());
	}
	/**
	 * Sets the text color for the label. This is the same as setting the
	 * textColor attribute on the layout.
	 * 
	 * @param color  Color int, not resource ID
	 */
	public void setTextColor(int color) {
		titleView.setTextColor(color);
	}

	/**
	 * Sets the text size of the label.
	 * 
	 * @param offset  New size in sp
	 */
	public void setTextSize(float offset) {
		titleView.setTextSize(offset);
	}

}
