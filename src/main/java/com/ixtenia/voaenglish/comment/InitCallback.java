/*
 * Init listener shared by the speech recognizer and its dialog; onInit ignores the code it
 * receives.
 */
package com.ixtenia.voaenglish.comment;

import com.iflytek.cloud.InitListener;

class InitCallback implements InitListener {

    public void onInit(int i) {
    }

    InitCallback(TranslateFragment fragment1) {
        super();
        fragment = fragment1;
    }

    final TranslateFragment fragment;
}
