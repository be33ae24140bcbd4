/*
 * Passes each received string to receiveString, an empty method that subclasses can override.
 */
package com.ixtenia.voaenglish.util;

import android.webkit.ValueCallback;

class StringValueCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        receiveString(value);
    }

    public void receiveString(String value) {

    }
}
