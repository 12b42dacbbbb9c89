package com.ixlevio.di.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.user.data.UserRepository
import com.ixlevio.fastag.model.SuccessMessageResponse
import javax.inject.Inject

/** The time-zone screen (SelectTimezoneActivity): the zone the user picks, and saving it at the server. */
class UserRepositoryTarget : ViewModel() {
    @Inject
    lateinit var userRepository: UserRepository

    private var selectedTimezone: String? = null
    private val changed = MutableLiveData(false)

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun getCurrentTimezone(): String = TimeUtils.getTimeZoneId()

    fun selectTimezone(timezone: String) {
        selectedTimezone = timezone
        changed.value = timezone != getCurrentTimezone()
    }

    fun timezoneChanged(): LiveData<Boolean> = changed

    fun getSelectedTimezone() = selectedTimezone

    fun updateTimezone(): LiveData<SuccessMessageResponse>? = selectedTimezone?.let { userRepository.updateTimezone(it) }
}
