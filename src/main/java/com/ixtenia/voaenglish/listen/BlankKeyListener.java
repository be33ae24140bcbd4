/*
 * Watches key events on one blank: pressing delete asks the owner to move to the previous blank.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;

class BlankKeyListener  implements View.OnKeyListener {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	private final AppCompatEditText editor;
	BlankKeyListener(com.ixtenia.voaenglish.listen.ModelWriteRead page, AppCompatEditText edit){
		owner = page;
		editor = edit;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			// Only ACTION_DOWN acts, so one press calls moveToPreviousBlank once rather than on
			// both down and up.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
                owner.moveToPreviousBlank(editor, true);
            }
		} else if (keyCode == KeyEvent.KEYCODE_SPACE) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
			}
		}
		// Returning false lets the editor handle the key as well, so delete still removes a
		// character.
		return false;
	}
}
