/*
 * Shares images through the system chooser. share loads each URI from the subclass's getImageUris
 * as a bitmap with Glide, saves every loaded bitmap through CameraFileHelper, and passes the saved
 * URI to shareImage. Every successful load starts its own share, so three URIs can open three
 * choosers. Once allLoaded is true, share skips loading and shares fallbackUri instead.
 */
package com.ixlevio.documents.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlevio.core.ui.CameraFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class GlideShareHelper extends ShareHelper {

    protected boolean allLoaded;
    private int imageCount;

    private Uri fallbackUri;
    protected List<File> imageFiles = new ArrayList<>();
    /**
     * Starts at -1; onBitmapLoaded compares it with imageCount - 1 to decide allLoaded.
     */
    final int[] loadedIndex = {-1};

    public GlideShareHelper(Context context) {
        super(context);
    }

    protected abstract List<Uri> getImageUris();

    public void share() {
        // imageCount comes from this first call, while the null check and the loop call
        // getImageUris again. Implementations should therefore return the same list on each call.
        imageCount = getImageUris().size();
        if (getImageUris() != null && !allLoaded) {
            for (Uri imageUri : getImageUris()) {
                com.bumptech.glide.Glide.with(context).asBitmap().load(imageUri).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's normal handling. A URI
                        // that fails to load simply produces no share.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false also lets Glide deliver the bitmap to the target; the
                        // sharing itself is driven from here.
                        GlideShareHelper.this.onBitmapLoaded(resource);
                        return false;
                    }
                }).submit();
            }
        } else {
            super.shareImage(fallbackUri);
        }
    }

    private void onBitmapLoaded(Bitmap bitmap) {
        // allLoaded becomes true when loadedIndex[0] equals the last index. For example, with
        // three images, loadedIndex[0] must be 2.
        allLoaded = loadedIndex[0] == imageCount - 1;
        shareImage(CameraFileHelper.saveBitmap(bitmap));
    }

}
