/*
 * On a long press of a note row, it asks ActivityNote to show the delete dialog for that position.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;
import android.widget.AdapterView;

class NoteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ActivityNote note;

    NoteItemLongClickListener(ActivityNote note) {
        this.note = note;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        note.showDeleteDialog(position);
        // Returning true consumes the long press, so the list does not also fire a normal item
        // click.
        return true;
    }
}
