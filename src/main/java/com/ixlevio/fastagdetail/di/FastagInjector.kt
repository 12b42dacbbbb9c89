package com.ixlevio.fastagdetail.di

import dagger.Subcomponent

@Subcomponent(modules = [FastagModule::class])
interface FastagInjector
