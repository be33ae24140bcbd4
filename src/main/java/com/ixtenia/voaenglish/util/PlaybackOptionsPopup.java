/*
 * A focusable popup of six checkable rows: three for the show_zhen setting and three for
 * play_speed. It reads both settings from SettingsPrefs when it is built and writes them back on
 * each tap. Within each group the rows act like radio buttons, because every branch checks one row
 * and unchecks the other two. Taps also record whether a stored value really changed. dismiss()
 * passes those two flags to the listener given to setOptionsListener, which must be set before the
 * popup closes if it is to be told.
 */
package com.ixtenia.voaenglish.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.ixtenia.voaenglish.R;

public class PlaybackOptionsPopup extends PopupWindow implements View.OnClickListener {
	private Activity activity;

	private CheckedTextView zhenOneView, zhenTwoView, zhenZeroView,
			slowView, normalSpeedView, fastView;

	/**
	 * onClick sets these only when the tapped choice differs from the stored one, and they stay
	 * true for the rest of the session even if the user taps back to the starting value: with 1
	 * stored, tapping two and then one still leaves zhenChanged true.
	 */
	private boolean zhenChanged, speedChanged;

	private OnOptionsChangedListener listener;

	public PlaybackOptionsPopup(Activity paramActivity) {
		View localView = LayoutInflater.from(paramActivity).inflate(
				R.layout.playback_options, null);
		activity = paramActivity;

		zhenOneView = (CheckedTextView) localView.findViewById(R.id.one_zhen);
		zhenTwoView = (CheckedTextView) localView.findViewById(R.id.two_zhen);
		zhenZeroView = (CheckedTextView) localView.findViewById(R.id.zero_zhen);
		
		slowView = (CheckedTextView) localView.findViewById(R.id.slow_speed);
		normalSpeedView = (CheckedTextView) localView.findViewById(R.id.normal_speed);
		fastView = (CheckedTextView) localView.findViewById(R.id.fast_speed);
		
		setContentView(localView);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setWidth((int) activity.getResources().getDimension(
				R.dimen.popup_width_textsize2));
		setFocusable(true);
		setOutsideTouchable(false);
		update();
		setBackgroundDrawable(new BitmapDrawable());

		zhenOneView.setOnClickListener(this);
		zhenTwoView.setOnClickListener(this);
		zhenZeroView.setOnClickListener(this);
		
		slowView.setOnClickListener(this);
		normalSpeedView.setOnClickListener(this);
		fastView.setOnClickListener(this);
		// A stored value outside 0 to 2 matches no case, so all three zhen rows stay unchecked.
		int zhen = SettingsPrefs.getInt2("show_zhen", 0);
		switch (zhen) {
		case 0:
			zhenZeroView.setChecked(true);
			zhenOneView.setChecked(false);
			zhenTwoView.setChecked(false);
			break;
		case 1:
			zhenOneView.setChecked(true);
			zhenTwoView.setChecked(false);
			zhenZeroView.setChecked(false);
			break;
		case 2:
			zhenTwoView.setChecked(true);
			zhenOneView.setChecked(false);
			zhenZeroView.setChecked(false);
			break;
		}
		
		// The stored speed is bucketed rather than matched exactly: 0.6 or less checks slow, 1.4
		// or more checks fast, and anything in between, such as 0.8 or 1.2, checks normal.
		float value = SettingsPrefs.getFloat2("play_speed", 1.0f);
		if(value <= 0.6f){
			slowView.setChecked(true);
			normalSpeedView.setChecked(false);
			fastView.setChecked(false);
		}else if(value >= 1.4f){
			fastView.setChecked(true);
			slowView.setChecked(false);
			normalSpeedView.setChecked(false);
		}else{
			normalSpeedView.setChecked(true);
			slowView.setChecked(false);
			fastView.setChecked(false);
		}
	}

	public void showAtAnchor(View anchor) {
		if (isShowing()) {
			return;
		}
		
		// With BOTTOM|RIGHT gravity the offsets are measured from the bottom-right corner. x is
		// the anchor width divided by 6 in integer arithmetic before dpToPx, so a 100 px wide
		// anchor gives dpToPx(16). y raises the popup by 17 dp plus the anchor's height.
		showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT,
				AppUtils.dpToPx(activity, (float) (anchor.getWidth()/6)), AppUtils.dpToPx(activity, 17.0f)
						+ anchor.getHeight());
	}

	public void setOptionsListener(OnOptionsChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * The flags are cleared once the listener has been told, so each session reports only its
	 * own changes.
	 */
	@Override
	public void dismiss() {
		// The listener is optional; without one the flags are still reset.
		super.dismiss();
		if (listener != null) {
			listener.onOptionsChanged(zhenChanged, speedChanged);
		}
		zhenChanged = false;
		speedChanged = false;
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.one_zhen:
			zhenOneView.setChecked(true);
			zhenTwoView.setChecked(false);
			zhenZeroView.setChecked(false);
			// Comparing with the stored value before writing is what makes zhenChanged mean a real
			// change; the write itself happens on every tap.
			if (SettingsPrefs.getInt2("show_zhen", 0) != 1) {
				zhenChanged = true;
			}
			SettingsPrefs.setInt("show_zhen", 1);
			break;
		case R.id.two_zhen:
			zhenTwoView.setChecked(true);
			zhenOneView.setChecked(false);
			zhenZeroView.setChecked(false);
			if (SettingsPrefs.getInt2("show_zhen", 0) != 2) {
				zhenChanged = true;
			}
			SettingsPrefs.setInt("show_zhen", 2);
			break;
		case R.id.zero_zhen:
			zhenZeroView.setChecked(true);
			zhenOneView.setChecked(false);
			zhenTwoView.setChecked(false);
			if (SettingsPrefs.getInt2("show_zhen", 0) != 0) {
				zhenChanged = true;
			}
			SettingsPrefs.setInt("show_zhen", 0);
			break;
			
		case R.id.slow_speed:
			slowView.setChecked(true);
			normalSpeedView.setChecked(false);
			fastView.setChecked(false);
			// Exact float comparison matches values stored from these same literals. A stored 0.7,
			// which the constructor shows as normal, still sets speedChanged when normal is
			// tapped.
			if (SettingsPrefs.getFloat2("play_speed", 1.0f) != 0.6f) {
				speedChanged = true;
			}
			SettingsPrefs.setFloat("play_speed", 0.6f);
			break;
			
		case R.id.normal_speed:
			normalSpeedView.setChecked(true);
			slowView.setChecked(false);
			fastView.setChecked(false);
			if (SettingsPrefs.getFloat2("play_speed", 1.0f) != 1.0f) {
				speedChanged = true;
			}
			SettingsPrefs.setFloat("play_speed", 1.0f);
			break;
			
		case R.id.fast_speed:
			fastView.setChecked(true);
			slowView.setChecked(false);
			normalSpeedView.setChecked(false);
			if (SettingsPrefs.getFloat2("play_speed", 1.0f) != 1.4f) {
				speedChanged = true;
			}
			SettingsPrefs.setFloat("play_speed", 1.4f);
			break;

		}
	}

}
