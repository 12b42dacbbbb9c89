/*
 * Holds one cell of the attachment grid. The constructor binds its views through ButterKnife, and
 * bindImage shows a reduced thumbnail of the item's bitmap while hiding the file-name text and the
 * type row.
 */
package com.ixlevio.fuel;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.ixlevio.R;
import butterknife.ButterKnife;

public class FastagImageAdapterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.document_display_image)
    ImageView imageView;
    @BindView(R.id.cancel_button)
    LinearLayout cancel_button;
    @BindView(R.id.image_type)
    LinearLayout imageTypeLl;
    @BindView(R.id.file_name_tv)
    TextView fileNameTv;

    private int position;

    public FastagImageAdapterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The thumbnail is a quarter of the source size in each direction, so an 800×600 bitmap
     * becomes 200×150. The position passed in is stored on the holder.
     */
    public void bindImage(BitmapItem bitmapItem, int position) {
        this.position = position;
        Bitmap bitmap = bitmapItem.getBitmap();
        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(bitmapItem.getBitmap(), bitmap.getWidth() / 4, bitmap.getHeight() / 4);
        imageView.setImageBitmap(ThumbImage);
        fileNameTv.setVisibility(View.GONE);
        imageTypeLl.setVisibility(View.GONE);
    }
}
