package com.ixlevio.fastag_new.viewmodels

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.fastag_new.model.FastagApplicationResponse
import com.ixlevio.fastag_new.model.FastagVehicleApplicationStatusModel
import com.ixlevio.fastag_new.model.NPCIClassModel
import com.ixlevio.paymentgateway.PgTransactionStatusFragment

class BuyFastagActivityViewModel : ViewModel() {
    val openVehicleDetailLiveData = MutableLiveData<Boolean>()
    var selectedVehicleClass: NPCIClassModel? = null
    var fastagVehicleApplication: FastagVehicleApplicationStatusModel? = null
    var fastagApplication: FastagApplicationResponse? = null
    private var vehicleNumber: String? = null

    val fastagVehicleNumber: String?
        get() = vehicleNumber

    fun setFastagVehicleNumber(number: String?) {
        vehicleNumber = number
    }

    fun showPaymentFailedTray(intent: Intent, fragmentManager: FragmentManager) {
        val response = intent.getParcelableExtra<PgCheckStatusResponse>("PG_RESPONSE_OBJ") ?: return
        PgTransactionStatusFragment(response, null).show(fragmentManager, "PG_TRANSACTION_STATUS")
    }
}
