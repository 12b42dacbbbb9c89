/*
 * Binds the vehicle call-to-action view: a ConstraintLayout root with a CardView, a Lottie
 * animation view and six LinearLayouts. The inflate overloads create view_vehicle_cta and pass its
 * root to bind. bind checks eight ids in a fixed order, then builds the holder or throws with the
 * name of the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevio.R;

/**
 * Immutable holder; the eight child references and the root are set once in the private
 * constructor.
 */
public final class VehicleCtaBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every child field is looked up by id in bind; none is taken from the root directly.
     */
    @NonNull
    public final CardView dashCardView;

    @NonNull
    public final LinearLayout dashViewLl;

    @NonNull
    public final LinearLayout eta;

    @NonNull
    public final LinearLayout llCtaRoot;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final LinearLayout navigate;

    @NonNull
    public final LinearLayout nearestVehicle;

    @NonNull
    public final LinearLayout shareLocation;

    private VehicleCtaBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView dashCardView, @NonNull LinearLayout dashViewLl,
            @NonNull LinearLayout eta, @NonNull LinearLayout llCtaRoot,
            @NonNull LottieAnimationView lottieAnimation, @NonNull LinearLayout navigate,
            @NonNull LinearLayout nearestVehicle, @NonNull LinearLayout shareLocation) {
        this.rootView = rootView;
        this.dashCardView = dashCardView;
        this.dashViewLl = dashViewLl;
        this.eta = eta;
        this.llCtaRoot = llCtaRoot;
        this.lottieAnimation = lottieAnimation;
        this.navigate = navigate;
        this.nearestVehicle = nearestVehicle;
        this.shareLocation = shareLocation;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the returned root stays detached.
     */
    @NonNull
    public static VehicleCtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches; when attachToParent is true, addView needs a non-null
     * parent.
     */
    @NonNull
    public static VehicleCtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters from it even though attaching
        // is deferred.
        View root = inflater.inflate(R.layout.view_vehicle_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order: dash_card_view, dash_view_ll, eta, ll_cta_root, lottie_animation, navigate,
     * nearest_vehicle, share_location.
     */
    @NonNull
    public static VehicleCtaBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Each break skips the remaining lookups and the return, leaving id at the view that was
        // not found.
        missingId: {
            id = R.id.dash_card_view;
            CardView dashCardView = rootView.findViewById(id);
            if (dashCardView == null) {
                break missingId;
            }

            id = R.id.dash_view_ll;
            LinearLayout dashViewLl = rootView.findViewById(id);
            if (dashViewLl == null) {
                break missingId;
            }

            id = R.id.eta;
            LinearLayout eta = rootView.findViewById(id);
            if (eta == null) {
                break missingId;
            }

            id = R.id.ll_cta_root;
            LinearLayout llCtaRoot = rootView.findViewById(id);
            if (llCtaRoot == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = rootView.findViewById(id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.navigate;
            LinearLayout navigate = rootView.findViewById(id);
            if (navigate == null) {
                break missingId;
            }

            id = R.id.nearest_vehicle;
            LinearLayout nearestVehicle = rootView.findViewById(id);
            if (nearestVehicle == null) {
                break missingId;
            }

            id = R.id.share_location;
            LinearLayout shareLocation = rootView.findViewById(id);
            if (shareLocation == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the root must be a
            // ConstraintLayout or the cast throws.
            return new VehicleCtaBinding((ConstraintLayout) rootView, dashCardView, dashViewLl, eta,
                    llCtaRoot, lottieAnimation, navigate, nearestVehicle, shareLocation);
        }
        // Example: with lottie_animation absent, the first four lookups succeed, id holds
        // R.id.lottie_animation, and its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
