/*
 * Checks a blank as the user types. Every text change refreshes the owner's focusedBlank from the
 * editor tag, and calls checkAnswer once the text is close to the expected answer's length.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;

import com.ixtenia.voaenglish.util.Logger;

class BlankTextWatcher implements TextWatcher  {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	private final AppCompatEditText editor;
	private final String answer;
	BlankTextWatcher(com.ixtenia.voaenglish.listen.ModelWriteRead page, AppCompatEditText edit, String an){
		owner = page;
		editor = edit;
		answer = an;
	}
	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			if(((Integer)editor.getTag())!=-1){
				owner.focusedBlank = ((Integer)editor.getTag());
			}
			// The threshold is two characters short of the answer. For "hello" (5), the check runs
			// once 3 or more characters are typed. An answer of one or two characters is checked
			// on every change, even when the field is empty.
			if (s.length() >= answer.length()-2) {
				//check answer
				owner.checkAnswer(editor, answer, true, true, false);
			}
		} catch (Exception e) {
            Logger.reportCrash(e);
		}
	}
}
