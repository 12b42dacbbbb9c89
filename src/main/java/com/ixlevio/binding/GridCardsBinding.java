/*
 * Holds typed references into a four-card grid layout for use with data binding. Each of the four
 * slots has its own card, icon, label and caption, and one value text sits outside the slots. The
 * class is abstract and its constructor protected, so instances exist only as subclasses that pass
 * in views already found in the root.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class GridCardsBinding extends ViewDataBinding {

          /**
           * Public final fields, each set once by the constructor; none of them is checked for
           * null here.
           */
          public final ImageView iconFirst;
          public final TextView labelFirst;
          public final ImageView iconSecond;
          public final TextView labelSecond;
          public final ImageView iconThird;
          public final TextView labelThird;
          public final ImageView iconFourth;
          public final TextView labelFourth;
          /**
           * The only field not tied to one of the four numbered slots.
           */
          public final TextView valueText;
          public final CardView cardFirst;
          public final TextView captionFirst;
          public final CardView cardSecond;
          public final TextView captionSecond;
          public final CardView cardThird;
          public final TextView captionThird;
          public final CardView cardFourth;
          public final TextView captionFourth;

  protected GridCardsBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconFirst,
      TextView labelFirst, ImageView iconSecond, TextView labelSecond, ImageView iconThird,
      TextView labelThird, ImageView iconFourth, TextView labelFourth, TextView valueText,
      CardView cardFirst, TextView captionFirst, CardView cardSecond, TextView captionSecond,
      CardView cardThird, TextView captionThird, CardView cardFourth, TextView captionFourth) {
    // super must run first. localFieldCount tells ViewDataBinding how many observable fields the
    // subclass tracks, and the base class sizes its listener storage from it.
    super(bindingComponent, root, localFieldCount);
    this.iconFirst = iconFirst;
    this.labelFirst = labelFirst;
    this.iconSecond = iconSecond;
    this.labelSecond = labelSecond;
    this.iconThird = iconThird;
    this.labelThird = labelThird;
    this.iconFourth = iconFourth;
    this.labelFourth = labelFourth;
    this.valueText = valueText;
    this.cardFirst = cardFirst;
    this.captionFirst = captionFirst;
    this.cardSecond = cardSecond;
    this.captionSecond = captionSecond;
    this.cardThird = cardThird;
    this.captionThird = captionThird;
    this.cardFourth = cardFourth;
    this.captionFourth = captionFourth;
  }
}
