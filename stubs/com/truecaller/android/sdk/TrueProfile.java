// Stand-in for the Truecaller SDK (not served): a shared profile (sent to the server with Gson).
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
