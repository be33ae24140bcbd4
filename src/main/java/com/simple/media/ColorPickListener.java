/*
 * Applies a picked color to the lyric view's highlighted text, saves it under TEXT_COLOR, then
 * closes the settings popup if one is open.
 */
package com.simple.media;

import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;
import com.ixtenia.widget.OnItemSelectedListener;

class ColorPickListener implements OnItemSelectedListener {
    final PlayLockScreen screen;

    ColorPickListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(int color) {
        screen.lyricView.setHighLightTextColor(color);
        PrefsUtil.put(PrefKeys.TEXT_COLOR, color);
        // settingLayout may be null when the pick comes in, so the dismiss is guarded.
        if (screen.settingLayout != null) {
            screen.settingLayout.dismiss();
        }
    }
}
