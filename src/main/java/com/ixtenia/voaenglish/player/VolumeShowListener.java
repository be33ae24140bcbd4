/*
 * When the volume dialog appears, makes its container visible and animates it, using Slidetop if
 * none was set and storing that default on the dialog.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;
import android.view.View;
import com.ixtenia.framework.animation.EffectType;

class VolumeShowListener implements android.content.DialogInterface.OnShowListener {
	final VolumeDialog dialog;

	VolumeShowListener(VolumeDialog dialog) {
		this.dialog = dialog;
	}

	public void onShow(DialogInterface dialog) {
		// Here the animated view is the volume container itself, not a separate animation target
		// as in the speed and text dialogs.
		VolumeShowListener.this.dialog.volumeContainer.setVisibility(View.VISIBLE);
		if (VolumeShowListener.this.dialog.showAnimation == null) {
			VolumeShowListener.this.dialog.showAnimation = EffectType.Slidetop;
		}
		VolumeShowListener.this.dialog.startAnimation(VolumeShowListener.this.dialog.showAnimation);
	}
}
