/*
 * Base for purchase entries; each subclass returns a view type, and BitmapItem returns 1.
 */
package com.ixlevio.fuel;

public abstract class PurchaseItem {
    public abstract int getViewType();
}
