// Stand-in for the in-house customchromtab module (not available): what the launcher reports.
package com.project.customchromtab;

import android.content.Context;

public interface CustomTabCallback {
    void onUrlNotFound();

    void onFallback(Context context, String url);

    void onInvalidUrl();
}
