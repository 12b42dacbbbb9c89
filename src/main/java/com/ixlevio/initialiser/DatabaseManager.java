/*
 * Wraps the injected InitialDataDao in a lazily created singleton and passes prepaid card, FasTag,
 * vehicle, driver and vehicle-state calls straight through. Save methods map to the DAO's replace
 * or insert calls, list updates to its Async variants, and single-item updates to the variants
 * without that suffix. saveInitialData also copies two vehicle counts into shared preferences.
 */
package com.ixlevio.initialiser;

import javax.inject.Inject;

import com.ixlevio.database.dao.InitialDataDao;
import com.ixlevio.i.m.store.CacheStore;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.vehicle1.model.VehicleState;

import java.util.List;

public class DatabaseManager {

    /**
     * Because the field is volatile and getInstance copies it into a local, other threads see the
     * instance only once it is fully constructed.
     */
    private static volatile DatabaseManager instance;

    @Inject
    InitialDataDao store;

    @Inject
    CacheStore prefs;

    /**
     * Reads the field once, then rechecks it under the lock, so only one manager is built even
     * when callers race.
     */
    public static DatabaseManager getInstance(){
        DatabaseManager manager = instance;
        if(manager == null){
            synchronized (DatabaseManager.class) {
                manager = instance;
                if (manager == null) {
                    instance = manager = new DatabaseManager();
                }
            }
        }
        return manager;
    }

    public final String TAG = DatabaseManager.class.getName();

    /**
     * Injection here fills store and prefs before any method can be called.
     */
    private DatabaseManager(){
        AppComponentHolder.getInstance().getAppInjector().inject(this);
    }

    public void clearDatabase(){
        store.clear();
    }

    public void updateFuelList(List<PrepaidCard> prepaidCards){
        store.updatePrepaidCardsAsync(prepaidCards);
    }

    public void updateFuel(PrepaidCard prepaidCard){
        store.updatePrepaidCard(prepaidCard);
    }

    public void saveFuelList(List<PrepaidCard> prepaidCards){
        store.replacePrepaidCards(prepaidCards);
    }

    public void saveVehicles(List<Vehicle> vehicles){
        store.replaceVehicles(vehicles);
    }

    public void updateFasTag(FasTag fasTag){
        store.updateFasTag(fasTag);
    }

    public void updateFasTags(List<FasTag> fasTags){
        store.updateFasTagsAsync(fasTags);
    }

    public void saveFasTags(List<FasTag> fasTags){
        store.replaceFasTags(fasTags);
    }


    public InitialDataModel loadInitialData(){
        return store.getInitialData();
    }

    public void updateDrivers(List<DriverModel> drivers) {
        store.updateDriversAsync(drivers);
    }

    public void updateVehicles(List<Vehicle> vehicles){
        store.updateVehiclesAsync(vehicles);
    }

    public void updateVehicle(Vehicle v) {
        store.updateVehicle(v);
    }

    public void updateDriver(DriverModel d) {
        store.updateDriver(d);
    }

    /**
     * An empty list returns before reaching the DAO, so no write is queued.
     */
    public void updateVehicleStates(List<VehicleState> vehicleStates) {
        if(vehicleStates.isEmpty()) return;
        store.updateVehicleStatesAsync(vehicleStates);
    }

    public void saveVehicleStates(List<VehicleState> vehicleStates) {
        if(vehicleStates.isEmpty()) return;
        store.insertVehicleStates(vehicleStates);
    }

    public List<VehicleState> getVehicleStates() {
        return store.getVehicleStates();
    }

    /**
     * Reports whether the DAO holds initial data. fetchFromDatabase uses this to decide whether
     * cached data can be loaded.
     */
    public boolean hasData(){
        String.valueOf(store.hasInitialData());
        return store.hasInitialData();
    }

    public void saveDrivers(List<DriverModel> drivers) {
        store.insertDrivers(drivers);
    }

    /**
     * Clears the tables itself before writing. The vehicle super model must be non-null, because
     * both counts are read from it into the "Db_table_pref" preferences after the save.
     */
    public void saveInitialData(InitialDataModel initialDataModel) {
        store.clear();
        store.saveInitialData(initialDataModel);
        SharedPrefs.getInstance("Db_table_pref").putInt("expired_vehicles",
                initialDataModel.getVehicleSuperModel().getExpiredVehiclesCount());

        SharedPrefs.getInstance("Db_table_pref").putInt("expiring_vehicles",
                initialDataModel.getVehicleSuperModel().getExpiringVehiclesCount());
    }

}
