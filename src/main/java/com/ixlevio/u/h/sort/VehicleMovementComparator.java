/*
 * Orders vehicles by a fixed movement-status priority table, highest priority first. This happens
 * only when the owning sorter is a SortableVehicleList. For any other sorter, or when either
 * vehicle is null, compare reports the pair as equal.
 */
package com.ixlevio.u.h.sort;

import com.ixlevio.common.base.BaseSorter;
import com.ixlevio.u.h.list.SortableVehicleList;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class VehicleMovementComparator implements Comparator<Vehicle> {

    private BaseSorter<Vehicle> list;
    private Map<Integer, Integer> priorityByStatus;
    public VehicleMovementComparator(BaseSorter<Vehicle> list) {
        this.list = list;
        // movement status -> sort priority (higher priority sorts first)
        priorityByStatus = new HashMap<>();
        priorityByStatus.put(3, 4);
        priorityByStatus.put(1, 5);
        priorityByStatus.put(5, 3);
        priorityByStatus.put(6, 2);
        priorityByStatus.put(0, 1);
    }

    @Override
    public int compare(Vehicle vehicle1, Vehicle vehicle2) {
        if (vehicle1 == null || vehicle2 == null)
            return 0;
        // The type check runs on every comparison; with any other BaseSorter every pair compares
        // as 0, so the sort leaves the order unchanged.
        if (list instanceof SortableVehicleList){
            Integer vehicle2Priority = priorityByStatus.get(vehicle2.getMovementStatus());
            Integer vehicle1Priority = priorityByStatus.get(vehicle1.getMovementStatus());
            // statuses without a priority sort last
            if (vehicle2Priority == null)
                vehicle2Priority = 0;
            if (vehicle1Priority == null)
                vehicle1Priority = 0;
            // Subtracting vehicle1's priority from vehicle2's sorts in descending order. For
            // status 1 (priority 5) against status 3 (priority 4), 4 - 5 = -1, so the status-1
            // vehicle comes first. Priorities stay between 0 and 5, so the subtraction cannot
            // overflow.
            return vehicle2Priority - vehicle1Priority;
        } else {
            return 0;
        }
    }
}
