// Stands in for the share SDK's Platform (obfuscated cn.b.a.c_2): sends the share to the
// platform's app with ACTION_SEND and answers through the listener.
package cn.b.a;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Sends the share as a plain-text ACTION_SEND to the platform's package; a missing package or
 * failed start reports an error to the listener, else an empty completion.
 */
public class c_2 {

    /** Platform.ACTION_SHARE */
    static final int ACTION_SHARE = 9;

    final String name;
    final String packageName;
    private e_2 listener;

    c_2(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    /** setPlatformActionListener */
    public void a(e_2 listener) {
        this.listener = listener;
    }

    /** share */
    public void a(d_2 params) {
        try {
            h_2.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (listener != null) {
                listener.a(this, ACTION_SHARE, new Throwable(name + "ClientNotExistException"));
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", params.texts()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            h_2.context.startActivity(intent);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.a(this, ACTION_SHARE, e);
            }
            return;
        }
        if (listener != null) {
            listener.a(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
