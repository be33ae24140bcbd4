/*
 * Applies lookup results and save requests to the view on the handler's thread. Message 110 fills
 * the label and the two pronunciation buttons from a WordEntry and may auto-play one of them.
 * Messages 112 and 113 show failure text, and message 1 stores the selected word with the shown
 * meaning and both button texts. The explained flag set by 110 decides whether a later 1 saves the
 * label as the meaning.
 */
package com.simple.widget.smartext;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.SettingsPrefs;

class SmartTextHandler extends Handler {

    private final SmartTextView view;

    SmartTextHandler(SmartTextView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Each failure case only swaps the label text and ignores errors, for example when the
            // label is gone.
            case 112:
                try {
                    view.labelView.setText(R.string.look_up_detail_failure);
                } catch (Exception e) {
                }
                break;
            case 113:
                try {
                    view.labelView.setText(R.string.network_error_tips);
                } catch (Exception e) {
                }
                break;
            case 110:
                try {
                    // Marks the label as holding a real translation so that message 1 saves it;
                    // 112 and 113 leave the flag as it was.
                    view.explained = true;
                    WordEntry wordEntry = (WordEntry) msg.obj;
                    view.labelView.setGravity(Gravity.LEFT);
                    // Local word data splits meanings with ";\n", so "a;\nb" is shown as "a; b" on
                    // one line before passing through AppUtils.toTraditionalIfNeeded.
                    view.labelView.setText(AppUtils.toTraditionalIfNeeded(wordEntry.getPhonetic().replace(";\n", "; ")));
                    if (AppUtils.isNotBlank(wordEntry.getSynonyms())) {
                        // Synonyms holds the US phonetic and Example the UK one, so dictButton
                        // shows US and translateButton shows UK. Each button is hidden when its
                        // text is blank.
                        view.dictButton.setVisibility(View.VISIBLE);
                        view.dictButton.setText("美 /" + wordEntry.getSynonyms() + " /");
                    } else {
                        view.dictButton.setVisibility(View.GONE);
                    }

                    if (AppUtils.isNotBlank(wordEntry.getExample())) {
                        view.translateButton.setVisibility(View.VISIBLE);
                        view.translateButton.setText("英 /" + wordEntry.getExample() + " /");
                    } else {
                        view.translateButton.setVisibility(View.GONE);
                    }

                    //自动发音
                    if (SettingsPrefs.getBoolean2(
                            "auto_play", true)) {
                        int type = SettingsPrefs.getInt2(
                                "media_type", 0);
                        // With auto_play on (its default is true), media_type 1 clicks dictButton,
                        // and any other value, including the default 0, clicks translateButton.
                        // Whatever listener that button carries then runs at once.
                        if (type == 1) {
                            view.dictButton.performClick();
                        } else {
                            view.translateButton.performClick();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    WordUserLearn wordUserLearn = new WordUserLearn();
                    wordUserLearn.setWord(view.selectedWord);

                    // Until message 110 has arrived, the label text is not saved, and the meaning
                    // is stored as empty.
                    if (view.explained) {
                        wordUserLearn.setWordZh(view.labelView.getText().toString());
                    } else {
                        wordUserLearn.setWordZh("");
                    }
                    // Both button texts are saved as they stand, including their "英 /" and "美 /"
                    // prefixes.
                    wordUserLearn.setYbEn(view.translateButton.getText().toString());
                    wordUserLearn.setYb(view.dictButton.getText().toString());
                    //添加新单词
                    DBOperate dbOperate = new DBOperate();
                    dbOperate.insertNewWord(wordUserLearn, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // The base Handler method still runs for every message, including codes this switch
        // ignores.
        super.handleMessage(msg);
    }
}
