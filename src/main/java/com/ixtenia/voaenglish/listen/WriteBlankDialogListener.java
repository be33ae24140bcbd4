/*
 * Saves the blank percentage chosen in a dialog, shows it on the label and closes the dialog.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class WriteBlankDialogListener implements DialogInterface.OnClickListener {
	final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
	WriteBlankDialogListener(com.ixtenia.voaenglish.listen.ModelWriteRead page){
		owner = page;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The option text loses its "%" and is parsed, so "30%" stores 30. Text that is not a
		// number throws before the label changes.
		SettingsPrefs.setInt("write_blank", Integer.parseInt(owner.gapOptions[which].replace("%", "")));
		owner.blankLabel.setText(owner.gapOptions[which]);
		dialog.dismiss();
	}
}
