/*
 * Base class for share helpers. It holds the application context and an optional ShareCallback.
 * shareImage wraps one image URI in an ACTION_SEND chooser, starts it, and then notifies the
 * callback.
 */
package com.ixlevio.documents.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class ShareHelper {

    protected ShareCallback callback;
    protected Context context;

    public ShareHelper(Context context) {
        // Keeping the application context means the chooser must be started with
        // FLAG_ACTIVITY_NEW_TASK below. Android requires that flag when startActivity is called
        // from a non-Activity context.
        this.context = context.getApplicationContext();
    }

    protected void notifyCallback() {
        if (callback != null) {
            callback.onShareDone();
        }
    }

    public void shareImage(Uri imageUri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.setType("image/*");
        Intent shareIntent = Intent.createChooser(share, "Share");
        // setFlags replaces all flags on the chooser intent, and addFlags then adds NEW_TASK. The
        // read grant lets the receiving app open the content URI.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
        // The callback fires as soon as the chooser is started, not after the user picks a target.
        notifyCallback();
    }

    public interface ShareCallback {
        void onShareDone();
    }

}
