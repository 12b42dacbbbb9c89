/*
 * Shows a RecyclerView of picked document images followed by one add-image placeholder entry. The
 * constructor appends an anonymous PurchaseItem of view type 2 to the caller's list, so the item
 * count includes that placeholder. View type 1 items are bound as images and carry a remove button
 * whose tag holds the adapter position; tapping it removes that entry and refreshes the list.
 * Tapping the placeholder asks the GalleryPickListener for an image source while fewer than four
 * entries exist.
 */
package com.ixlevio.fuel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.core.ui.ToastUtils;

import java.util.List;

public class DocumentImageAdapter extends RecyclerView.Adapter {

    private FragmentManager fragmentManager;
    private List<PurchaseItem> items;
    private GalleryPickListener listener;

    public DocumentImageAdapter(List<PurchaseItem> items, FragmentManager fragmentManager, GalleryPickListener listener) {
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.listener = listener;
        // The placeholder goes into the caller's own list, so that list grows by one as soon as
        // the adapter is built.
        this.items.add(new PurchaseItem() {
            @Override
            public int getViewType() {
                return 2;
            }
        });
    }

    private View.OnClickListener removeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the position written in onBindViewHolder; notifyDataSetChanged rebinds
            // every row, so the remaining tags match their new positions after a removal.
            int index = (Integer) view.getTag();
            items.remove(index);
            notifyDataSetChanged();
        }
    };

    private void onAddImageClicked(View view) {
        // The count includes the placeholder, so up to two images still allow another pick; with
        // three images plus the placeholder the count is 4 and the toast, formatted with 3, is
        // shown instead.
        if (getItemCount() < 4) {
            listener.onImageSourceRequested();
        } else {
            ToastUtils.showShortToast(String.format(view.getContext().getString(R.string.unable_to_upload_more_than_3_images), 3));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseItem item = items.get(position);

        // Both layouts go through this lookup, and only views that contain a cancel button get
        // their position stored as a tag.
        View removeButton = holder.itemView.findViewById(R.id.cancel_button);
        if(removeButton != null){
            removeButton.setTag(position);
        }

        // Only type 1 items are cast to BitmapItem and bound; the placeholder row needs no data.
        if (item.getViewType() == 1)
            ((FastagImageAdapterViewHolder) holder).bindImage((BitmapItem) item,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_document_display_list, parent, false);
            // The listener is attached once per created view and reads the row from the tag at
            // click time, so a recycled view still removes the row it currently shows.
            view.findViewById(R.id.cancel_button).setOnClickListener(removeClickListener);
            return new FastagImageAdapterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rc_photo_place_holder, parent, false);
            view.setOnClickListener(v -> onAddImageClicked(v));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    }
}
