/*
 * Copy action of the row popup: closes the popup, then puts fragment.currentText, the text the
 * last showPopupMenu call stored, on the clipboard.
 */
package com.ixtenia.voaenglish.comment;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class CopyPopupClick implements View.OnClickListener {

    @SuppressLint("NewApi")
	public void onClick(View view) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        AppUtils.copyToClipboard(fragment.getActivity(), fragment.currentText);
    }

    CopyPopupClick(TranslateFragment fragment) {
    super();
        this.fragment = fragment;
    }

    final TranslateFragment fragment;
}
