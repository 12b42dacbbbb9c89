/*
 * Binds the views of the deactivate-limit dialog layout: a RelativeLayout root holding a title, a
 * message, and two LocoBrandColorTextView actions. The inflate overloads all end in bind, which
 * looks up the four children in a fixed order and either builds the holder or throws with the name
 * of the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Immutable holder; all five references are set once in the private constructor and are never
 * reassigned.
 */
public final class DialogDeactivateLimitBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LocoBrandColorTextView cancelTv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final LocoBrandColorTextView okTv;

    @NonNull
    public final TextView titleTv;

    private DialogDeactivateLimitBinding(@NonNull RelativeLayout rootView,
            @NonNull LocoBrandColorTextView cancelTv, @NonNull TextView messageTv,
            @NonNull LocoBrandColorTextView okTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.messageTv = messageTv;
        this.okTv = okTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root has no parent until the
     * caller adds it.
     */
    @NonNull
    public static DialogDeactivateLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeactivateLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below, not by the inflater; a true value with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_deactivate_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires cancelTv, messageTv, okTv and titleTv to exist under rootView, checked in that
     * order.
     */
    @NonNull
    public static DialogDeactivateLimitBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Each failed lookup breaks out with id still set to the id just tried, which the code
        // after the block reports.
        missingId: {
            id = R.id.cancelTv;
            LocoBrandColorTextView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            // Reusing id before each lookup keeps it pointing at the current view, so the message
            // names the right one.
            id = R.id.messageTv;
            TextView messageTv = rootView.findViewById(id);
            if (messageTv == null) {
                break missingId;
            }

            id = R.id.okTv;
            LocoBrandColorTextView okTv = rootView.findViewById(id);
            if (okTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root must be a RelativeLayout or the
            // cast throws.
            return new DialogDeactivateLimitBinding((RelativeLayout) rootView, cancelTv, messageTv,
                    okTv, titleTv);
        }
        // Example: if okTv is absent, id still holds R.id.okTv, and the message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
