/*
 * Hides the delay icon and reveals the meaning and sentence views. This is the same change
 * WordPlayHandler makes on message 3.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {

    final WordRecitePlay activity;

    HidePanelClickListener(WordRecitePlay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delayIconView.setVisibility(View.GONE);
        activity.meaningView.setVisibility(View.VISIBLE);
        activity.sentenceView.setVisibility(View.VISIBLE);

    }

}
