// Stands in for the UT analytics SDK's UTHitBuilders (com.ut.mini; not served).
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects the event name and properties into one returned map.
 */
public class UTHitBuilders {

    public static class UTCustomHitBuilder {

        private final Map<String, String> hit = new HashMap<String, String>();

        public UTCustomHitBuilder(String eventName) {
            hit.put("event", eventName);
        }

        public UTCustomHitBuilder setProperties(Map<String, String> properties) {
            if (properties != null) {
                hit.putAll(properties);
            }
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
