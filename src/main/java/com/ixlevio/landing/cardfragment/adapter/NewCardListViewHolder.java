/*
 * View holder for CardConfig rows whose only constructor passes null as the BindingViewHolder
 * argument.
 */
package com.ixlevio.landing.cardfragment.adapter;

import com.ixlevio.holder.BindingViewHolder;
import com.ixlevio.landing.cardfragment.model.CardConfig;

public class NewCardListViewHolder extends BindingViewHolder<CardConfig> {

  protected NewCardListViewHolder() {
    super(null);
  }
}
