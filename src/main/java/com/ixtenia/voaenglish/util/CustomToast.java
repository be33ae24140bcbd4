/*
 * A Toast whose view is inflated from custom_toast_view and that is built through createToast. The
 * layout gets a minimum width and height of 38% of the screen width and is centred vertically.
 * setIconResource and setText then change its icon and message in place.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtenia.voaenglish.R;

public class CustomToast extends Toast {
	public CustomToast(Context context) {
		super(context);
	}

	public static CustomToast createToast(Context context, int resId, int duration) {
		// Resolves the string resource and delegates, so both factories build the same view.
		return createToast(context, context.getResources().getText(resId), duration);
	}

	public static CustomToast createToast(Context context, CharSequence message, int duration) {
		CustomToast toast = new CustomToast(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.custom_toast_view, null);
		TextView tv = (TextView) v.findViewById(R.id.message);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.toast_view_group);
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// For example, on a 1080-pixel-wide screen both minimums are (int)(1080 * 0.38) = 410
		// pixels.
		layout.setMinimumHeight((int) (width * 0.38));
		layout.setMinimumWidth((int) (width * 0.38));
		tv.setText(message);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(duration);
		return toast;
	}

	/**
	 * set the drawable resource for this custom toast.
	 * 
	 * @param resId
	 */
	public void setIconResource(int resId) {
		if (getView() != null) {
			ImageView icon = (ImageView) getView().findViewById(R.id.icon);
			if (icon != null) {
				icon.setImageResource(resId);
			}
		}
	}

	/**
	 * Overridden because the base setText expects the standard toast view. This version looks up
	 * R.id.message in the custom view and does nothing when the view or that child is missing.
	 */
	@Override
	public void setText(CharSequence s) {
		if (getView() != null) {
			TextView tv = (TextView) getView().findViewById(R.id.message);
			if (tv != null) {
				tv.setText(s);
			}
		}
	}

}
