/*
 * Holds the amount and name typed in for a limit, plus the id of its target, and forwards create
 * or reapply requests to the injected API service as a CreateLimitModel. The service is injected
 * when the object is built. Results come back only as EventBus events from the service, never as
 * return values.
 */
package com.ixlevio.fastag.limit

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import com.ixlevio.core.di.AppComponentHolder
import javax.inject.Inject

class LimitViewModel(
    @SerializedName("amount") var amount: Float? = null,
    @SerializedName("limit_name") var limitName: String? = null
) : ViewModel() {


    @Inject
    lateinit var limitingFastagApiService: LimitingFastagApiService

    var limitId: String? = null

    /**
     * limitId starts as an empty string, not null, so createLimit sends an empty id unless a
     * caller sets it first.
     */
    init {
        limitId = ""
        // Injection fills the lateinit service, and both request methods read it; reading it
        // before injection throws.
        AppComponentHolder.getInstance().getAppInjector().injectLimitViewModel(this)
    }

    fun createLimit() {
        limitId?.let { limitingFastagApiService.createLimit(it, CreateLimitModel(amount, limitName)) }
    }

    fun reapplyLimit() {
        this.toString()
        // TextUtils.isDigitsOnly returns true for an empty string, so the initial "" passes this
        // check; "42" passes, while "4a2" sends no request.
        if (limitId != null && TextUtils.isDigitsOnly(limitId)) {
            this.limitId?.let {
                limitingFastagApiService.reapplyLimit(
                    it,
                    CreateLimitModel(amount, limitName)
                )
            }
        }
    }

    override fun toString(): String {
        return "limitName : $limitName , limitAmount : $amount"
    }
}
