package com.ixlevio.presenter.injector

import com.ixlevio.network.api.ApiService
import dagger.Subcomponent

@Subcomponent(modules = [PresenterHost::class])
interface PresenterInjector {
    fun apiService(): ApiService
}
