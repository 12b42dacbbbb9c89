/*
 * Builds SQL text for the miscellaneous cache table: complete select statements, and WHERE-clause
 * bodies without the WHERE keyword for use as selection arguments.
 */
package com.ixlevio.i.m.query;

import javax.inject.Inject;

import android.database.DatabaseUtils;

public class QueryBuilder {
  @Inject public QueryBuilder() {}
  public String selectByType(int typeId) {
        return "select * from miscellaneous where type_id = " + typeId;
    }

    public String whereIdAndType(long id, int typeId) {
        return "id = " + id + " and type_id = " + typeId;
    }

    public String whereStringIdAndType(String id, int typeId) {
        // sqlEscapeString wraps the id in quotes and doubles any quotes inside, so a'b becomes
        // 'a''b'.
        return "id = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)) + " and type_id = " + typeId;
    }
    public String selectAnyId() {
        return "select _id from miscellaneous limit 1";
    }

}
