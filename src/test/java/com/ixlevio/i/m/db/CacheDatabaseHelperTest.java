package com.ixlevio.i.m.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.ixlevio.i.m.query.QueryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline cache (vehicles, cards, wallets) keeps each item as JSON by type and id in "miscellaneous". */
@RunWith(RobolectricTestRunner.class)
public class CacheDatabaseHelperTest {
  private CacheDatabaseHelper helper;
  private SQLiteDatabase db;
  private final QueryBuilder query = new QueryBuilder();

  @Before
  public void open() {
    helper = new CacheDatabaseHelper(RuntimeEnvironment.getApplication(), "cache_test.db", 1);
    db = helper.getWritableDatabase();
  }

  @After
  public void close() {
    helper.close();
  }

  private void store(String id, int typeId, String json) {
    ContentValues values = new ContentValues();
    values.put("id", id);
    values.put("type_id", typeId);
    values.put("data", json);
    db.insert("miscellaneous", null, values);
  }

  private int count(String sql) {
    try (Cursor c = db.rawQuery(sql, null)) {
      return c.getCount();
    }
  }

  @Test
  public void returnsStoredItemsByTypeAndById() {
    store("11", 1, "{\"vehicleNumber\":\"KA01\"}");
    store("12", 1, "{\"vehicleNumber\":\"KA02\"}");
    store("O'Brien", 2, "{\"card\":1}");

    assertEquals(2, count(query.selectByType(1)));
    try (Cursor c = db.query("miscellaneous", null, query.whereStringIdAndType("O'Brien", 2), null, null, null, null)) {
      c.moveToFirst();
      assertEquals("{\"card\":1}", c.getString(c.getColumnIndex("data")));
    }
    try (Cursor c = db.query("miscellaneous", null, query.whereIdAndType(12, 1), null, null, null, null)) {
      c.moveToFirst();
      assertEquals("{\"vehicleNumber\":\"KA02\"}", c.getString(c.getColumnIndex("data")));
    }
  }

  @Test
  public void upgradeDropsTheCache() {
    store("11", 1, "{}");
    helper.onUpgrade(db, 1, 2);

    assertEquals(0, count(query.selectByType(1)));
    assertEquals(0, count(query.selectAnyId()));
  }
}
