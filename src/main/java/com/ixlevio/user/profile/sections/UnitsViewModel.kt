/*
 * Holds the list of distance units and the unit the user picked. It flags a change by comparing
 * the picked unit's abbreviation with the distance unit saved in shared preferences. The
 * repository is injected in init and supplies both the unit list and the change request.
 */
package com.ixlevio.user.profile.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsItem
import javax.inject.Inject

class UnitsViewModel : ViewModel() {
    @Inject
    lateinit var userHttpApiService: UserRepository

    val unitChanged = MutableLiveData(false)
    var units: List<UnitsItem> = listOf()
    private var selectedValue: Int? = null

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this@UnitsViewModel)
    }

    fun getDistanceUnit() = SharedPrefs.getInstance().getString("distance_unit", null)
    fun getSelectedUnitName() = units.find { getDistanceUnit() == it.abbrv }?.name.orEmpty()
    fun getUnitNames() = units.mapNotNull { it.name }

    fun selectUnit(unit: String) {
        val item = findUnitByName(unit)
        // An unknown name gives a null abbreviation, which counts as a change unless no unit is
        // saved. For example, saved "km" and a picked unit with abbrv "mi" set this to true.
        unitChanged.value = getDistanceUnit() != item?.abbrv
        selectedValue = item?.value
    }

    fun getUnitChangeResponse(): LiveData<Result<UnitChangeResponse>> {
        // Sends 0 when selectUnit was never called or the selected name matched no unit.
        return userHttpApiService.changeUnit(selectedValue ?: 0)
    }

    private fun findUnitByName(name: String) = units.firstOrNull { it.name == name }

    fun getUnitsList() = userHttpApiService.getUnitsList()


}
