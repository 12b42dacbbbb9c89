// Stand-in for the Truecaller SDK (not served). getUserProfile opens the Truecaller app's consent screen for a result
// (request SHARE_PROFILE_REQUEST_CODE); there is no Truecaller app here to share a profile, so the result handed back
// to onActivityResultObtained always reports the user's refusal to the callback given at init.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public final class TruecallerSDK {
    public static final int SHARE_PROFILE_REQUEST_CODE = 100;
    private static TruecallerSDK instance;
    private final ITrueCallback callback;

    private TruecallerSDK(ITrueCallback callback) {
        this.callback = callback;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope.callback);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) throw new IllegalStateException("TruecallerSDK is not initialised");
        return instance;
    }

    public static void clear() { instance = null; }

    public boolean isUsable() { return true; }

    public void getUserProfile(Activity activity) {
        Intent consent = new Intent("com.truecaller.android.sdk.PARTNER_VERIFICATION").setPackage("com.truecaller");
        activity.startActivityForResult(consent, SHARE_PROFILE_REQUEST_CODE);
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_USER_DENIED));
        return true;
    }
}
