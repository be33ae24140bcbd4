/*
 * Cancels VoaWord's current dialog on click and does nothing when none is set. Cancelling also
 * runs any cancel listener before dismissing.
 */
package com.ixtenia.voaenglish;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final VoaWord word;

    DismissClickListener(VoaWord voaWord) {
        this.word = voaWord;
    }

    @Override
    public void onClick(View v) {
        if (word.dialog != null) {
            word.dialog.cancel();
        }
    }
}
