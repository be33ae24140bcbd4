/*
 * Dialog button handler that opens the system app-details settings screen for this app's own
 * package, addressed by a package: URI. If starting the activity throws, a long toast is shown
 * instead.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class AppSettingsClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    AppSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            // The button index is ignored, so every button wired to this listener opens settings.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Throwable e) {
            ToastHelper.showLongToast(context, "跳转失败,请手动打开权限管理");
        }

    }
}
