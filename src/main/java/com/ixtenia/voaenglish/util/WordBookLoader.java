/*
 * Background task for AddWordDialog. It stores getWordBookList(1) in the dialog's wordBooks field
 * and signals its handler. It sends 1 when at least one book exists, and 2 when the list is null
 * or empty or the query throws.
 */
package com.ixtenia.voaenglish.util;

class WordBookLoader implements Runnable {

	final AddWordDialog dialog;

	WordBookLoader(AddWordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			dialog.wordBooks = dialog.dbOperate.getWordBookList(1);
			if (dialog.wordBooks == null || dialog.wordBooks.size() < 1) {
				dialog.handler.sendEmptyMessage(2);
			} else {
				dialog.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			dialog.handler.sendEmptyMessage(2);
		}
	}
}
