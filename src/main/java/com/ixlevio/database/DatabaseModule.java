/*
 * Dagger module that supplies the writable cache database and two PreferenceStore bindings. One
 * binding is unqualified and the other is qualified "non_deleting", and each uses its own
 * preferences file name.
 */
package com.ixlevio.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixlevio.i.m.db.CacheDatabaseHelper;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public class DatabaseModule {

  /**
   * Passed to CacheDatabaseHelper as the schema version for "loco.db".
   */
  public static int DATABASE_VERSION = 4;

  @Provides
  SQLiteDatabase createWritableDatabase(Context context) {
    SQLiteDatabase database =
        new CacheDatabaseHelper(context, "loco.db", DATABASE_VERSION).getWritableDatabase();
    // Write-ahead logging lets reads run alongside a write.
    database.enableWriteAheadLogging();
    return database;
  }

  @Provides
  PreferenceStore createPrefs(Context context, Gson gson) {
    return new PreferenceStore("MyPrefs", context, gson);
  }

  @Provides
  @Named("non_deleting")
  PreferenceStore createNonDeletingPrefs(Context context, Gson gson) {
    return new PreferenceStore("MyPrefsForNonDeletingPrefs", context, gson);
  }
}
