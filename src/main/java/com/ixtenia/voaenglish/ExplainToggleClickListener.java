/*
 * Switches the word list between two states on each click. It keeps a label, its left icon and the
 * activity's sortAscending flag in step, then passes the new flag to the list adapter.
 */
package com.ixtenia.voaenglish;

import android.graphics.drawable.Drawable;
import android.view.View;

class ExplainToggleClickListener implements View.OnClickListener {
    
    final WordRecite activity;
    
    ExplainToggleClickListener(WordRecite activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sortAscending) {
            activity.hideMeaningView.setText("显示释义");
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_visibility);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set here to draw it at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.hideMeaningView.setCompoundDrawables(drawable, null, null, null);
            activity.sortAscending = false;
        } else {
            activity.hideMeaningView.setText("隐藏释义");
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_action_visibility_off);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.hideMeaningView.setCompoundDrawables(drawable, null, null, null);
            activity.sortAscending = true;
        }
        // The adapter does not exist until the first load succeeds. The flag is still stored, and
        // WordReciteHandler hands it to the adapter when it creates one.
        if (activity.wordAdapter != null) {
            activity.wordAdapter.updateSort(activity.sortMode, activity.sortAscending);
        }
    }

}
