/*
 * Backs a list view of companies that can be filtered by name: the visible list feeds getCount,
 * getItem and getView, while a copy taken at construction is what filter rebuilds from. Each row
 * shows a company name and reports taps through OnCompanyClickListener, passing the position and
 * company from the visible list. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.ixlevio.vehicle1.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlevio.R;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.vehicle1.duty.model.Company;
import com.ixlevio.vehicle1.company.listener.OnCompanyClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is kept as is, not copied, so when filter clears and
     * refills it the caller's list changes too.
     */
    private List<Company> visibleCompanies;
    /**
     * Holds the starting companies and is never filtered, so entries removed from the visible list
     * by one query can come back with the next.
     */
    private List<Company> allCompanies = new ArrayList<>();
    private LayoutInflater inflater = null;
    private OnCompanyClickListener clickListener;

    public CompanyAdapter(Context context, List<Company> companies, OnCompanyClickListener onCompanyClickListener) {
        this.visibleCompanies = companies;
        this.clickListener = onCompanyClickListener;
        this.allCompanies.addAll(companies);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Looks the company up in the visible list when the tap happens, so the position refers to the
     * current filter result.
     */
    private void onItemClicked(int position, View view) {
        clickListener.onCompanyClick(position, visibleCompanies.get(position));
    }


    /**
     * Matching is a substring test, not a prefix test: query "ran" keeps a company named "Grand".
     * The query and each name go through the same lowerCaseLocale call before comparing. An empty
     * query restores every company in original order.
     */
    public void filter(String charText) {
        charText = ViewExtensionsKt.lowerCaseLocale(charText);
        visibleCompanies.clear();
        if (charText.length() == 0) {
            visibleCompanies.addAll(allCompanies);
        } else {
            for (Company vehicle : allCompanies) {
                if (ViewExtensionsKt.lowerCaseLocale(vehicle.getName()).contains(charText)) {
                    visibleCompanies.add(vehicle);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleCompanies.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleCompanies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so the same company can get a different id after
        // filter runs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_duty, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameText.setText(visibleCompanies.get(position).getName());
        // The listener is set on every bind because a recycled row still carries the listener for
        // its earlier position.
        holder.nameText.setOnClickListener(view -> onItemClicked(position, view));

        return convertView;
    }

    public static class ViewHolder {
        public AppCompatTextView nameText;

        public ViewHolder(View view) {
            nameText = view.findViewById(R.id.company_name);
        }
    }
}
