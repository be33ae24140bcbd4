/*
 * Applies a load outcome to RadioOnlineIndex on the handler's thread. Message 1, posted by
 * RadioLoader after menuRadios is set, shows the content and refreshes the list. Message 2 shows
 * the error state with a toast, and other codes are ignored.
 */
package com.ixtenia.voaenglish;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.voaenglish.util.ToastHelper;

class RadioIndexHandler extends Handler {
    final RadioOnlineIndex index;

    RadioIndexHandler(RadioOnlineIndex radioOnlineIndex) {
        this.index = radioOnlineIndex;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                index.emptyLayout.showContent();
                index.listAdapter.notifyDataSetChanged();
                break;
            case 2:
                index.emptyLayout.showError();
                ToastHelper.showToast(index, R.string.un_reach);
                break;
        }
        super.handleMessage(msg);
    }
}
