package com.ixlevio.common.widget.card;

import com.bumptech.glide.o.f_2;

import dagger.MembersInjector;

public final class GlideTargetMembersInjector<T, V>
    implements MembersInjector<ArrowCardViewHolder<T, V>> {
  public static <T, V> void injectTarget(
      ArrowCardViewHolder<T, V> instance, f_2 requestOptions) {
    instance.requestOptions = requestOptions;
  }
}
