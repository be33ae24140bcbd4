/*
 * Stores the chosen gap option's position under "recite_gaps", shows its text from
 * oneLineGapOptions and closes the dialog. The stored value is the option index, so the first
 * option stores 0.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class WriteGapDialogListener implements DialogInterface.OnClickListener {
    final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
    WriteGapDialogListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
        owner = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsPrefs.setInt("recite_gaps", which);
        owner.gapsLabel.setText(owner.oneLineGapOptions[which]);
        dialog.dismiss();
    }
}
