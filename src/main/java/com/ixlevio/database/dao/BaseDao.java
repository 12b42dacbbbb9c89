/*
 * Base for data access objects. It gives subclasses an injected SQLite database and cursor reader,
 * runs raw queries through that reader, and wraps work in a transaction. The helpers reach the
 * database through getDatabase, which re-injects this object when the held database has been
 * closed.
 */
package com.ixlevio.database.dao;

import javax.inject.Inject;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlevio.callback.ResponseListener;
import com.ixlevio.callback.ResponseTransformer;
import com.ixlevio.callback.ValueProvider;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.CursorReader;

public class BaseDao {

    @Inject
    protected SQLiteDatabase database;
    @Inject
    protected CursorReader cursorReader;


    public <T> T rawQueryOne(String sql, ResponseTransformer<T, Cursor> reader) {
        // Returns the reader's value, or null if the query or the read raises
        // IllegalStateException.
        try {
            Cursor cursor = getDatabase().rawQuery(sql, null);
            return cursorReader.read(cursor, reader);
        } catch (IllegalStateException e) {
            e.toString();
        }
        return null;
    }

    public void rawQueryEach(String sql, ResponseListener<Cursor> reader)  {
        try {
            Cursor cursor = getDatabase().rawQuery(sql, null);
            cursorReader.readEach(cursor, reader);
        } catch (IllegalStateException e) {
            e.toString();
        }

    }


    public long runInTransaction(ValueProvider<Long> value) {
        // Returns value.get()'s result if it completes and 0 otherwise, so a failed run and a real
        // 0 look the same to callers.
        long result = 0;
        try {
            getDatabase().beginTransaction();
            result =  value.get();
            getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            // failures are swallowed; an unmarked transaction is rolled back on end
        } finally {
            try {
                getDatabase().endTransaction();
            } catch (Exception e) {
                e.toString();
            }
        }
        return result;
    }
    
    public SQLiteDatabase getDatabase() {
        if (!database.isOpen()) {
            // Re-running the app injector replaces both database and cursorReader with the
            // component's instances. This is how a closed database is swapped for an open one.
            AppComponentHolder.getInstance().getAppInjector().inject(BaseDao.this);
        }
        return database;
    }
}
