/*
 * Checks the answer in one fill-in blank when the soft keyboard's action key is pressed, passing
 * the editor and its expected answer to the owner's checkAnswer.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtenia.voaenglish.util.Logger;

class BlankEditorActionListener implements TextView.OnEditorActionListener  {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	private final AppCompatEditText editor;
	private final String answer;
	BlankEditorActionListener(com.ixtenia.voaenglish.listen.ModelWriteRead page, AppCompatEditText edit, String an){
		owner = page;
		editor = edit;
		answer = an;
	}
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger.error("onEditorAction");
		// Six IME actions are covered, so the check runs whatever label the keyboard's action key
		// shows; any other action id does nothing.
		if (actionId == EditorInfo.IME_ACTION_SEARCH 
				|| actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_SEND
				|| actionId == EditorInfo.IME_ACTION_NEXT
				|| actionId==EditorInfo.IME_ACTION_PREVIOUS) {
			
			//check answer
            owner.checkAnswer(editor, answer, true, true, false);
			
		}
		// Returning false leaves the action unconsumed, so the editor still carries out its
		// default handling, such as moving focus on NEXT.
		return false;
	}
}
