/*
 * Wraps a card-rooted banner view and checks that its banner image and close image exist before
 * exposing them as fields. bind is the only factory, and it requires the given view to be the
 * CardView itself.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.boxbash.R;

public final class BannerBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final AppCompatImageView closeImage;

    private BannerBinding(@NonNull CardView rootView, @NonNull AppCompatImageView bannerImage,
            @NonNull AppCompatImageView closeImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.closeImage = closeImage;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // id always holds the ID being checked. On a break it names the first missing view;
        // lookups run in field order, and later ones are skipped.
        int id;
        missingId: {
            id = R.id.iv_banner_image;
            AppCompatImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a CardView.
            return new BannerBinding((CardView) rootView, bannerImage, closeImage);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
