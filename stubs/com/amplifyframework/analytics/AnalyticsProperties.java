// Stand-in for AWS Amplify analytics (not in the build): named property values.
package com.amplifyframework.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsProperties {
    private final Map<String, Object> properties;

    private AnalyticsProperties(Map<String, Object> properties) { this.properties = properties; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private final Map<String, Object> properties = new LinkedHashMap<>();

        public Builder add(String name, String value) { properties.put(name, value); return this; }

        public Builder add(String name, Double value) { properties.put(name, value); return this; }

        public AnalyticsProperties build() { return new AnalyticsProperties(new LinkedHashMap<>(properties)); }
    }
}
