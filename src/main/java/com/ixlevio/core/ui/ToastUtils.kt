package com.ixlevio.core.ui

import android.widget.Toast
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

object ToastUtils {

    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(LocoApplication.getInstance(), message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showShortToast(message: String?) {
        Toast.makeText(LocoApplication.getInstance(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastRes(messageRes: Int) {
        Toast.makeText(LocoApplication.getInstance(), messageRes, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showNetworkIssueToast() {
        showToastRes(R.string.no_internet)
    }

    @JvmStatic
    fun showErrorToast() {
        showToastRes(R.string.something_went_wrong)
    }
}
