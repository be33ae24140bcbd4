// Stands in for the obfuscated name of the support library's AppCompatEditText (appcompat-v7 25.3.1).
package android.support.v7.widget;

import android.content.Context;

public class t_2 extends AppCompatEditText {

    public t_2(Context context) {
        super(context);
    }
}
