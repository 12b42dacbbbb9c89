/*
 * Converts cached objects to and from the JSON in the data column of the miscellaneous cache table
 * using an injected Gson. Each typed getter reads the current cursor row and deserializes it to
 * one model type; toContentValues builds a full insert row and toUpdateValues only the columns
 * that change on update. gson is set by members injection rather than the constructor, so it must
 * be injected before any method runs.
 */
package com.ixlevio.i.m.cachedata;

import javax.inject.Inject;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.vehicle1.model.VehicleState;

import java.lang.reflect.Type;

public class CacheDataAccessor {
    @Inject public CacheDataAccessor() {}
    @Inject
    Gson gson ;

    // Deserializes the JSON stored in the "data" column into the given type.
    private Object readData(Cursor c, Type type) {
        // The cursor must already be positioned on a row that has a data column.
        String json = c.getString(c.getColumnIndex("data"));
        return gson.fromJson(json, type);
    }

    public FasTag getFasTag(Cursor cursor) {
        // The anonymous TypeToken subclass captures FasTag as the target type; every getter below
        // repeats this pattern for its own type.
        Type type = new TypeToken<FasTag>() {
        }.getType();
        return (FasTag) readData(cursor, type);
    }

    public PrepaidCard getFuel(Cursor cursor) {
        Type type=new TypeToken<PrepaidCard>() {}.getType();
        return (PrepaidCard) readData(cursor,type);
    }

    public Vehicle getVehicle(Cursor cursor) {
        Type type=new TypeToken<Vehicle>() {}.getType();
        return   (Vehicle) readData(cursor,type);
    }
    public VehicleState getVehicleState(Cursor cursor){
        Type type=new TypeToken<VehicleState>() {}.getType();
        return  (VehicleState) readData(cursor,type);
    }

    public Wallet getWallet(Cursor cursor) {
        Type type=new TypeToken<Wallet>() {}.getType();
        return (Wallet) readData(cursor,type);
    }
    public ContentValues toContentValues(Object object, int dTypeID, String identifier) {
      ContentValues values = new ContentValues();
      values.put("createdTime", System.currentTimeMillis());
      values.put("id", identifier);
      values.put("type_id", dTypeID);
      values.put("data", gson.toJson(object));
      return values;
  }
    /**
     * Only lastUpdatedTime and data are set, so id, type_id and createdTime keep their stored
     * values when these values are used in an update.
     */
    public ContentValues toUpdateValues(Object object) {
            ContentValues cv = new ContentValues();
            cv.put("lastUpdatedTime", System.currentTimeMillis());
            cv.put("data", gson.toJson(object));
            return cv;
    }

}
