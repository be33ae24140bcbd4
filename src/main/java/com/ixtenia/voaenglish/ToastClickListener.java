/*
 * Shows a short toast with the position fixed at construction, so position 3 shows "position:3"
 * whichever view is clicked.
 */
package com.ixtenia.voaenglish;

import android.view.View;
import android.widget.Toast;

class ToastClickListener implements View.OnClickListener {
    final TouchPick pick;
    private final int position;

    ToastClickListener(TouchPick touchPick, int pos) {
        this.pick = touchPick;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(pick, "position:" + position, Toast.LENGTH_SHORT).show();
    }
}
