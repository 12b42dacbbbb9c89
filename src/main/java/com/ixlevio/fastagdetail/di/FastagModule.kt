package com.ixlevio.fastagdetail.di

import com.ixlevio.common.base.LegacyBaseFragment
import dagger.Module

/** The FASTag screen that opened the [FastagInjector] and its vehicle. */
@Module
class FastagModule(val fragment: LegacyBaseFragment, val vehicleId: Long?)
