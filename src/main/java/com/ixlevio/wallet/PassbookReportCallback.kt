/*
 * Turns the result of the passbook report request into WalletException events on the default
 * EventBus, and listeners tell them apart by message key. A null response body posts nothing.
 */
package com.ixlevio.wallet

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.wallet.exceptions.WalletException
import com.ixlevio.wallet.model.PassbookReportResponse
import org.greenrobot.eventbus.EventBus

class PassbookReportCallback : RetrofitCallback<PassbookReportResponse>() {
  override fun handleSuccess(call: retrofit2.Call<PassbookReportResponse>,
      callResponse: retrofit2.Response<PassbookReportResponse?>?) {
    callResponse?.body()?.let { data ->
      if (data.scheduled == true) {
        EventBus.getDefault().post(
                    WalletException(
                        "response_success_create_passbook_report",
                        data.token
                    )
                )
      } else {
        EventBus.getDefault().post(
                    WalletException(
                        "response_partial_failure_create_passbook_report",
                        data.errors
                    )
                )
            }
        }
    }
  /**
   * Transport failures post the failure key with the throwable's message, which may be null.
   */
  override fun handleFailure(call: retrofit2.Call<PassbookReportResponse>,
      throwable: Throwable?) {
    EventBus.getDefault().post(
            WalletException(
                "response_failure_create_passbook_report",
                throwable?.message
            )
        )
  }
}
