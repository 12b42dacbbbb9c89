/*
 * Holds the password login request. Device identifier and saved locale are filled in at
 * construction unless passed explicitly.
 */
package com.ixlevio.user.login.model

import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.LocaleHelper

data class Credentials(
    var email: String,
    var password: String,
    var device_identifier: String = DeviceUtils.getDeviceId(),
    var locale: String = LocaleHelper.loadSavedLanguage(LocoApplication.getInstance())
)
