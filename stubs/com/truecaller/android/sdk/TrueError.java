// Stand-in for the Truecaller SDK (not served): why no profile was shared.
package com.truecaller.android.sdk;

public class TrueError {
    public static final int ERROR_TYPE_USER_DENIED = 2;
    private final int errorType;

    public TrueError(int errorType) { this.errorType = errorType; }
}
