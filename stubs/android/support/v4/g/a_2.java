// Stands in for the obfuscated name of the support library's ArrayMap (support-v4 25.3.1).
package android.support.v4.g;

import android.support.v4.util.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {

    public a_2(int capacity) {
        super(capacity);
    }
}
