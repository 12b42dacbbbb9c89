/*
 * Exposes InAppNotifManager's message LiveData, so observers here receive the text the manager
 * posts.
 */
package com.ixlevio.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.dashboard.search.InAppNotifManager

class InAppNotificationViewModel(
) : ViewModel() {
    var timerLiveData: MutableLiveData<String> = InAppNotifManager.getMessageLiveData()
}
