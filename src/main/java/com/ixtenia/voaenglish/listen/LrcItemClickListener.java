/*
 * Tapping a row plays that line; the adapter position is passed straight to playAtLine as the line
 * index.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;
import android.widget.AdapterView;

class LrcItemClickListener implements AdapterView.OnItemClickListener {
    final ModelFollowRead model;

    LrcItemClickListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        model.playAtLine(position);
    }

}
