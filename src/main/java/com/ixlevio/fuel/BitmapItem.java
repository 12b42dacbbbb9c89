/*
 * A PurchaseItem that holds a Bitmap and reports view type 1, so code that switches on getViewType
 * can tell it apart.
 */
package com.ixlevio.fuel;

import android.graphics.Bitmap;

public class BitmapItem extends PurchaseItem {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
