package com.ixlevio.u.h.cards;

import com.google.gson.Gson;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import java.util.ArrayList;
import java.util.List;

/** Puts a fleet (vehicles as the server sends them) into the vehicle data manager, as its fetch does. */
public class Fleet {
  public static List<Vehicle> load(String json) {
    List<Vehicle> fleet = List.of(new Gson().fromJson(json, Vehicle[].class));
    VehicleFragmentDataManager.getInstance().updateAllData(new ArrayList<>(fleet));
    return fleet;
  }
}
