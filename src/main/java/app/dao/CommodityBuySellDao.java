/*
 * Caches buy/sell commodities per state and district in GetCommodityBuySell. insertAll writes a
 * list in one transaction and stores the given state and district ids as columns on each row.
 * getAll reads back only the rows for one state and district pair, and deleteAll empties the
 * table. fromCursor maps only the id and the two names, so the state and district fields of the
 * returned objects are not filled from the row.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.commodity.CommodityBuySell;

public class CommodityBuySellDao {
    SQLiteDatabase db;

    public CommodityBuySellDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public CommodityBuySell fromCursor(Cursor cursor) {
        CommodityBuySell entity = new CommodityBuySell();
        entity.commodityId = cursor.getInt(cursor.getColumnIndexOrThrow("CommodityId"));
        entity.commodityNameE = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        entity.commodityNameM = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        return entity;
    }

    public void insertAll(ArrayList<CommodityBuySell> temp, int stateId, int districtId) {
        this.db.beginTransaction();
        for (CommodityBuySell c : temp) {
            // These fields are also set on the caller's objects, though toContentValues takes the
            // ids from its own parameters.
            c.stateId = stateId;
            c.districtId = districtId;
            ContentValues values = toContentValues(c, stateId, districtId);
            this.db.insert("GetCommodityBuySell", null, values);
        }
        // Marks the loop's inserts for commit; endTransaction alone would discard them.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    /**
     * Returns null rather than an empty list when the table has no rows for that state and
     * district.
     */
    public ArrayList<CommodityBuySell> getAll(int stateId, int districtId) {
        ArrayList<CommodityBuySell> entities = null;
        // The int ids are bound as strings because rawQuery only accepts string arguments.
        Cursor cursor = this.db.rawQuery("Select * from GetCommodityBuySell where stateId=? and districtId=?",
                new String[]{String.valueOf(stateId), String.valueOf(districtId)});
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                CommodityBuySell entity = fromCursor(cursor);
                entities.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public int deleteAll() {
        // Removes rows for all states and districts and returns how many were deleted.
        return this.db.delete("GetCommodityBuySell", null, null);
    }

    /**
     * The ids come from the parameters, not from entity fields, so one call stamps the same pair
     * on every row.
     */
    public ContentValues toContentValues(CommodityBuySell entity, int stateId, int districtId) {
        ContentValues values = new ContentValues();
        values.put("CommodityId", Integer.valueOf(entity.commodityId));
        values.put("CommodityNameE", entity.commodityNameE);
        values.put("CommodityNameM", entity.commodityNameM);
        values.put("stateId", Integer.valueOf(stateId));
        values.put("districtId", Integer.valueOf(districtId));
        return values;
    }
}
