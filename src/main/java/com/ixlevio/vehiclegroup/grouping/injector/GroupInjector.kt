package com.ixlevio.vehiclegroup.grouping.injector

import dagger.Subcomponent

@Subcomponent(modules = [GroupModule::class])
interface GroupInjector
