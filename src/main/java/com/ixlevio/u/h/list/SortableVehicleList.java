/*
 * Sorter whose comparator is bound to this list. Being a SortableVehicleList is what turns on the
 * comparator's movement-status priorities.
 */
package com.ixlevio.u.h.list;

import com.ixlevio.common.base.BaseSorter;
import com.ixlevio.u.h.sort.VehicleMovementComparator;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import java.util.Comparator;

public class SortableVehicleList extends BaseSorter<Vehicle> {

    @Override
    public Comparator<Vehicle> getComparator() {
        return new VehicleMovementComparator(this);
    }
}
