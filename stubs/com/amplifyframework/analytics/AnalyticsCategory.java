// Stand-in for AWS Amplify analytics (not in the build): keeps the user, global properties and
// the events recorded while enabled; flushEvents drops them, as nothing is sent anywhere.
package com.amplifyframework.analytics;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsCategory {
    private boolean enabled;
    private String userId;
    private UserProfile userProfile;
    private final List<AnalyticsProperties> globalProperties = new ArrayList<>();
    private final List<AnalyticsEvent> pendingEvents = new ArrayList<>();

    public synchronized void enable() { enabled = true; }

    public synchronized void identifyUser(String userId, UserProfile profile) {
        this.userId = userId;
        userProfile = profile;
    }

    public synchronized void registerGlobalProperties(AnalyticsProperties properties) { globalProperties.add(properties); }

    public synchronized void recordEvent(AnalyticsEvent event) { if (enabled) pendingEvents.add(event); }

    public synchronized void flushEvents() { pendingEvents.clear(); }
}
