// Stand-in for the Phrase SDK (not served): the result of a translations sync.
package com.phrase.android.sdk;

public interface TranslationsSyncCallback {
    void onSuccess(boolean translationsChanged);

    void onFailure();
}
