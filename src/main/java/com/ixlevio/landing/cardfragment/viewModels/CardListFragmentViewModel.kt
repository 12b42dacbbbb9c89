/*
 * Loads Fastag banner and campaign data through the injected service and spreads its optional
 * parts over three read-only LiveData streams and a KYC status field. Injection runs in init, so
 * the service is set before any fetch. The fetch maps the service's LiveData, so the updates below
 * run only while the returned LiveData is observed.
 */
package com.ixlevio.landing.cardfragment.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixlevio.common.model.Campaign
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FastagBannerCampaignModel
import javax.inject.Inject

class CardListFragmentViewModel : ViewModel() {

    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService
    private lateinit var fastagBannerCampaignData: FastagBannerCampaignModel
    /**
     * Exposed as LiveData but created as MutableLiveData, so the fetch can cast it back and set
     * values; lazy keeps one instance for observers and setter.
     */
    val fastagBannerLiveData: LiveData<FastagBannerCampaignModel.Banner> by lazy { MutableLiveData<FastagBannerCampaignModel.Banner>() }
    val fastagCampaignLiveData: LiveData<Campaign> by lazy { MutableLiveData<Campaign>() }
    val buyFastagCopyLiveData: LiveData<String> by lazy { MutableLiveData<String>() }
    var kycStatus : Int ?= null

    init {
        AppComponentHolder.getInstance().getAppInjector().injectCardListFragment(this)
    }

    fun fetchFastagBannerCampaignData() =
        fastagHttpApiService.fetchFastagBannerData().map { state ->
            val fastagBannerCampaignModel = state.value
            // let returns Unit for a non-null payload and null otherwise, so the Boolean emitted
            // is true only when a payload arrived.
            fastagBannerCampaignModel?.let {
                fastagBannerCampaignData = it
                // Each stream is set only for a non-null part, so a missing banner keeps the
                // earlier value.
                fastagBannerCampaignData.banner?.let {
                    (fastagBannerLiveData as MutableLiveData<FastagBannerCampaignModel.Banner>).value = it
                }
                fastagBannerCampaignData.campaign?.let {
                    (fastagCampaignLiveData as MutableLiveData<Campaign>).value = it
                }
                fastagBannerCampaignData.buy_fastag_copy?.let {
                    (buyFastagCopyLiveData as MutableLiveData<String>).value = it
                }
                // Overwritten on every non-null payload, even with null.
                kycStatus = fastagBannerCampaignData.kyc_status
            } != null
        }
}
