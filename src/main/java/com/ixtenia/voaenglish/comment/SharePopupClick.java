/*
 * Share action of the row popup: closes the popup and, when currentText is non-empty, opens the
 * system chooser for a plain-text ACTION_SEND. The intent carries the text, with the share_subject
 * string as subject and share_title as the chooser title.
 */
package com.ixtenia.voaenglish.comment;

import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.ResourceUtil;

class SharePopupClick implements View.OnClickListener {

    public void onClick(View view) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        try {
            // Null or empty currentText opens nothing; exceptions from building or starting the
            // chooser are caught and the click ends quietly.
            if (fragment.currentText != null && fragment.currentText.length() >= 1) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain");
                String shareSubject = ResourceUtil
                        .getString3(R.string.share_subject);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.currentText);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(Intent.createChooser(shareIntent,
                        ResourceUtil.getString3(R.string.share_title)));
            }
        } catch (Exception e) {

        }

    }

    SharePopupClick(TranslateFragment fragment) {
    super();
        this.fragment = fragment;
    }

    final TranslateFragment fragment;
}
