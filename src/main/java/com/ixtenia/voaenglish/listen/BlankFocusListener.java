/*
 * When a blank gains focus, its Integer tag is recorded as the owner's focusedBlank index. Editors
 * tagged -1 never become the focused blank.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.ixtenia.voaenglish.util.Logger;

class BlankFocusListener implements View.OnFocusChangeListener {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	private final AppCompatEditText editor;
	BlankFocusListener(com.ixtenia.voaenglish.listen.ModelWriteRead page, AppCompatEditText edit){
		owner = page;
		editor = edit;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			try {
                Logger.error("onFocusChange");
				// A null or non-Integer tag throws here, and the error is swallowed, so
				// focusedBlank keeps its old value.
				if(((Integer)editor.getTag())!=-1){
					owner.focusedBlank = ((Integer)editor.getTag());
				}
            } catch (Exception ignored) {
            }
		}
	}
}
