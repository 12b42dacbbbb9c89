package com.ixlevio.vehiclegroup.grouping.injector

import dagger.Module

@Module
class GroupModule
