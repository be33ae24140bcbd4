/*
 * Each click adds 0.5 sp to fontSet.fontSize, with no upper limit, and applies it to the preview
 * text.
 */
package com.ixtenia.voaenglish.more;

import android.view.View;

class FontSizeUpListener implements View.OnClickListener {
    final FontSet fontSet;

    FontSizeUpListener(FontSet fontSet) {
        this.fontSet = fontSet;
    }

    @Override
    public void onClick(View v) {
        fontSet.fontSize = (float) (fontSet.fontSize + 0.5);
        fontSet.previewText.setTextSize(fontSet.fontSize);
    }
}
