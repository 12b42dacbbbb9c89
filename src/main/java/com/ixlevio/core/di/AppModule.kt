/*
 * Supplies app-wide singletons to AppComponent: the application context, Glide request options, a
 * main-thread handler, a background-thread handler, Gson and a Geocoder. Each provider is
 * @Singleton, so it runs at most once for each component.
 */
package com.ixlevio.core.di

import android.content.Context
import android.location.Geocoder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.ui.LocaleHelper
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Core application Dagger module: app context, handlers, Glide request options, Gson and geocoder.
 */
@Module
class AppModule constructor(private val application: LocoApplication) {

    @Provides
    @Singleton
    internal fun provideAppContext(): Context =
        application.applicationContext

    @Provides
    @Singleton
    internal fun provideRequestOptions(): RequestOptions {
        // Glide applies centerCrop and placeholder to this object itself, so the return values can
        // be ignored and both settings still hold.
        val options = RequestOptions()
        options.centerCrop()
        options.placeholder(R.drawable.bg_white)
        return options
    }

    @Provides
    @Singleton
    internal fun provideMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    internal fun provideGeocoder(context: Context): Geocoder {
        // The Geocoder keeps the locale that LocaleHelper returns the first time it is built;
        // because it is a singleton, later locale changes do not reach it.
        return Geocoder(context, LocaleHelper.getLocale())
    }

    @Provides
    @Singleton
    @Named("background")
    internal fun createBackgroundHandler(): Handler {
        // The thread must be started before its looper is read, because the looper is only
        // available once the thread is running; work posted here runs off the main thread at
        // background priority.
        val backgroundThread = HandlerThread("appBgThread", Process.THREAD_PRIORITY_BACKGROUND)
        backgroundThread.start()
        return Handler(backgroundThread.looper)
    }
}
