/*
 * Caches units for daily arrivals in UnitofDailyArrival. insertAll writes the unit code and two
 * names for each unit in one transaction, getAll returns every row, and deleteAll empties the
 * table. fromCursor and toContentValues share the column mapping, except Id, which only the
 * database assigns.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Unit;

public class UnitDailyArrivalDao {

    SQLiteDatabase db;

    public UnitDailyArrivalDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public Unit fromCursor(Cursor c) {
        Unit model = new Unit();
        // Id comes from the database; toContentValues never writes it.
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.unitCode = c.getString(c.getColumnIndexOrThrow("UnitCode"));
        model.unitNameEn = c.getString(c.getColumnIndexOrThrow("UnitNameE"));
        model.unitNameMr = c.getString(c.getColumnIndexOrThrow("UnitNameM"));

        return model;
    }

    public ContentValues toContentValues(Unit model) {

        ContentValues values = new ContentValues();
        values.put("UnitCode", model.unitCode);
        values.put("UnitNameE", model.unitNameEn);
        values.put("UnitNameM", model.unitNameMr);
        return values;
    }

    public void insertAll(ArrayList<Unit> modelList) {

        db.beginTransaction();

        for (Unit model : modelList) {
            ContentValues values = toContentValues(model);
            db.insert("UnitofDailyArrival", null, values);
        }

        // Every unit in the batch commits together; an empty list commits nothing.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<Unit> getAll() {
        // There is no ORDER BY clause, so the units come back in the order SQLite yields.
        String query = "Select * from UnitofDailyArrival";
        Cursor c = db.rawQuery(query, null);

        // This stays null when no units are stored.
        ArrayList<Unit> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<Unit>();

            do {
                Unit model = fromCursor(c);
                list.add(model);
            }
            while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        return list;
    }

    public int deleteAll() {
        // Returns the number of rows removed.
        return db.delete("UnitofDailyArrival", null, null);
    }
}
