/*
 * Looks up the region of the device's public IP with a plain JSON GET request and passes it to a
 * ResponseListener on OkHttp's callback thread. A network failure or an unparsable reply also ends
 * in an onResponse call, with null standing for no region.
 */
package com.ixlevio.core

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.ixlevio.common.model.CityFromIpModel
import com.ixlevio.callback.ResponseListener

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.IOException

/**
 * Fetches the region of this client's IP.
 */
class IpCityFetcher {
    private val url = "http://ip-api.com/json"
    fun fetchCity(onUserCityResponse: ResponseListener<String?>) {
        val cityRequest = Request.Builder()
                .get()
                .url(url)
                .build()
        // Each call builds a new OkHttpClient, and the call is wrapped so Firebase Performance can
        // trace it.
        FirebasePerfOkHttpClient.enqueue(OkHttpClient.Builder().build().newCall(cityRequest), CityLookupCallback(onUserCityResponse))
    }

    class CityLookupCallback(private val callback: ResponseListener<String?>) : Callback {
        override fun onResponse(call: Call, response: Response) {
            val city: String?
            try {
                // A null body, malformed JSON or an empty reply (for which fromJson returns null)
                // throws here, and the catch turns that into a null result.
                val cityFromIpModel = Gson().fromJson(response.body?.string(),
                        CityFromIpModel::class.java)
                city = cityFromIpModel.region
                callback.onResponse(city)
            } catch (e: Exception) {
                callback.onResponse(null)
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback.onResponse(null)
        }
    }
}
