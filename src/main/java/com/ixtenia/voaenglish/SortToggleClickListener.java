/*
 * Switches the word list between sortMode 0 and 1 and updates the button's icon and label and the
 * letter index bar. It then re-sorts and rebuilds the list.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.Drawable;
import android.view.View;

class SortToggleClickListener implements View.OnClickListener {
    
    final WordRecite activity;
    
    SortToggleClickListener(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 hides bladeView and mode 0 shows it; any value other than 0 switches to 0.
        if (activity.sortMode == 0) {
            activity.sortMode = 1;
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_date);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.dateSortView.setCompoundDrawables(drawable, null,
                    null, null);
            activity.dateSortView.setText("字母排序");
            activity.bladeView.setVisibility(View.GONE);
        } else {
            activity.sortMode = 0;
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_date_blue);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.dateSortView.setCompoundDrawables(drawable, null,
                    null, null);
            activity.dateSortView.setText("日期排序");
            activity.bladeView.setVisibility(View.VISIBLE);
        }
       
        // With no adapter yet, only the mode changes, and the initial load sorts with it later.
        // Otherwise message 1 makes WordReciteHandler build a new index bar and adapter for the
        // new mode.
        if (activity.wordAdapter != null) {
            activity.sortAndCountLetters();
            activity.handler5.sendEmptyMessage(1);
        }
    }

}
