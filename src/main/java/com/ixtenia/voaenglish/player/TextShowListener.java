/*
 * When the text dialog appears, shows its content container and starts the show animation. It uses
 * Slidetop when no animation was set and saves that choice on the dialog for later shows.
 */
package com.ixtenia.voaenglish.player;

import android.content.DialogInterface;
import android.view.View;
import com.ixtenia.framework.animation.EffectType;

class TextShowListener implements android.content.DialogInterface.OnShowListener {
	final TextDialog dialog;

	TextShowListener(TextDialog dialog) {
		this.dialog = dialog;
	}

	public void onShow(DialogInterface dialog) {
		// The qualified TextShowListener.this.dialog refers to the TextDialog field, which the
		// dialog parameter shadows.
		TextShowListener.this.dialog.dialogContainer.setVisibility(View.VISIBLE);
		if (TextShowListener.this.dialog.showAnimation == null) {
			TextShowListener.this.dialog.showAnimation = EffectType.Slidetop;
		}
		TextShowListener.this.dialog.startAnimation(TextShowListener.this.dialog.showAnimation);
	}
}
