/*
 * Reports the result of the passbook e-mail request on the default EventBus. On success it posts a
 * WalletException keyed "response_success_send_passbook_email" carrying the response body, but
 * only when that body is non-null. On failure it posts the failure key with the throwable's
 * message, which may be null.
 */
package com.ixlevio.wallet

import com.ixlevio.legal.model.GenericResponse
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.wallet.exceptions.WalletException
import org.greenrobot.eventbus.EventBus

class PassbookEmailCallback : RetrofitCallback<GenericResponse>() {
  override fun handleSuccess(call: retrofit2.Call<GenericResponse>,
      callResponse: retrofit2.Response<GenericResponse?>?) {
    callResponse?.body()?.let { response ->
      EventBus.getDefault().post(com.ixlevio.wallet.exceptions.WalletException("response_success_send_passbook_email",response))
    }
  }
  override fun handleFailure(call: retrofit2.Call<GenericResponse>,
      throwable: Throwable?) {
    EventBus.getDefault().post(
            WalletException(
                "response_failure_send_passbook_email",
                throwable?.message
            )
        )
  }
}
