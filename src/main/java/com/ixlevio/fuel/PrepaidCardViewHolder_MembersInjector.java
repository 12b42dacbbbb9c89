package com.ixlevio.fuel;

import com.bumptech.glide.o.f_2;

import f.b_2;

public final class PrepaidCardViewHolder_MembersInjector implements b_2<PrepaidCardViewHolder> {
    public static void injectGlideRequestManager(PrepaidCardViewHolder instance, f_2 glideRequestManager) {
        instance.glideRequestManager = glideRequestManager;
    }
}
