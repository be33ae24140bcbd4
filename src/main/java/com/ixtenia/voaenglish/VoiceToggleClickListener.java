/*
 * Flips the stored word_voice preference on each click and sets the given toggle icon to the new
 * state.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class VoiceToggleClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    private final ImageView icon;
    
    VoiceToggleClickListener(WordRecitePlay activity, ImageView icon){
        this.activity = activity;
        this.icon = icon;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // An unset preference counts as on, as on the play screen. The icon and preference
            // change together.
            if (SettingsPrefs.getBoolean2("word_voice", true)) {
                // Any exception from the preference store or the icon update is swallowed, leaving
                // the click with no effect and no message.
                icon.setImageResource(R.drawable.ic_action_toggle_off);
                SettingsPrefs.setBoolean("word_voice", false);
            } else {
                icon.setImageResource(R.drawable.ic_action_toggle_on);
                SettingsPrefs.setBoolean("word_voice", true);
            }
        } catch (Exception e) {
        }

    }

}
