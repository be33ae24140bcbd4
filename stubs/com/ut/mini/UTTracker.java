// Stands in for the UT analytics SDK's UTTracker (com.ut.mini; not served): no-op.
package com.ut.mini;

import java.util.Map;

public class UTTracker {

    public void send(Map<String, String> hit) {
    }
}
