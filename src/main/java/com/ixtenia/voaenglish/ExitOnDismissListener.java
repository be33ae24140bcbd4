/*
 * Finishes the main screen's activity when a dialog is dismissed, skipping the call if the
 * activity is already finishing.
 */
package com.ixtenia.voaenglish;

import android.content.DialogInterface;

class ExitOnDismissListener implements DialogInterface.OnDismissListener {
    
    final ActivityMainHandler host;
    
    ExitOnDismissListener(ActivityMainHandler host){
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!host.activity.isFinishing()) {
            host.activity.finish();
        }
    }

}
