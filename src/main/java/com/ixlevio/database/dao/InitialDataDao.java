/*
 * Caches start-up data in the single "miscellaneous" SQLite table, using type_id to tell the kinds
 * apart. The code pairs type 0 with vehicles, 2 with wallets, 3 with vehicle states, 5 with
 * drivers, 7 with FasTags and 9 with prepaid cards. Row contents and where clauses come from
 * modelMapping and mQueryBuilder, while BaseDao supplies query iteration and transactions. Each
 * list insert or list update runs inside one runInTransaction call, and the replace methods delete
 * a type before inserting it again. Reads rebuild model lists row by row, and getInitialData joins
 * them with counts kept in shared preferences.
 */
package com.ixlevio.database.dao;

import javax.inject.Inject;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlevio.i.m.cachedata.CacheDataAccessor;
import com.ixlevio.i.m.query.QueryBuilder;
import com.ixlevio.i.m.store.CacheStore;
import com.ixlevio.core.prefs.SharedPrefsHelper;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.fuel.widget.FuelCard;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.initlializer.model.VehicleSuperModel;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.vehicle1.model.VehicleState;

import java.util.ArrayList;
import java.util.List;

public class InitialDataDao extends BaseDao {
    @Inject public InitialDataDao() {}

    @Inject
    CacheStore valueBuilder;
    @Inject
    CacheDataAccessor modelMapping;
    @Inject
    QueryBuilder mQueryBuilder;

    /**
     * Row mappers for the read methods. Each one converts the cursor's current row through
     * modelMapping and appends the result to the raw list it is given.
     */
    private void addVehicle(List mList, Cursor c) {
        Vehicle v = modelMapping.getVehicle(c);
        mList.add(v);
    }

    private void addVehicleState(List mList, Cursor c) {
        VehicleState v = modelMapping.getVehicleState(c);
        mList.add(v);
    }


    private void addWallet(List mList, Cursor c) {
        mList.add(modelMapping.getWallet(c));
    }

    private void addFasTag(List mList, Cursor c) {
        mList.add(modelMapping.getFasTag(c));
    }

    private void addPrepaidCardRow(List mList, Cursor c) {
        mList.add(modelMapping.getFuel(c));
    }

    /**
     * Removes every cached row, of all types, not just one kind.
     */
    public void clear() {
        String query = "delete from miscellaneous";
        database.execSQL(query);
    }


    /**
     * Runs synchronously on the calling thread despite its name. All the driver updates commit
     * together, or none do if one of them throws.
     */
    public void updateDriversAsync(List<DriverModel> model) {
        runInTransaction(() -> updateDrivers(model));
    }

    /**
     * The 0L return only satisfies ValueProvider<Long>; runInTransaction hands it back and the
     * callers here ignore it.
     */
    private Long updateDrivers(List<DriverModel> model) {
        for (DriverModel it : model) {
            updateDriver(it);
        }
        return 0L;
    }


    public void updateFasTag(FasTag model) {
        SQLiteDatabase db = database;

        // Changes only an existing row matched by unique id and type 7. A FasTag with no cached
        // row is not inserted.
        ContentValues values = modelMapping.toUpdateValues(model);
        String where = mQueryBuilder.whereStringIdAndType(model.getUniqueId(), 7);
        db.update("miscellaneous", values, where, null);
    }

    /**
     * Deletes all type-7 rows and then inserts the list in a separate transaction, so afterward
     * the cached FasTags match the given list.
     */
    public void replaceFasTags(List<FasTag> model) {
        deleteByType(7);
        insertFasTags(model);
    }

    private void deleteByType(int type) {
        SQLiteDatabase db = database;
        // The type is passed as a bound argument; for example, 7 becomes the string "7" for
        // type_id=?.
        String[] typeArg = { String.valueOf(type) };
        db.delete("miscellaneous", "type_id=?", typeArg);
    }

    public void updatePrepaidCard(PrepaidCard model) {
        SQLiteDatabase db = database;
        ContentValues values = modelMapping.toUpdateValues(model);
        String where = mQueryBuilder.whereStringIdAndType(model.getUniqueId(), 9);
        db.update("miscellaneous", values, where, null);
    }

