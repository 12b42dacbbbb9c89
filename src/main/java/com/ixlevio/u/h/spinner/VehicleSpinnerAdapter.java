/*
 * Spinner adapter that lists ActionableTab names. It highlights the row whose view id equals the
 * last id received over EventBus. The constructor registers the adapter on the default EventBus,
 * and the bus keeps delivering SpinnerSelectedEvent until unregister is called. onEventMainThread
 * updates selectedId from the event payloads. Each row is styled by a SpinnerViewHolder that is
 * not kept; it sets the text, colour and size as soon as it is constructed.
 */
package com.ixlevio.u.h.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.adapter.FilterSpinnerAdapter;
import com.ixlevio.u.h.event.SpinnerSelectedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleSpinnerAdapter extends FilterSpinnerAdapter<ActionableTab> {

    private List<ActionableTab> tabs;

    private LayoutInflater inflater;
    /**
     * Compared with each row view's getId(). It starts at -1 and changes only through
     * onEventMainThread.
     */
    private int selectedId=-1;

    public VehicleSpinnerAdapter(Context context, List<ActionableTab> tabs, LayoutInflater inflater) {
        super(context,R.layout.item_filter_spinner_vehicle,tabs);
        this.inflater=inflater;
        EventBus.getDefault().register(this);
        this.tabs=tabs;

    }

    @Override
    public void bindView(View convertView, String tabName,boolean b) {
          // The holder is not stored; creating it applies the label, highlight colour and text
          // size to convertView straight away.
          new SpinnerViewHolder(convertView, tabName,b);
    }

    @Override
    public LayoutInflater getInflater() {
        return  inflater;
    }

    @Override
    public int getItemId2(ActionableTab actionableTab) {

        return actionableTab.getId();

    }




    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The closed spinner view is built by createDropDownView with the flag false, and the
        // given view is not reused.
        return createDropDownView(i,viewGroup,false);
    }

    @Override
    public ActionableTab getItem(int i) {
        return tabs.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position, while getItemId2 returns the tab's own id.
        return i;

    }

    @Override
    public String getLabel(ActionableTab actionableTab) {
        return actionableTab.getName();
    }

    private class SpinnerViewHolder
    {
        TextView textView;

        SpinnerViewHolder(View itemView, String tabName,boolean isPopUp) {
            textView=(TextView)itemView.findViewById(R.id.name);
            textView.setText(tabName);

            // The highlight depends on the row view's id, not on its position in the list.
            if(itemView.getId()==selectedId) {
				textView.setTextColor(getContext().getResources().getColor(R.color.darkish_blue));
            }
            else{
				textView.setTextColor(getContext().getResources().getColor(R.color.text_color));
            }
            if (isPopUp) {
                // Pop-up rows get 14 and other rows 12, both in scaled pixels, the default unit of
                // setTextSize.
                textView.setTextSize(14);
            } else {
                textView.setTextSize(12);
            }
        }
    }

    public void unregister(){
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SpinnerSelectedEvent itemEvent) {
        if (itemEvent.getMessage().equals("spinner_item_selected")||itemEvent.getMessage().equals("spinner_item_unselected")) {

            // The payload must be an Integer, because the cast unboxes it; a null or non-Integer
            // object throws. Selected and unselected messages both overwrite the id.
            selectedId = (int)itemEvent.getObject();
        }
    }

}
