/*
 * Gets its repository injected at construction and forwards user-data and timezone requests to it
 * unchanged.
 */
package com.ixlevio.user.profile.sections

import androidx.lifecycle.ViewModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.user.data.UserRepository
import javax.inject.Inject

class UserDataViewModel : ViewModel() {
    @Inject
    lateinit var userHttpApiService: UserRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectUserDataViewModelViewModel(this@UserDataViewModel)
    }

    fun getUserData() = userHttpApiService.getUserData()
    fun getTimezone() = userHttpApiService.getTimezone()
}
