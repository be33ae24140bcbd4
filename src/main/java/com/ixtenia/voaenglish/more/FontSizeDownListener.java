package com.ixtenia.voaenglish.more;

import android.view.View;

class FontSizeDownListener implements View.OnClickListener {
    final FontSet fontSet;

    FontSizeDownListener(FontSet fontSet) {
        this.fontSet = fontSet;
    }

    @Override
    public void onClick(View v) {
        // Each click subtracts 0.5 sp, as long as the size stays above zero.
        if (fontSet.fontSize - 0.5 <= 0) {
            return;
        }
        fontSet.fontSize = (float) (fontSet.fontSize - 0.5);
        fontSet.previewText.setTextSize(fontSet.fontSize);
    }
}
