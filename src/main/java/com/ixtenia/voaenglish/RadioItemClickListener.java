/*
 * Opens TEDStudy for the tapped radio entry, passing the entry as "bean" together with the index's
 * newsType, then applies the entry animation.
 */
package com.ixtenia.voaenglish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.listen.TEDStudy;

import java.io.Serializable;

class RadioItemClickListener implements AdapterView.OnItemClickListener {
    final RadioOnlineIndex index;

    RadioItemClickListener(RadioOnlineIndex radioOnlineIndex) {
        this.index = radioOnlineIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(index, TEDStudy.class);
        // The element at the clicked position must be Serializable, or the cast throws before the
        // activity starts.
        intent.putExtra("bean", (Serializable) index.menuRadios.get(position));
        intent.putExtra("newsType", index.newsType);
        index.startActivity(intent);
        index.applyEnterAnimation();
    }
}
