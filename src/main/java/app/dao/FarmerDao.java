/*
 * Stores farmer rows grouped by BazaarId in FarmersOfFarmerConsumerCompany. insertAll stamps every
 * farmer with the bazaar id it is given, getByBazaarId reads that group back, and deleteByBazaarId
 * clears it. The same id value is what links the three calls.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Farmer;

public class FarmerDao {

    SQLiteDatabase database;

    public FarmerDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database =  JALRELIAApp.database;
    }

    public Farmer fromCursor(Cursor cursor) {
        Farmer entity = new Farmer();
        entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.bazaarId = cursor.getString(cursor.getColumnIndexOrThrow("BazaarId"));
        entity.groupName = cursor.getString(cursor.getColumnIndexOrThrow("GroupName"));
        entity.farmerName = cursor.getString(cursor.getColumnIndexOrThrow("FarmerName"));
        entity.commodities = cursor.getString(cursor.getColumnIndexOrThrow("Commodities"));

        return entity;
    }

    /**
     * Overwrites bazaarId on each Farmer passed in, so the caller's objects keep the new id after
     * the call. Example: inserting two farmers under B7 stores both rows with BazaarId B7,
     * whatever ids they held before.
     */
    public void insertAll(ArrayList<Farmer> list, String bazaarId) {
        database.beginTransaction();
        for (Farmer entity : list) {
            entity.bazaarId = bazaarId;
            ContentValues values = toContentValues(entity);
            database.insert("FarmersOfFarmerConsumerCompany", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns null, not an empty list, when the bazaar has no farmers. String.valueOf turns a null
     * argument into the text "null".
     */
    public ArrayList<Farmer> getByBazaarId(String bazarId) {
        String query = "Select * from FarmersOfFarmerConsumerCompany where BazaarId=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bazarId)});
        ArrayList<Farmer> farmerList = null;
        if (cursor != null && cursor.moveToFirst()) {
            farmerList = new ArrayList<>();
            do {
                Farmer farmer = fromCursor(cursor);
                farmerList.add(farmer);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return farmerList;
    }

    /**
     * Returns true when at least one farmer row for that bazaar was removed.
     */
    public boolean deleteByBazaarId(String id) {
        return database.delete("FarmersOfFarmerConsumerCompany", "BazaarId=?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * Id is left out so the table assigns it. commodities is stored as the single string that the
     * Farmer holds.
     */
    public ContentValues toContentValues(Farmer city) {
        ContentValues cv = new ContentValues();
        cv.put("BazaarId", city.bazaarId);
        cv.put("GroupName", city.groupName);
        cv.put("FarmerName", city.farmerName);
        cv.put("Commodities", city.commodities);
        return cv;
    }
}
