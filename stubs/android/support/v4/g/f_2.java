// Stands in for the obfuscated name of the support library's LruCache (support-v4 25.3.1).
package android.support.v4.g;

import android.support.v4.util.LruCache;

public class f_2<K, V> extends LruCache<K, V> {

    public f_2(int maxSize) {
        super(maxSize);
    }

    /** get */
    public final V a(K key) {
        return get(key);
    }

    /** put */
    public final V a(K key, V value) {
        return put(key, value);
    }
}
