/*
 * Stores market facility names per APMC code in FacilitiesInMarket_APMCDetail and reads them back
 * for one code at a time. insertAllForApmc stamps the given code onto every facility before
 * writing it. Rows are therefore filed under the caller's code, whatever apmcCode the models
 * carried before. getByApmcCode selects the rows that carry exactly that code.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Facility;

public class FacilityDao {

    SQLiteDatabase db;

    public FacilityDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public Facility fromCursor(Cursor c) {
        Facility model = new Facility();
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.apmcCode = c.getString(c.getColumnIndexOrThrow("APMCCode"));
        model.facilityNameEn = c.getString(c.getColumnIndexOrThrow("FacilityNameE"));
        model.facilityNameMr = c.getString(c.getColumnIndexOrThrow("FacilityNameM"));

        return model;
    }

    public ContentValues toContentValues(Facility model) {
        ContentValues values = new ContentValues();
        values.put("APMCCode", model.apmcCode);
        values.put("FacilityNameE", model.facilityNameEn);
        values.put("FacilityNameM", model.facilityNameMr);

        return values;
    }

    public void insertAllForApmc(ArrayList<Facility> modelList, String apmcCode) {

        db.beginTransaction();
        for (Facility model : modelList) {

            // This changes the caller's objects: after the call, every model in the list has
            // apmcCode equal to the argument.
            model.apmcCode = apmcCode;
            ContentValues values = toContentValues(model);
            db.insert("FacilitiesInMarket_APMCDetail", null, values);
        }

        // All facilities for the code commit together; an empty list writes nothing.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<Facility> getByApmcCode(String apmcCode) {

        String query = "Select * from FacilitiesInMarket_APMCDetail where APMCCode=?";
        // The code is bound as a parameter and matched exactly. A null apmcCode becomes the text
        // "null" through String.valueOf, and then only matches rows that hold that text.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(apmcCode)});

        // This stays null when no facility has the code.
        ArrayList<Facility> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<Facility>();
            do {
                Facility model = fromCursor(c);
                list.add(model);
            }
            while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }

        return list;
    }
}
