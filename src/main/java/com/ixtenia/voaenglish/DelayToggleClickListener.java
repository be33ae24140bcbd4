/*
 * Flips the stored word_delay preference on each click and sets the given toggle icon to show the
 * new state.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.ImageView;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class DelayToggleClickListener implements View.OnClickListener {
    
    final WordRecitePlay activity;
    
    private final ImageView icon;
    
    DelayToggleClickListener(WordRecitePlay activity, ImageView icon){
        this.activity = activity;
        this.icon = icon;
    }
    
    @Override
    public void onClick(View v) {
        try {
            // An unset preference counts as on, so the first click stores false and shows the off
            // icon. Any exception from the store or the icon is swallowed, and the click then has
            // no effect.
            if (SettingsPrefs.getBoolean2("word_delay", true)) {
                icon.setImageResource(R.drawable.ic_action_toggle_off);
                SettingsPrefs.setBoolean("word_delay", false);
            } else {
                icon.setImageResource(R.drawable.ic_action_toggle_on);
                SettingsPrefs.setBoolean("word_delay", true);
            }
        } catch (Exception e) {
        }

    }

}
