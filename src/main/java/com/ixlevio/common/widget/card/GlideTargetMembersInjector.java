/*
 * Supplies an ArrowCardViewHolder with its Glide RequestOptions: injectMembers takes one value
 * from the provider on each call and hands it to the static injectTarget, which writes it into the
 * holder's requestOptions field.
 */
package com.ixlevio.common.widget.card;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GlideTargetMembersInjector<T, V>
    implements MembersInjector<ArrowCardViewHolder<T, V>> {
  private final Provider<RequestOptions> requestOptionsProvider;

  public GlideTargetMembersInjector(Provider<RequestOptions> requestOptionsProvider) {
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public void injectMembers(ArrowCardViewHolder<T, V> instance) {
    injectTarget(instance, requestOptionsProvider.get());
  }
  /**
   * Static, so a caller that already holds a RequestOptions can set the field without going
   * through a provider.
   */
  public static <T, V> void injectTarget(
      ArrowCardViewHolder<T, V> instance, RequestOptions requestOptions) {
    instance.requestOptions = requestOptions;
  }
}
