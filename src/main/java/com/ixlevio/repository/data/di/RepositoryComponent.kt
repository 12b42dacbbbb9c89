package com.ixlevio.repository.data.di

import com.ixlevio.database.DatabaseModule
import com.ixlevio.injection.component.AppInjector
import com.ixlevio.vehicle1.consigner.CompanyPicker
import dagger.Subcomponent

@Subcomponent(modules = [RepositoryModule::class, DatabaseModule::class])
interface RepositoryComponent : AppInjector {
    fun inject(target: CompanyPicker)
}
