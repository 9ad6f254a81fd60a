/*
 * Stores warehouse categories for an APMC in MarketWareHouses_APMCProfileDetail. insertAll stamps
 * each category with the APMC code and writes all of them in one transaction. getByApmcCode
 * returns the categories for that code through fromCursor. Warehouse counts and capacities are
 * kept as text when written and when read.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.WarehouseCategory;

public class WareHouseDao {
    SQLiteDatabase db;

    public WareHouseDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public WarehouseCategory fromCursor(Cursor cursor) {
        WarehouseCategory entity = new WarehouseCategory();
        entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("APMCCode"));
        entity.categoryNameE = cursor.getString(cursor.getColumnIndexOrThrow("CategoryNameE"));
        entity.categoryNameM = cursor.getString(cursor.getColumnIndexOrThrow("CategoryNameM"));
        // Read as text, matching how toContentValues stores it; no number conversion happens here.
        entity.noOfWareHouseStr = cursor.getString(cursor.getColumnIndexOrThrow("NoOfWareHouses"));
        entity.capacityOfWareHouseStr = cursor.getString(cursor.getColumnIndexOrThrow("CapacityOfWareHouses"));
        return entity;
    }

    public void insertAll(ArrayList<WarehouseCategory> temp, String apmcCode) {
        this.db.beginTransaction();
        for (WarehouseCategory c : temp) {
            // Overwrites the caller's objects so every row in one call carries the same APMC code.
            c.apmcCode = apmcCode;
            ContentValues values = toContentValues(c);
            this.db.insert("MarketWareHouses_APMCProfileDetail", null, values);
        }
        // Marks the loop's inserts for commit before the transaction ends.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<WarehouseCategory> getByApmcCode(String apmcCode) {
        String query = "Select * from MarketWareHouses_APMCProfileDetail where APMCCode=?";
        // Stays null when the APMC code has no stored categories.
        ArrayList<WarehouseCategory> entities = null;
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(apmcCode)});
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                entities.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public ContentValues toContentValues(WarehouseCategory entity) {
        ContentValues values = new ContentValues();
        // Id is left out, so the table assigns it on insert.
        values.put("APMCCode", entity.apmcCode);
        values.put("CategoryNameE", entity.categoryNameE);
        values.put("CategoryNameM", entity.categoryNameM);
        values.put("NoOfWareHouses", entity.noOfWareHouseStr);
        values.put("CapacityOfWareHouses", entity.capacityOfWareHouseStr);
        return values;
    }
}
