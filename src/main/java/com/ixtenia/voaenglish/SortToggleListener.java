/*
 * Switches VoaWord between sortMode 0 and 1 on each click, updating alphaTab's icon and label and
 * showing bladeView only in mode 0. When an adapter exists, it rebuilds the sections and posts
 * message 1, which makes WordHandler build a new indexer and adapter for the new mode.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.Drawable;
import android.view.View;

class SortToggleListener implements View.OnClickListener {
    final VoaWord word;

    SortToggleListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0 goes back to 0.
        if (word.sortMode == 0) {
            word.sortMode = 1;
            Drawable icon = word.getResources().getDrawable(R.drawable.ic_menu_24);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            word.alphaTab.setCompoundDrawables(icon, null, null, null);
            word.alphaTab.setText("字母排序");
            word.bladeView.setVisibility(View.GONE);
        } else {
            word.sortMode = 0;
            Drawable icon = word.getResources().getDrawable(R.drawable.ic_action_clock);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            word.alphaTab.setCompoundDrawables(icon, null, null, null);
            word.alphaTab.setText("日期排序");
            word.bladeView.setVisibility(View.VISIBLE);
        }
        if (word.adapter != null) {
            word.buildSections();
            word.handler.sendEmptyMessage(1);
        }
    }
}
