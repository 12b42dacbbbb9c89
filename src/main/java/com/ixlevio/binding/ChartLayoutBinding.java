/*
 * Abstract data-binding holder for a chart screen with a brand-colored title, a combined chart,
 * its container, a subtitle and a vertical axis label. A subclass constructor hands all five in
 * once, and they are kept as final fields.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public abstract class ChartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView titleView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final VerticalTextView verticalLabel;

  protected ChartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView titleView, CombinedChart chart, LinearLayout container,
      TextView subtitle, VerticalTextView verticalLabel) {
    // ViewDataBinding is set up first, with the component, root and local field count passed
    // through, before the five views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.chart = chart;
    this.container = container;
    this.subtitle = subtitle;
    this.verticalLabel = verticalLabel;
  }
}
