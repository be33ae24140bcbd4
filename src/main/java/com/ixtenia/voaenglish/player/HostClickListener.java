/*
 * Click handler that asks the themed host activity to exit through its exitActivity method.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class HostClickListener implements View.OnClickListener {
    final ThemedActivity host;

    HostClickListener(ThemedActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.exitActivity();
    }
}
