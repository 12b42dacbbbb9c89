package com.ixlevio.common.widget.card;

import com.bumptech.glide.o.f_2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GlideTargetMembersInjector<T, V>
    implements MembersInjector<ArrowCardViewHolder<T, V>> {
  private final Provider<f_2> requestOptionsProvider;

  public GlideTargetMembersInjector(Provider<f_2> requestOptionsProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public void injectMembers(ArrowCardViewHolder<T, V> instance) {
    injectTarget(instance, requestOptionsProvider.get());
  }
  public static <T, V> void injectTarget(
      ArrowCardViewHolder<T, V> instance, f_2 requestOptions) {
    instance.requestOptions = requestOptions;
  }
}
