/*
 * Adapts a list of SpinnerItem to a spinner, drawing the closed view and each drop-down row
 * through one shared method. Each row is a TextView showing the item's label. Position 0 is drawn
 * at 12sp in the black_30 colour, while every other position uses 16sp and the listprimary_black
 * colour.
 */
package com.ixlevio.fuel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<SpinnerItem> {
    /**
     * Refers to the list given to the constructor; getSpinnerView reads entries from it by
     * position.
     */
    private List<SpinnerItem> items;
    public SpinnerItemAdapter(Context context, int resource, List<SpinnerItem> objects) {
        super(context, resource, objects);
        this.items = objects;
    }

    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        final SpinnerItem item = items.get(position);

        String label = item.getLabel();
        // Reuses a recycled row when one is offered; otherwise it inflates spinner_view, whose
        // root must be a TextView for the cast below to succeed.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.spinner_view, parent, false);
        }
        TextView view = (TextView) convertView;
        view.setText(label);
        // Both branches set size and colour because a recycled view keeps the style of the row it
        // last showed; without the else branch a reused position-0 view would keep its small faded
        // text.
        if (position == 0) {
            view.setTextColor(parent.getContext().getResources().getColor(R.color.black_30));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(parent.getContext().getResources().getColor(R.color.listprimary_black));
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }
}
