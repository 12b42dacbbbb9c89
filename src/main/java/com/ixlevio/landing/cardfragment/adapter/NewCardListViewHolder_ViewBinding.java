/*
 * ButterKnife Unbinder for NewCardListViewHolder: the constructor looks up the required card_image
 * ImageView in the source view, and ButterKnife's error names field 'cardImage' if it is absent;
 * unbind throws IllegalStateException when target is null.
 */
package com.ixlevio.landing.cardfragment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class NewCardListViewHolder_ViewBinding implements Unbinder {
  private NewCardListViewHolder target;

  public NewCardListViewHolder_ViewBinding(NewCardListViewHolder target, View source) {
    ImageView cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
