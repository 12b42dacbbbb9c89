/*
 * Wraps an empty-state block that a screen's layout must include under the no_data_layout id: the
 * constructor finds the block, its three text views and its image, and fills the texts; afterwards
 * the methods toggle visibility of the whole block or just the image and swap the texts or the
 * drawable.
 */
package com.ixlevio.nodata;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

import lombok.SneakyThrows;

public class NoDataView {
    private LinearLayout noDataLayout;
    private TextView mainLine;
    private TextView typeOfData;
    private TextView actionPerform;
    private ImageView chartImage;

    /**
     * SneakyThrows lets LayoutNotAddedToXmlException propagate without a throws clause, so a
     * layout lacking no_data_layout fails at construction rather than on a later call.
     */
    @SneakyThrows
    public NoDataView(View view, String mainLineText, String typeOfDataText, String actionPerformText) {
        noDataLayout = view.findViewById(R.id.no_data_layout);
        if(noDataLayout == null){
            throw new LayoutNotAddedToXmlException();
        }
        // Child views are looked up inside the block, so these ids only need to exist under
        // no_data_layout.
        mainLine = noDataLayout.findViewById(R.id.main_line);
        typeOfData = noDataLayout.findViewById(R.id.type_of_data);
        actionPerform = noDataLayout.findViewById(R.id.action_perform);
        chartImage = noDataLayout.findViewById(R.id.chart_image);

        bindTexts(mainLineText, typeOfDataText, actionPerformText);
    }

    private void bindTexts(String mainLineText, String typeOfDataText, String actionPerformText) {
        mainLine.setText(mainLineText);
        typeOfData.setText(typeOfDataText);
        actionPerform.setText(actionPerformText);
    }

    public void hideChart() {
        chartImage.setVisibility(View.GONE);
    }

    public void hideLayout() {
        noDataLayout.setVisibility(View.GONE);
    }

    public void setChartImage(Drawable chartImageDrawable) {
        chartImage.setImageDrawable(chartImageDrawable);
    }

    public void setTexts(String mainLineText, String typeOfDataText, String actionPerformText) {
        bindTexts(mainLineText, typeOfDataText, actionPerformText);
    }

    public void showChart() {
        chartImage.setVisibility(View.VISIBLE);
    }

    public void showLayout() {
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
