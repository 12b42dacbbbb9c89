// Stand-in for Firebase Crashlytics (served, but it can't join the closure): keeps the user id, reports nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setUserId(String identifier) { userId = identifier; }
}
