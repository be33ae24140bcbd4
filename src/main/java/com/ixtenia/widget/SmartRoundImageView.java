/*
 * Rounded image view that, depending on the less_gps setting, either passes the URL, with options
 * built for a default drawable, to f_2.a().a, or shows that default drawable directly. The two
 * setters only pick the default drawable: a card image or an avatar.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.d.a.b.f_2;
import com.ixtenia.framework.widget.SelectableRoundedImageView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;
import com.ixtenia.voaenglish.util.NetworkUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

/**
 * A smart rounded image view.
 */
public class SmartRoundImageView extends SelectableRoundedImageView {

	public SmartRoundImageView(Context context) {
		super(context);
	}

	public SmartRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * With less_gps unset, the setting reads as false, so the URL is always passed on.
	 */
	public void loadImage(String url, int defaultRes) {
		// With "less_gps" on, the image is only loaded on network type 1
		// or when it is already cached; otherwise the default is shown.
		if (SettingsPrefs.getBoolean("less_gps", false)) {
			// The network type is read through the application context rather than the view's own
			// context.
			if (NetworkUtil.getNetworkType(VOAEnglishApp.getAppContext()) == 1) {
				f_2.a().a(url, this,
						ImageOptions.getOptions(defaultRes));
			} else if (AppUtils.isNotBlank(ImageOptions.getCachePath(url))) {
				f_2.a().a(url, this,
						ImageOptions.getOptions(defaultRes));
			} else {
				setImageResource(defaultRes);
			}
		} else {
			f_2.a().a(url, this,
					ImageOptions.getOptions(defaultRes));
		}
	}

	public void setImageUrl(final String url) {
		loadImage(url, R.drawable.icon_default_card_image);
	}

	public void setImageUrlHead(final String url) {
		loadImage(url, R.drawable.ic_default_secondary_avatar);
	}
}
