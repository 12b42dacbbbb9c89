// Stand-in for the Phrase SDK (remote translations; not served): no translations are fetched,
// so the app's own string resources are used and a sync reports failure.
package com.phrase.android.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class Phrase {
    private static String localeCode;

    private Phrase() {}

    public static AppCompatDelegate getDelegate(Activity activity, AppCompatDelegate delegate) { return delegate; }

    public static Context wrapApplicationContext(Context context) { return context; }

    public static void setLocaleCode(String code) { localeCode = code; }

    public static String getLocaleCode() { return localeCode; }

    public static void updateTranslations(TranslationsSyncCallback callback) { callback.onFailure(); }
}