    public void replacePrepaidCards(List<PrepaidCard> model) {
        deleteByType(9);
        insertPrepaidCards(model);
    }

    public void updateDriver(DriverModel model) {
        SQLiteDatabase db = database;
        ContentValues values = modelMapping.toUpdateValues(model);
        String where = mQueryBuilder.whereStringIdAndType(model.getUniqueId(), 5);
        db.update("miscellaneous", values, where, null);
    }

    public void replaceVehicles(List<Vehicle> model) {
        deleteByType(0);
        insertVehicles(model);
    }

    public void updateFasTagsAsync(List<FasTag> model) {
        runInTransaction(() -> updateFasTags(model));
    }

    private Long updateFasTags(List<FasTag> model) {
        for (FasTag it : model) {
            updateFasTag(it);
        }
        return 0L;
    }

    /**
     * Assembles vehicles, wallets, prepaid cards and FasTags from the table; vehicle states and
     * drivers are not included. When the table is empty, each list is empty rather than null.
     */
    public InitialDataModel getInitialData() {
        InitialDataModel value = new InitialDataModel();
        List vehicleList = getVehicles();
        VehicleSuperModel vehicleSuperModel = new VehicleSuperModel();
        vehicleSuperModel.setVehicleList(vehicleList);

        // The expired and expiring counts come from the "Db_table_pref" preferences rather than
        // from the table, and default to 0 when unset.
        vehicleSuperModel.setExpiredVehiclesCount(
            SharedPrefsHelper.getInstance("Db_table_pref")
                .getInt("expired_vehicles", 0));
        vehicleSuperModel.setExpiringVehiclesCount(
            SharedPrefsHelper.getInstance("Db_table_pref")
                .getInt("expiring_vehicles", 0));


        value.setVehicleSuperModel(vehicleSuperModel);
        value.setWallet(getWallets());
        value.setPrepaidCards(getPrepaidCards());
        value.setFasTags(getFasTags());
        return value;
    }

    public void updatePrepaidCardsAsync(List<PrepaidCard> prepaidCardsList) {
       runInTransaction(() -> updatePrepaidCards(prepaidCardsList));
    }
    private Long updatePrepaidCards(List<PrepaidCard> prepaidCardsList) {
        for (PrepaidCard it : prepaidCardsList) {
            updatePrepaidCard(it);
        }
        return 0L;
    }


    public void updateVehicleState(VehicleState model) {
        SQLiteDatabase db = database;
        ContentValues values = modelMapping.toUpdateValues(model);
        // Unlike the other updates, states are matched by numeric id. saveVehicleStates stores
        // that same id as text.
        String where = mQueryBuilder.whereIdAndType(model.getId(), 3);
        db.update("miscellaneous", values, where, null);
    }

    public void updateVehicleStatesAsync(List<VehicleState> model) {
        runInTransaction(() -> updateVehicleStates(model));
    }

    private Long updateVehicleStates(List<VehicleState> model) {
        for (VehicleState it : model) {
            updateVehicleState(it);
        }
        return 0L;
    }

    public void updateVehiclesAsync(List<Vehicle> model) {
        runInTransaction(() -> updateVehicles(model));
    }

    private Long updateVehicles(List<Vehicle> model) {
        for (Vehicle it : model) {
            updateVehicle(it);
        }
        return 0L;
    }

    public List<VehicleState> getVehicleStates() {
        List<VehicleState> results = new ArrayList<>();
        String query = mQueryBuilder.selectByType(3);
        rawQueryEach(query, c -> addVehicleState(results, c));
        return results;
    }

    public void updateVehicle(Vehicle vehicle) {
        SQLiteDatabase db = database;
        ContentValues values = modelMapping.toUpdateValues(vehicle);
        String where = mQueryBuilder.whereStringIdAndType(vehicle.getUniqueId(), 0);
        db.update("miscellaneous", values, where, null);
    }


    public void insertFasTags(List<FasTag> model) {
        runInTransaction(() -> saveFasTags(model));
    }

