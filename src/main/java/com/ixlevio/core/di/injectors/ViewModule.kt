package com.ixlevio.core.di.injectors

import dagger.Module

@Module
class ViewModule
