/*
 * Reveals the answers by filling every blank with its correct word and setting it to a fixed
 * colour.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.EditText;

class RestoreBlanksClickListener implements View.OnClickListener {
  final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
  RestoreBlanksClickListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
    owner = page;
  }
  @Override
  public void onClick(View v) {
    try {
      // blankIndexMap maps the i-th blank to its child index in wordLayout, and answerWords holds
      // the i-th answer, so the two lists must line up. A failing index or cast stops the loop
      // silently and leaves the later blanks unchanged.
      for (int i = 0; i < owner.blankIndexMap.size(); i++) {
        EditText editText = (EditText) owner.wordLayout.getChildAt(owner.blankIndexMap.get(i));
        editText.setText(owner.answerWords.get(i));
        editText.setTextColor(owner.colorOf(1));
      }
    } catch (Exception e) {
    }
  }
}
