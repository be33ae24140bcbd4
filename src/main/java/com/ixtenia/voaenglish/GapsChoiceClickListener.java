/*
 * Applies the gap picked in a list dialog. The index which selects a value from gapChoices, and
 * that value is saved, used for playback timing and shown.
 */
package com.ixtenia.voaenglish;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class GapsChoiceClickListener implements DialogInterface.OnClickListener {
    
    final WordRecitePlay activity;
    
    GapsChoiceClickListener(WordRecitePlay activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsPrefs.setInt("word_gaps", activity.gapChoices[which]);
        // Seconds become milliseconds for the handler delays; for example, a choice of 3 gives
        // 3000.
        activity.delayMillis = activity.gapChoices[which] * 1000;
        activity.gapValueView.setText(String.format(ResourceUtil.getString3(R.string.settings_word_circle_gap_des), activity.gapChoices[which]));
        dialog.dismiss();
    }
}