    private Long saveFasTags(List<FasTag> model) {
        for (FasTag it : model) {
            // Rows are appended without checking for an existing row with the same id, so
            // inserting the same list twice stores duplicates unless the table schema forbids
            // them.
            ContentValues values = modelMapping.toContentValues(it, 7, it.getUniqueId());
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }

    public void insertWallets(List<Wallet> model) {
        runInTransaction(() -> saveWallets(model));
    }

    private Long saveWallets(List<Wallet> model) {
        for (Wallet it : model) {
            ContentValues values = modelMapping.toContentValues(it, 2, it.getUniqueId());
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }

    /**
     * Each kind is inserted in its own transaction, in this order: prepaid cards, FasTags,
     * vehicles, wallets. A failure in one kind does not undo the kinds already written. A null
     * list makes the loop throw inside runInTransaction, which rolls back that kind and carries
     * on. A null vehicle super model throws here instead.
     */
    public void saveInitialData(InitialDataModel model) {
        insertPrepaidCards(model.getPrepaidCards());
        insertFasTags(model.getFasTags());
        insertVehicles(model.getVehicleSuperModel().getVehicleList());
        insertWallets(model.getWallet());
    }

    public void insertDrivers(List<DriverModel> model) {
        runInTransaction(() -> saveDrivers(model));
    }

    private Long saveDrivers(List<DriverModel> model) {
        for (DriverModel it : model) {
            ContentValues values = modelMapping.toContentValues(it, 5, it.getUniqueId());
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }

    public void insertPrepaidCards(List<PrepaidCard> model) {
        runInTransaction(() -> savePrepaidCards(model));
    }

    private Long savePrepaidCards(List<PrepaidCard> model) {
        // Iterating as FuelCard means the compiler picks the toContentValues overload for
        // FuelCard, not the one for PrepaidCard.
        for (FuelCard it : model) {
            ContentValues values = modelMapping.toContentValues(it, 9, it.getUniqueId());
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }

    public void insertVehicleStates(List<VehicleState> model) {
        runInTransaction(() -> saveVehicleStates(model));
    }

    private Long saveVehicleStates(List<VehicleState> model) {
        for (VehicleState it : model) {
            // Vehicle states have no unique-id string, so the numeric id is stored as its decimal
            // text; for example, 42 becomes "42".
            ContentValues values = modelMapping.toContentValues(it, 3, String.valueOf(it.getId()));
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }

    public void insertVehicles(List<Vehicle> model) {
        runInTransaction(() -> saveVehicles(model));
    }

    private Long saveVehicles(List<Vehicle> model) {
        for (Vehicle it : model) {
            ContentValues values = modelMapping.toContentValues(it, 0, it.getUniqueId());
            database.insert("miscellaneous", null, values);
        }
        return 0L;
    }


    private List<Vehicle> getVehicles() {
        List<Vehicle> results = new ArrayList<>();
        String query = mQueryBuilder.selectByType(0);
        // If the query raises IllegalStateException, rawQueryEach returns without adding rows, so
        // the caller gets an empty list.
        rawQueryEach(query, c -> addVehicle(results, c));
        return results;
    }

    private List<FasTag> getFasTags() {
        List<FasTag> results = new ArrayList<>();
        String query = mQueryBuilder.selectByType(7);
        rawQueryEach(query, c -> addFasTag(results, c));
        return results;
    }

    private List<PrepaidCard> getPrepaidCards() {
        List<PrepaidCard> results = new ArrayList<>();
        String query = mQueryBuilder.selectByType(9);
        rawQueryEach(query, c -> addPrepaidCardRow(results, c));
        return results;
    }

    private List<Wallet> getWallets() {
        List<Wallet> results = new ArrayList<>();
        String query = mQueryBuilder.selectByType(2);
        rawQueryEach(query, c -> addWallet(results, c));
        return results;
    }

    public boolean hasInitialData() {
        String query = mQueryBuilder.selectAnyId();
        // Only the first column is read, as a long. The method returns true whenever a value comes
        // back, including 0, and false only when rawQueryOne yields null.
        Long count = rawQueryOne(query, c -> c.getLong(0));
        return count != null;
    }


}
