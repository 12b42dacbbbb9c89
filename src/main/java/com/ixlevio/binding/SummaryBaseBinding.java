/*
 * Declares the view fields of a summary layout for the data binding library: six containers, six
 * labels, two brand-coloured texts and a nested spinner-layout binding. The class is abstract, so
 * it can only be created through a subclass calling the protected constructor with the views it
 * found. The constructor forwards the first three arguments to ViewDataBinding and stores the rest
 * as final references.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final LinearLayout fifthContainer;

  @NonNull
  public final LocoBrandColorTextView firstBrandText;

  /**
   * statRow is typed as SpinnerLayoutBinding, not StatRowBinding, so its fields come from that
   * binding.
   */
  @NonNull
  public final SpinnerLayoutBinding statRow;

  @NonNull
  public final LinearLayout sixthContainer;

  @NonNull
  public final LocoBrandColorTextView secondBrandText;

  /**
   * The labels and containers arrive interleaved rather than grouped by kind. Because many
   * parameters share a type, a subclass that swaps two of them still compiles. Nothing here checks
   * the views for null; the annotations on the fields state what callers must pass.
   */
  protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstContainer, TextView firstLabel, LinearLayout secondContainer,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, LinearLayout thirdContainer,
      TextView fifthLabel, LinearLayout fourthContainer, TextView sixthLabel,
      LinearLayout fifthContainer, LocoBrandColorTextView firstBrandText,
      SpinnerLayoutBinding statRow, LinearLayout sixthContainer,
      LocoBrandColorTextView secondBrandText) {
    // ViewDataBinding receives the binding component, the root view and the number of observed
    // local fields it must track, and it has to be constructed before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.firstLabel = firstLabel;
    this.secondContainer = secondContainer;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.thirdContainer = thirdContainer;
    this.fifthLabel = fifthLabel;
    this.fourthContainer = fourthContainer;
    this.sixthLabel = sixthLabel;
    this.fifthContainer = fifthContainer;
    this.firstBrandText = firstBrandText;
    this.statRow = statRow;
    this.sixthContainer = sixthContainer;
    this.secondBrandText = secondBrandText;
  }
}
