/*
 * Stores districts in M_District_BS and reads them back by state. insertAll stamps the given state
 * id onto each district. For a district with a non-empty taluka list, it passes those talukas to
 * the application's talukaDao2 with the district and state ids, then inserts the district row, all
 * within one transaction on this handle. getByStateId returns full district objects.
 * getSummariesByStateId turns the same rows into NamedEntity triples for callers that need only
 * ids and a name. Both read methods return null when no row matches.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.DistrictWithTalukas;
import app.model.NamedEntity;
import app.model.TalukaWithVillages;

import java.util.ArrayList;

public class DistrictDao {
    SQLiteDatabase db;
    /**
     * Held only so insertAll can reach talukaDao2.
     */
    private final JALRELIAApp app;

    public DistrictDao(Context ctx) {
        app = (JALRELIAApp) ctx.getApplicationContext();
        JALRELIAApp application = (JALRELIAApp) ctx.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public DistrictWithTalukas cursorToDistrict(Cursor cursor) {
        DistrictWithTalukas district = new DistrictWithTalukas();

        district.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        district.stateId = cursor.getString(cursor.getColumnIndexOrThrow("StateId"));
        district.districtId = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
        district.districtName = cursor.getString(cursor.getColumnIndexOrThrow("DistrictName"));

        return district;
    }

    public void insertAll(ArrayList<DistrictWithTalukas> list, String stateId) {

        ContentValues values;
        db.beginTransaction();

        for (DistrictWithTalukas district : list) {

            // Overwrites any state id the caller's object already carried, so every district in
            // the batch is filed under the stateId argument.
            district.stateId = stateId;

            values = toContentValues(district);

            ArrayList<TalukaWithVillages> talukaList = district.talukaList;
            // A null or empty taluka list skips the nested insert, and the district row is still
            // written.
            if (talukaList != null && talukaList.size() > 0) {

                // The talukas are written before their district row, keyed by district.districtId,
                // which comes from the caller's object and is not changed here.
                app.talukaDao2.insertAll(district.talukaList, district.districtId, stateId);
            }

            db.insert("M_District_BS", null, values);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<DistrictWithTalukas> getByStateId(String stateId) {

        // a null id is matched as the text "null"
        Cursor cursor = db.rawQuery(
                "Select * from M_District_BS where StateId=?",
                new String[]{String.valueOf(stateId)});

        // Stays null when the state has no districts.
        ArrayList<DistrictWithTalukas> districtList = null;

        if (cursor != null && cursor.moveToFirst()) {

            districtList = new ArrayList<>();
            do {
                districtList.add(cursorToDistrict(cursor));
            } while (cursor.moveToNext());

        }

        if (cursor != null) cursor.close();

        return districtList;
    }

    public ArrayList<NamedEntity> getSummariesByStateId(String stateId) {

        Cursor cursor = db.rawQuery(
                "Select * from M_District_BS where StateId=?",
                new String[]{String.valueOf(stateId)});

        ArrayList<NamedEntity> summaryList = null;

        if (cursor != null && cursor.moveToFirst()) {

            summaryList = new ArrayList<>();
            NamedEntity summary;

            do {
                // Builds a full district first, then copies three of its fields into the summary.
                DistrictWithTalukas district = cursorToDistrict(cursor);
                summary = new NamedEntity();
                // Field mapping, for example a row with StateId "27", DistrictId "5" and
                // DistrictName "Pune", gives valueOne "5", valueTwo "Pune" and valueThree "27".
                summary.valueThree = district.stateId;
                summary.valueTwo = district.districtName;
                summary.valueOne = district.districtId;
                summaryList.add(summary);

            } while (cursor.moveToNext());

        }

        if (cursor != null) cursor.close();

        return summaryList;
    }

    public int deleteAll() {

        // Removes only district rows; taluka rows written through talukaDao2 are not touched here.
        return db.delete("M_District_BS", null, null);
    }

    /**
     * Id is left out, and talukaList is stored separately through talukaDao2.
     */
    public ContentValues toContentValues(DistrictWithTalukas district) {

        ContentValues values = new ContentValues();

        values.put("StateId", district.stateId);
        values.put("DistrictId", district.districtId);
        values.put("DistrictName", district.districtName);

        return values;
    }

}
