/*
 * Hands the passbook download URL to EventBus listeners as a WalletException keyed
 * "response_success_get_passbook_url", or posts a failure key when the request fails.
 */
package com.ixlevio.wallet

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.wallet.exceptions.WalletException
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse
import org.greenrobot.eventbus.EventBus

class PassbookUrlCallback : RetrofitCallback<PassbookDownloadUrlResponse>() {
  override fun handleSuccess(call: retrofit2.Call<PassbookDownloadUrlResponse>,
      callResponse: retrofit2.Response<PassbookDownloadUrlResponse?>?) {
    // Only a body with performed == true is posted. A null body, or performed set to false or
    // null, is dropped, so listeners receive no event.
    callResponse?.body()?.takeIf { it.performed == true}?.let {
      EventBus.getDefault().post(com.ixlevio.wallet.exceptions.WalletException("response_success_get_passbook_url",it.url))
    }
  }
  override fun handleFailure(call: retrofit2.Call<PassbookDownloadUrlResponse>,
      throwable: Throwable?) {
   // The failure event carries the throwable's message, which may be null.
   EventBus.getDefault().post(
                WalletException(
                    "response_failure_get_passbook_url",
                    throwable?.message
                )
            )
  }
}
