/*
 * Assigns the four views of an attachment cell to FastagImageAdapterViewHolder and clears them
 * again in unbind. ButterKnife.bind in the holder's constructor creates it.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FastagImageAdapterViewHolder_ViewBinding implements Unbinder {
    private FastagImageAdapterViewHolder target;

    /**
     * All four lookups are required; a missing or wrongly typed view throws with the field name in
     * the message.
     */
    public FastagImageAdapterViewHolder_ViewBinding(FastagImageAdapterViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.document_display_image, "field 'imageView'", ImageView.class);
        target.cancel_button = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancel_button'", LinearLayout.class);
        target.imageTypeLl = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageTypeLl'", LinearLayout.class);
        target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name_tv, "field 'fileNameTv'", TextView.class);
    }

    /**
     * Works only once: the first call sets the four fields to null, and a repeat throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        FastagImageAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.cancel_button = null;
        target.imageTypeLl = null;
        target.fileNameTv = null;
    }
}
