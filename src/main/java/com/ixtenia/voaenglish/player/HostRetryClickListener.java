/*
 * Click handler that, like HostClickListener, responds to a click by calling the host's
 * exitActivity.
 */
package com.ixtenia.voaenglish.player;

import android.view.View;

class HostRetryClickListener implements View.OnClickListener {
    final ThemedActivity host;

    HostRetryClickListener(ThemedActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.exitActivity();
    }
}
