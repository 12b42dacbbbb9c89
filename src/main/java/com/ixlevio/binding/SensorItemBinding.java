/*
 * Binds a sensor info list item: two icons and two text views inside a ConstraintLayout root,
 * which is also exposed as rootLayout. inflate creates item_sensor_info and passes its root to
 * bind. bind casts the root first, then looks up four ids in order, and throws with the first
 * missing id's name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

/**
 * Immutable holder; rootView and rootLayout refer to the same ConstraintLayout.
 */
public final class SensorItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id; bind fills it from the root view itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView sensorCautionIconIv;

    @NonNull
    public final ImageView sensorInfoIconIv;

    @NonNull
    public final TextView sensorNameTv;

    @NonNull
    public final TextView sensorValueTv;

    private SensorItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView sensorCautionIconIv,
            @NonNull ImageView sensorInfoIconIv, @NonNull TextView sensorNameTv,
            @NonNull TextView sensorValueTv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.sensorCautionIconIv = sensorCautionIconIv;
        this.sensorInfoIconIv = sensorInfoIconIv;
        this.sensorNameTv = sensorNameTv;
        this.sensorValueTv = sensorValueTv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must supply layout parameters when adding the root.
     */
    @NonNull
    public static SensorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; attaching is done by addView only when asked, and then parent
     * must be non-null.
     */
    @NonNull
    public static SensorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sensor_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a ConstraintLayout that contains the four sensor views.
     */
    @NonNull
    public static SensorItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException rather than the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // From here on, each lookup sets id first, so a break reports the view that was being
            // sought.
            id = R.id.sensor_caution_icon_iv;
            ImageView sensorCautionIconIv = rootView.findViewById(id);
            if (sensorCautionIconIv == null) {
                break missingId;
            }

            id = R.id.sensor_info_icon_iv;
            ImageView sensorInfoIconIv = rootView.findViewById(id);
            if (sensorInfoIconIv == null) {
                break missingId;
            }

            id = R.id.sensor_name_tv;
            TextView sensorNameTv = rootView.findViewById(id);
            if (sensorNameTv == null) {
                break missingId;
            }

            id = R.id.sensor_value_tv;
            TextView sensorValueTv = rootView.findViewById(id);
            if (sensorValueTv == null) {
                break missingId;
            }

            // The root appears twice in the call because the constructor takes it both as rootView
            // and as rootLayout.
            return new SensorItemBinding((ConstraintLayout) rootView, rootLayout,
                    sensorCautionIconIv, sensorInfoIconIv, sensorNameTv, sensorValueTv);
        }
        // Example: if sensor_name_tv is missing, both icon lookups succeed, id holds
        // R.id.sensor_name_tv, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
