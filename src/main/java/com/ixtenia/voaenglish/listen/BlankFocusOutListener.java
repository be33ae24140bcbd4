/*
 * Checks a blank's answer when it loses focus. It passes false for the first two flags of
 * checkAnswer, while the editor-action and text-change paths pass true for both.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

class BlankFocusOutListener  implements View.OnFocusChangeListener {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	private final AppCompatEditText editor;
	private final String answer;
	BlankFocusOutListener(com.ixtenia.voaenglish.listen.ModelWriteRead page, AppCompatEditText edit, String an){
		owner = page;
		editor = edit;
		answer = an;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			owner.checkAnswer(editor, answer, false, false, false);
		}
	}
}
