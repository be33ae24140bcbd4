/*
 * When the speed dialog appears, makes its content container visible and plays the show animation,
 * using Slidetop if none was set.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;
import android.view.View;
import com.ixtenia.framework.animation.EffectType;

class SpeedShowListener implements android.content.DialogInterface.OnShowListener {
	final SpeedDialog dialog;

	SpeedShowListener(SpeedDialog dialog) {
		this.dialog = dialog;
	}

	public void onShow(DialogInterface dialog) {
		// The parameter shadows the field; SpeedShowListener.this.dialog refers to the
		// SpeedDialog.
		SpeedShowListener.this.dialog.dialogContainer.setVisibility(View.VISIBLE);
		// The default is stored back on the dialog, so later shows reuse the same effect.
		if (SpeedShowListener.this.dialog.showAnimation == null) {
			SpeedShowListener.this.dialog.showAnimation = EffectType.Slidetop;
		}
		SpeedShowListener.this.dialog.startAnimation(SpeedShowListener.this.dialog.showAnimation);
	}
}
