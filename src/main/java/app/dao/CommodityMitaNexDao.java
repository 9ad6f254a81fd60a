/*
 * Stores and reads a commodity list in table M_CommoditiesMitaNexInfo through the SQLiteDatabase
 * held statically by JALRELIAApp. insertAll turns each CommodityLabel into ContentValues with
 * toValues. findAll turns each row back with fromCursor, sorted by the name column that matches
 * the current language. deleteAll empties the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.CommodityLabel;
import app.util.AppConstants;
import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

/**
 * Holds the commodity list in table M_CommoditiesMitaNexInfo.
 */
public class CommodityMitaNexDao {
    SQLiteDatabase database;

    public CommodityMitaNexDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    /**
     * Reads the row at the cursor's current position. The CommodityId column fills commodityCode,
     * and a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public CommodityLabel fromCursor(Cursor cursor) {
        CommodityLabel commodity = new CommodityLabel();

        commodity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        commodity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityId"));
        commodity.commodityNameM = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_M"));
        commodity.commodityNameE = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_E"));
        return commodity;
    }

    /**
     * All inserts share one transaction. SQLiteDatabase.insert returns -1 instead of throwing when
     * a row fails, so such a row is skipped and the others still commit.
     */
    public void insertAll(ArrayList<CommodityLabel> commoditiesList) {
        database.beginTransaction();
        for (CommodityLabel commodity : commoditiesList) {
            ContentValues values = toValues(commodity);
            database.insert("M_CommoditiesMitaNexInfo", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns null, not an empty list, when the table has no rows, so callers must check for null
     * before iterating.
     */
    public ArrayList<CommodityLabel> findAll() {
        String queryString;
        if (JALRELIAApp.languageId == AppConstants.ENGLISH)
            queryString = "Select * from M_CommoditiesMitaNexInfo order by CommodityName_E ASC";
        else
            queryString = "Select * from M_CommoditiesMitaNexInfo order by CommodityName_M ASC";
        Cursor cursor = database.rawQuery(queryString, null);
        ArrayList<CommodityLabel> students = null;
        if (cursor != null && cursor.moveToFirst()) {
            students = new ArrayList<>();
            do {
                CommodityLabel db = fromCursor(cursor);
                students.add(db);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return students;
    }
    
    public int deleteAll() {
            return database.delete("M_CommoditiesMitaNexInfo", null, null);
    }
    
    /**
     * Id is not put here, so values built by this method never set it.
     */
    public ContentValues toValues(CommodityLabel commodity) {
        ContentValues values = new ContentValues();
        values.put("CommodityId", commodity.commodityCode);
        values.put("CommodityName_M", commodity.commodityNameM);
        values.put("CommodityName_E", commodity.commodityNameE);

        return values;
    }

}
