/*
 * Row tap handler for AddWordDialog. It inserts the word into the book at the tapped index, using
 * that book's id. When the dialog type is 1 it also calls deleteNewWord with the word's id and 1,
 * then closes the dialog. The tapped index is used directly on wordBooks, so the list rows must
 * follow that list's order.
 */
package com.ixtenia.voaenglish.util;

import android.view.View;
import android.widget.AdapterView;

class WordSelectListener implements AdapterView.OnItemClickListener {

	final AddWordDialog dialog;

	WordSelectListener(AddWordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		dialog.dbOperate.insertNewWord(dialog.wordUserLearn, dialog.wordBooks.get(index).getId());
		if (dialog.dialogType == 1) {
			dialog.dbOperate.deleteNewWord(dialog.wordUserLearn.getId(), 1);
		}
		dialog.finish();
	}

}
