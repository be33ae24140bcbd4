// Stands in for the obfuscated name of the support library's AlertDialog.Builder (appcompat-v7
// 25.3.1): the short builder calls hand on to the real ones.
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class p_2 extends AlertDialog.Builder {

    public p_2(Context context) {
        super(context);
    }

    /** setTitle */
    public p_2 a(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setItems */
    public p_2 a(CharSequence[] items, DialogInterface.OnClickListener listener) {
        setItems(items, listener);
        return this;
    }

    /** setSingleChoiceItems */
    public p_2 a(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        setSingleChoiceItems(items, checkedItem, listener);
        return this;
    }

    /** create */
    public AlertDialog b() {
        return create();
    }
}
