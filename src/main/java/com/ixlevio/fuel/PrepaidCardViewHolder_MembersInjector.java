/*
 * Dagger member injection for PrepaidCardViewHolder, assigning the supplied RequestOptions to its
 * glideRequestManager field.
 */
package com.ixlevio.fuel;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class PrepaidCardViewHolder_MembersInjector implements MembersInjector<PrepaidCardViewHolder> {
    public static void injectGlideRequestManager(PrepaidCardViewHolder instance, RequestOptions glideRequestManager) {
        instance.glideRequestManager = glideRequestManager;
    }
}
