/*
 * Click handler that only dismisses the given speed dialog, leaving the current speed and the
 * saved preference untouched.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final BasePlayerActivity player;
    private final SpeedDialog dialog;

    DialogCancelListener(BasePlayerActivity player, SpeedDialog dialog) {
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
