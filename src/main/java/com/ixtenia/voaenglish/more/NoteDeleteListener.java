/*
 * Confirms a note deletion: the row leaves the "note" table and the in-memory list, then the list
 * refreshes or the empty view shows.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.SentenceBean;

class NoteDeleteListener implements DialogInterface.OnClickListener {

	private final int position;
	final ActivityNote note;

	NoteDeleteListener(ActivityNote note, int position) {
		this.note = note;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			if (note.dbOperate == null) {
				note.dbOperate = new DBOperate();
			}
			// The database row goes first. The id is read before removal shifts the list, and a
			// failing delete leaves the list untouched.
			note.dbOperate.deleteRecord("note",
					((SentenceBean) note.sentences.get(position)).getId());
			note.sentences.remove(position);
			if (note.sentences.size() >= 1) {
				note.adapter.notifyDataSetChanged();
			} else {
				note.emptyLayout.showEmptyView();
			}
		} catch (Exception e) {

		}
	}
}
