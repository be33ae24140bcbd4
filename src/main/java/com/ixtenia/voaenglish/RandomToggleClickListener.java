/*
 * Flips the stored word_random preference on each click and sets the given toggle icon to the new
 * state.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class RandomToggleClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    private final ImageView icon;
    
    RandomToggleClickListener(WordRecitePlay activity, ImageView icon){
        this.activity = activity;
        this.icon = icon;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // An unset preference counts as off here, the same default the word navigation code
            // reads, so the first click turns random order on.
            if (SettingsPrefs.getBoolean2("word_random", false)) {
                icon.setImageResource(R.drawable.ic_action_toggle_off);
                SettingsPrefs.setBoolean("word_random", false);
            } else {
                icon.setImageResource(R.drawable.ic_action_toggle_on);
                SettingsPrefs.setBoolean("word_random", true);
            }
        } catch (Exception e) {
        }

    }

}
