// Stand-in for the Truecaller SDK (not served): there is no Truecaller app to share a profile, so
// getInstance() fails until a test calls initForTest, and a result reports a profile only if the test gave one.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public final class TruecallerSDK {
    private static TruecallerSDK instance;
    private final ITrueCallback callback;
    private final TrueProfile profile;

    private TruecallerSDK(ITrueCallback callback, TrueProfile profile) {
        this.callback = callback;
        this.profile = profile;
    }

    /** Test hook: the SDK answers through callback, sharing profile (null: the user shares none). */
    public static void initForTest(ITrueCallback callback, TrueProfile profile) {
        instance = new TruecallerSDK(callback, profile);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) throw new IllegalStateException("TruecallerSDK is not initialised");
        return instance;
    }

    public static void clear() { instance = null; }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && profile != null) callback.onSuccessProfileShared(profile);
        else callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_USER_DENIED));
        return true;
    }
}
