/*
 * Empties the translation fragment's input field when the attached view is clicked, leaving the
 * translation list untouched.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

/**
 * 清空翻译输入框 
 */
class ClearInputClickListener implements View.OnClickListener {
    final TranslateFragment fragment;

    ClearInputClickListener(TranslateFragment t) {
        this.fragment = t;
    }

    @Override
    public void onClick(View v) {
        fragment.inputText.setText("");
    }
}
