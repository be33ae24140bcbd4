/*
 * Click handler that opens a fixed download address in the host's activity through
 * AppUtils.openUrl.
 */
package com.ixtenia.voaenglish;

import android.view.View;

import com.ixtenia.voaenglish.util.AppUtils;

class DownloadClickListener implements View.OnClickListener {
    
    final ActivityMainHandler host;
    
    DownloadClickListener(ActivityMainHandler host){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openUrl(host.activity, "http://downloads.example/EnglishRadio.apk");
    }

}
