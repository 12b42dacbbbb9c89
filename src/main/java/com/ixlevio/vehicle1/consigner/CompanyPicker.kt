package com.ixlevio.vehicle1.consigner

import android.app.AlertDialog
import android.content.Context
import android.widget.ListView
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.repository.data.di.RepositoryComponent
import com.ixlevio.vehicle1.company.adapter.CompanyAdapter
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.duty.model.DutyResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

// Consigner duty of the live view's vehicle: pick a company from the server's list to assign a duty, or end it.
class CompanyPicker(private val context: Context, private val onCompanySelected: (Company) -> Unit) {

    @Inject
    lateinit var apiService: ApiService

    private var vehicleId: Long? = null
    private var active = false

    init {
        (AppComponentHolder.getInstance().getAppInjector() as RepositoryComponent).inject(this)
    }

    fun setVehicleId(vehicleId: Long?) {
        this.vehicleId = vehicleId
    }

    fun register() {
        active = true
    }

    fun unregister() {
        active = false
    }

    fun open() {
        apiService.getDutyCompanies().enqueue(object : RetrofitCallback<List<Company>>() {
            override fun handleSuccess(call: Call<List<Company>>, response: Response<List<Company>>) {
                if (active) showCompanies(response.body().orEmpty())
            }

            override fun handleFailure(call: Call<List<Company>>, throwable: Throwable) {
                if (active) ToastUtils.showToast(throwable.message)
            }
        })
    }

    private fun showCompanies(companies: List<Company>) {
        val list = ListView(context)
        val dialog = AlertDialog.Builder(context).setView(list).create()
        list.adapter = CompanyAdapter(context, companies) { _, company ->
            dialog.dismiss()
            assign(company)
        }
        dialog.show()
    }

    private fun assign(company: Company) {
        val id = vehicleId ?: return
        apiService.assignDuty(id, company.id).enqueue(object : RetrofitCallback<DutyResponse>() {
            override fun handleSuccess(call: Call<DutyResponse>, response: Response<DutyResponse>) {
                if (active) onCompanySelected(company)
            }

            override fun handleFailure(call: Call<DutyResponse>, throwable: Throwable) {
                if (active) ToastUtils.showToast(throwable.message)
            }
        })
    }

    fun clear() {
        val id = vehicleId ?: return
        apiService.endDuty(id).enqueue(object : RetrofitCallback<DutyResponse>() {
            // a company without a name: the vehicle has no active duty
            override fun handleSuccess(call: Call<DutyResponse>, response: Response<DutyResponse>) {
                if (active) onCompanySelected(Company())
            }

            override fun handleFailure(call: Call<DutyResponse>, throwable: Throwable) {
                if (active) ToastUtils.showToast(throwable.message)
            }
        })
    }
}
