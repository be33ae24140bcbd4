/*
 * On a pick in the font list, it shows control.fontTypes[which], stores the index under
 * "font_type" and closes the dialog. Here dialog must not be null.
 */
package com.ixtenia.voaenglish.more;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class FontTypeDialogListener implements DialogInterface.OnClickListener {
    final LearnPlayControl control;

    FontTypeDialogListener(LearnPlayControl control) {
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        control.fontTypeText.setText(control.fontTypes[which]);
        SettingsPrefs.setInt("font_type", which);
        dialog.dismiss();
    }
}
