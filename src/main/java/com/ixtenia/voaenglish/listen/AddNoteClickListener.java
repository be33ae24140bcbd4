/*
 * Saves one lyric line as a note when its row's note button is clicked: the English and Chinese
 * text of line position go to the note store under a per-book key, then a confirmation toast
 * shows.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.LrcBean;
import com.ixtenia.voaenglish.util.ToastHelper;

class AddNoteClickListener implements
		android.view.View.OnClickListener {

	final LrcAdapter2 adapter;
	private final int position;

	AddNoteClickListener(LrcAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		try {
			if (adapter.content.dbOperate == null)
				adapter.content.dbOperate = new DBOperate();
			// The key joins "ted_", the book id and the row, e.g. book 42 and row 3 give
			// "ted_42_3".
			String key = (new StringBuilder("ted_"))
					.append(adapter.content.bookBean
							.getBookId()).append("_")
					.append(position).toString();
			adapter.content.dbOperate
					.insertNoteInfo(
							((LrcBean) adapter.content.lines
									.get(position))
									.getEn(),
							((LrcBean) adapter.content.lines
									.get(position))
									.getZh(), key);
			// Any exception, such as a row past the end of lines, is swallowed, so no toast
			// appears when the insert fails.
			ToastHelper.showToast(
					adapter.content, "成功添加到笔记");
		} catch (Exception e) {
		}
	}
}
