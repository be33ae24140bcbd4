/*
 * Finishes the main screen's activity when a dialog is cancelled; the isFinishing check keeps
 * finish from being called a second time.
 */
package com.ixtenia.voaenglish;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    
    final ActivityMainHandler host;
    
    ExitOnCancelListener(ActivityMainHandler host){
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!host.activity.isFinishing()) {
            host.activity.finish();
        }
    }

}
