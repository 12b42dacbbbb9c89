// Stand-in for AWS Amplify analytics (not in the build): the identified user's profile.
package com.amplifyframework.analytics;

public final class UserProfile {
    private final String name, email;
    private final Location location;
    private final AnalyticsProperties customProperties;

    private UserProfile(Builder b) {
        name = b.name;
        email = b.email;
        location = b.location;
        customProperties = b.customProperties;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String name, email;
        private Location location;
        private AnalyticsProperties customProperties;

        public Builder name(String name) { this.name = name; return this; }

        public Builder email(String email) { this.email = email; return this; }

        public Builder location(Location location) { this.location = location; return this; }

        public Builder customProperties(AnalyticsProperties properties) { customProperties = properties; return this; }

        public UserProfile build() { return new UserProfile(this); }
    }

    public static final class Location {
        private final String country;

        private Location(String country) { this.country = country; }

        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            private String country;

            public Builder country(String country) { this.country = country; return this; }

            public Location build() { return new Location(country); }
        }
    }
}
