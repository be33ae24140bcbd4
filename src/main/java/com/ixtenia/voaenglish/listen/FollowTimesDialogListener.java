/*
 * Saves the follow-times option chosen in a dialog, shows it in the owner's label, refreshes the
 * page through isPlainPage and closes the dialog.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class FollowTimesDialogListener implements DialogInterface.OnClickListener {
    final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
    FollowTimesDialogListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
        owner = page;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The stored value is the option's position, which also indexes followTimesOptions for the
        // label text.
        SettingsPrefs.setInt("follow_times", which);
        owner.followTimesLabel.setText(owner.followTimesOptions[which]);
        owner.isPlainPage();

        dialog.dismiss();
    }
}
