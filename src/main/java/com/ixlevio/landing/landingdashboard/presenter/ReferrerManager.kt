/*
 * Sends two requests through the given ApiService and keeps their results in the non-deleting
 * shared preferences. fetchContactInfo stores the returned phone number and email.
 * sendReferrerDetails reports a stored referrer id. Once the server accepts it, the callback
 * passes the fetched install referrer to analytics and blanks both keys. Because
 * sendReferrerDetails skips an empty id, a successful acknowledgement stops later calls from
 * sending anything until a new id is stored.
 */
package com.ixlevio.landing.landingdashboard.presenter

import android.text.TextUtils
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.landing.landingdashboard.model.ContactInfo
import com.ixlevio.network.api.ApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferrerManager(private val httpApiService: ApiService) {

    fun fetchContactInfo() {
        httpApiService.getContactInfo().enqueue(ContactInfoCallback())
    }

    fun sendReferrerDetails() {
        val referrerId = SharedPrefs.getNonDeletingInstance().getString("REFERRER_DETAILS_ID", null)
        // TextUtils.isEmpty treats two cases alike: a missing key, which returns the null default,
        // and the blank value written after a successful acknowledgement.
        if (TextUtils.isEmpty(referrerId)) return
        httpApiService.updateInstallationSource(referrerId).enqueue(ReferrerAckCallback())
    }

    class ContactInfoCallback : Callback<ContactInfo> {
        override fun onResponse(call: Call<ContactInfo>, response: Response<ContactInfo>) {
            // Retrofit gives a null body for a non-2xx response, so in that case both keys are
            // written with null values.
            val contactInfo = response.body()
            SharedPrefs.getNonDeletingInstance().putPersistentString("phone_number", contactInfo?.phoneNumber)
            SharedPrefs.getNonDeletingInstance().putPersistentString("email_id", contactInfo?.emailId)
        }

        override fun onFailure(call: Call<ContactInfo>, t: Throwable) {
        }
    }

    class ReferrerAckCallback : Callback<SuccessMessageResponse> {
        override fun onResponse(
            call: Call<SuccessMessageResponse>,
            response: Response<SuccessMessageResponse>
        ) {
            if (response.isSuccessful) {
                val referrerString = SharedPrefs.getNonDeletingInstance().getString("INSTALL_REFERRER_FETCHED", null)
                AnalyticsHub.setProperty(
                    AnalyticsConstants.installReferrer,
                    referrerString,
                    AnalyticsHub.AnalyticsService.FLURRY
                )

                SharedPrefs.getNonDeletingInstance().putString("INSTALL_REFERRER_FETCHED", "")
                SharedPrefs.getNonDeletingInstance().putString("REFERRER_DETAILS_ID", "")
            }
        }

        override fun onFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
        }
    }
}
