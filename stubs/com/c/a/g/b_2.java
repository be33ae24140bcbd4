// Stands in for OkGo 2.x's HttpParams (obfuscated com.c.a.g.b_2): ordered key -> values, printed
// as "k=[v]&k2=[v2]" like the original.
package com.c.a.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each key's values in insertion order; put ignores a null key or value and, unless given a
 * false flag, replaces the key's earlier values.
 */
public class b_2 {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<String, List<String>>();

    /** put; a false isReplace adds the value beside the earlier ones */
    public void a(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<String>();
            urlParamsMap.put(key, values);
        }
        if (isReplace.length == 0 || isReplace[0]) {
            values.clear();
        }
        values.add(value);
    }

    public void a(String key, int value, boolean... isReplace) {
        a(key, String.valueOf(value), isReplace);
    }

    public void a(String key, long value, boolean... isReplace) {
        a(key, String.valueOf(value), isReplace);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return result.toString();
    }
}
