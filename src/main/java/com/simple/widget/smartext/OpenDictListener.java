/*
 * On click, closes the word dialog first and then opens a dictionary app chosen by the dictType
 * fixed at construction.
 */
package com.simple.widget.smartext;

import android.content.Context;
import android.view.View;

import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.AppUtils;

class OpenDictListener implements View.OnClickListener {

    private final SmartTextView view;
    private final int dictType;
    private final Context context;

    OpenDictListener(SmartTextView view, int dictType, Context context) {
        this.view = view;
        this.dictType = dictType;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (view.wordDialog != null) {
            view.wordDialog.cancel();
        }

        // Type 1 opens the app in CHINA_DICT_APP and type 2 the one in ENGLISH_DICT_APP; any other
        // value only closes the dialog.
        if (dictType == 1) {
            AppUtils.openGame(context, AppConstants.CHINA_DICT_APP, "现代汉语词典", "china_dict", false);
        } else if (dictType == 2) {
            AppUtils.openGame(context, AppConstants.ENGLISH_DICT_APP, "英汉字典", "english_dict", false);
        }
    }
}
