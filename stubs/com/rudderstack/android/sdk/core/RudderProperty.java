// Stand-in for the RudderStack Android SDK (not served by any registry): event properties kept in a map.
package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RudderProperty {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    public RudderProperty putValue(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return properties.toString();
    }
}
