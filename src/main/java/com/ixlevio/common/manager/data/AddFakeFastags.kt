/*
 * Suspend function object that adds placeholder FasTags to the list it was given, one for each
 * vehicle that no existing tag points at. It gathers the assignedTo values of the current tags and
 * the vehicle uniqueIds from VehicleFragmentDataManager, removes the matched ids, and builds one
 * tag for each id left over.
 */
package com.ixlevio.common.manager.data

import com.ixlevio.fastag.model.FasTag
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope

/**
 * Adds a placeholder FasTag for every known vehicle that has no FasTag assigned yet.
 */
class AddFakeFastags(private val fasTags: MutableList<FasTag>) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val listOfFasTag : MutableList<FasTag> = ArrayList()
        val assigned_to = mutableListOf<String>()
        val unassignedVehicleList = mutableListOf<String>()

        for (fasTag : FasTag in fasTags){
            // assignedTo is turned into a String so it can be matched against vehicle uniqueIds; a
            // null value becomes "null" and matches no vehicle.
            assigned_to.add(fasTag.assignedTo.toString())
        }
        for (vehicle : Vehicle? in VehicleFragmentDataManager.getInstance().getDataList()){
            vehicle?.let {
                vehicle.uniqueId?.let {
                    unassignedVehicleList.add(it)
                }
            }
        }
        // removeAll drops every copy of a matched id, so two vehicles with the same unassigned
        // uniqueId would still get two tags.
        unassignedVehicleList.removeAll(assigned_to)
        for (vehicleId : String in unassignedVehicleList){
            val fasTag : FasTag = FasTag()
            val vehicle = VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(vehicleId)
            // The id is set only when the vehicle can be looked up again by uniqueId; otherwise
            // the tag keeps its default id.
            vehicle?.let { fasTag.setId("fastag_${vehicle.vehicleNumber}") }
            fasTag.status = 0
            fasTag.serialNumber = "XXXXXX-XXX-XXXXXXX"
            // A uniqueId that is not numeric makes toLong throw NumberFormatException.
            fasTag.assignedTo = vehicleId.toLong()
            listOfFasTag.add(fasTag)
        }

        // addAll returns false when no placeholder was built, so the result tells whether the list
        // grew.
        return fasTags.addAll(listOfFasTag)
    }
}
