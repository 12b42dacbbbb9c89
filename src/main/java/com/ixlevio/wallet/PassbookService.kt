/*
 * Starts the three passbook requests asynchronously, each with a fresh callback, so results come
 * back only as EventBus events and never as return values.
 */
package com.ixlevio.wallet

import com.ixlevio.network.api.ApiService

class PassbookService(private val httpApiService: ApiService) {
  fun fetchDownloadUrl(token: String) {
    httpApiService.getPassbookDownloadUrl(token)
        .enqueue(PassbookUrlCallback())
  }
  fun createReport(filters: HashMap<String, String>, vehicleNumbers: List<String?>?) {
    httpApiService.downloadWalletPassbook(filters,vehicleNumbers)
        .enqueue(PassbookReportCallback())
  }
  fun sendEmail(token: String,
      email: String?) {
    // A null email sends no request and posts no event.
    if (email == null) return
    httpApiService.sendPassbookToEmail(token,email)
        .enqueue(PassbookEmailCallback())
  }
}
