/*
 * Flips VoaWord.ascending on each click and swaps timeTab's label and its open or close icon to
 * match. When an adapter exists, it then passes the current sortMode and the new flag to the
 * adapter's updateSort.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.Drawable;
import android.view.View;

class ExplainToggleListener implements View.OnClickListener {
    final VoaWord word;

    ExplainToggleListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onClick(View v) {
        if (word.ascending) {
            word.timeTab.setText("显示释义");
            Drawable icon = word.getResources().getDrawable(R.drawable.open);
            // setCompoundDrawables draws with the drawable's own bounds, which start at zero size,
            // so without setBounds the icon would not appear.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            word.timeTab.setCompoundDrawables(icon, null, null, null);
            word.ascending = false;
        } else {
            word.timeTab.setText("隐藏释义");
            Drawable icon = word.getResources().getDrawable(R.drawable.close);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            word.timeTab.setCompoundDrawables(icon, null, null, null);
            word.ascending = true;
        }
        if (word.adapter != null) {
            word.adapter.updateSort(word.sortMode, word.ascending);
        }
    }
}
