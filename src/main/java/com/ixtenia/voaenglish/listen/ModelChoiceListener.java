/*
 * Applies the write-mode choice from a dialog. It dismisses the dialog, stores the chosen index
 * under "model_write", sets writeMode and the title from modeNames, and then reloads the sentence.
 */
package com.ixtenia.voaenglish.listen;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.util.SettingsPrefs;

class ModelChoiceListener implements DialogInterface.OnClickListener {
	final ModelWriteRead model;

	ModelChoiceListener(ModelWriteRead modelWriteRead) {
		this.model = modelWriteRead;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
			SettingsPrefs.setInt("model_write", which);
			model.writeMode = which;
			model.titleView3.setText(model.modeNames[model.writeMode]);
		} catch (Exception e) {
			SettingsPrefs.setInt("model_write", 0);
			model.writeMode = 0;
			model.titleView3.setText(model.modeNames[model.writeMode]);
		}
		model.loadSentence();

	}
}
