/*
 * SQLite helper for the cache database with two tables: miscellaneous, keyed by a text id plus
 * type_id, and api_response, keyed by type_id alone; both store JSON in data along with created
 * and updated times.
 */
package com.ixlevio.i.m.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
    public CacheDatabaseHelper(Context context, String name, int version) {
        // A null cursor factory makes SQLite use its default cursor.
        super(context, name, null, version);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS miscellaneous (_id INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT,type_id INTEGER,data TEXT,createdTime TEXT,lastUpdatedTime TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS api_response (_id INTEGER PRIMARY KEY AUTOINCREMENT,type_id INTEGER,data TEXT,createdTime TEXT,lastUpdatedTime TEXT )");
    }

    private void dropTables(SQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS miscellaneous");
        db.execSQL("DROP TABLE IF EXISTS api_response");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cached data is disposable, so an upgrade simply recreates the tables.
        dropTables(db);
        createTables(db);
    }
}
