package com.ixlevio.core.prefs;

import com.ixlevio.preferences.SharedPrefs;

/** Named preference files, served by {@link SharedPrefs}. */
public final class SharedPrefsHelper {

    private SharedPrefsHelper() {
    }

    public static SharedPrefs getInstance(String prefsFileName) {
        return SharedPrefs.getInstance(prefsFileName);
    }
}
