/*
 * Opens a dialog listing Translator.languageNames when the language label is tapped.
 * LanguageSelectListener handles the pick and reaches the fragment through this object's fragment
 * field.
 */
package com.ixtenia.voaenglish.comment;

import android.app.AlertDialog;
import android.view.View;

import com.ixtenia.voaenglish.daily.Translator;

class LanguagePickerClick implements View.OnClickListener {


    public void onClick(View arg0) {
        AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).setItems(
                Translator.languageNames,new LanguageSelectListener(this)).create();
        dialog.show();
    }

    LanguagePickerClick(TranslateFragment fragment1) {
        super();
        fragment = fragment1;
    }

    final TranslateFragment fragment;
}
