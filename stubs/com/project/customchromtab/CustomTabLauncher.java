// Stand-in for the in-house customchromtab module (not available): opens a URL in a Custom Tab
// through androidx.browser; links to the app's own host open in the app.
package com.project.customchromtab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabLauncher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public void openUrl(Context context, String url, CustomTabCallback callback, String appHost,
                            boolean openAppLinksInApp, int themeRes, Boolean showTitle,
                            boolean hideUrlBarOnScroll, int toolbarColor) {
            if (url == null || url.trim().isEmpty()) {
                callback.onUrlNotFound();
                return;
            }
            Uri uri = Uri.parse(url.trim());
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme()) || uri.getHost() == null) {
                callback.onInvalidUrl();
                return;
            }
            if (openAppLinksInApp && uri.getHost().equalsIgnoreCase(appHost)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
                if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
            if (CustomTabsClient.getPackageName(context, null) == null) {
                callback.onFallback(context, url);
                return;
            }
            CustomTabsIntent tab = new CustomTabsIntent.Builder()
                    .setToolbarColor(toolbarColor)
                    .setShowTitle(Boolean.TRUE.equals(showTitle))
                    .setUrlBarHidingEnabled(hideUrlBarOnScroll)
                    .build();
            if (!(context instanceof android.app.Activity)) tab.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tab.launchUrl(context, uri);
        }
    }
}
