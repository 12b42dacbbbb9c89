/*
 * Requests the brand profile asynchronously through ApiService and handles the reply in
 * BrandProfileCallback. On success, a non-null brand color is stored in BrandColorManager, and
 * then a CachedDataException tagged brand_profile_fetched is posted on the default EventBus with
 * the response body. On failure, one tagged brand_profile_fetch_error is posted with no payload.
 */
package com.ixlevio.cache2.fetcher

import com.ixlevio.cache2.CachedDataException
import com.ixlevio.common.model.BrandProfileModel
import com.ixlevio.core.theme.BrandColorManager
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class BrandProfileFetcher(private val httpApiService: ApiService) {
    fun fetchBrandProfile() {
        val call = httpApiService.getBrandProfile()
        call.enqueue(BrandProfileCallback())
    }

    class BrandProfileCallback internal constructor() : RetrofitCallback<BrandProfileModel>() {
        override fun handleSuccess(call: Call<BrandProfileModel>?, response: Response<BrandProfileModel>?) {
            val brandColor = response?.body()?.brandColor
            // A missing body or a null color leaves the current brand color as it is, but the
            // fetched event is still posted.
            if (brandColor != null) {
                BrandColorManager.setBrandColor(brandColor)
            }
            EventBus.getDefault().post(CachedDataException("brand_profile_fetched", response?.body()))
        }

        override fun handleFailure(call: Call<BrandProfileModel>?, t: Throwable?) {
            EventBus.getDefault().post(CachedDataException("brand_profile_fetch_error", null))
        }

    }
}
