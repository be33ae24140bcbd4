/*
 * Applies a picked language: the dialog index becomes fragment.languageIndex, the label shows the
 * matching name, and the index is saved under "translate", where initViews and configureRecognizer
 * read it back.
 */
package com.ixtenia.voaenglish.comment;

import android.content.DialogInterface;

import com.ixtenia.voaenglish.daily.Translator;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class LanguageSelectListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int item) {
        parent.fragment.languageIndex = item;
        parent.fragment.languageView.setText(Translator.languageNames[item]);
        SettingsPrefs.setInt("translate", item);
    }

    LanguageSelectListener(LanguagePickerClick languagepickerclick) {
        parent = languagepickerclick;
    }

    final LanguagePickerClick parent;
}
