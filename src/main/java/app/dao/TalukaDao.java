/*
 * Stores the talukas of each district in table M_TalukaInfoOfFarmerProducerCompany and reads them
 * back by district. insertAll updates a row that already has the same TalukaId and inserts one
 * otherwise, building the values with toValues in both cases. findByDistrict maps the rows back
 * with fromCursor.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Taluka;
import app.util.AppUtils;
import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class TalukaDao {
    SQLiteDatabase database;

    public TalukaDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    public Taluka fromCursor(Cursor cursor) {
        Taluka taluka = new Taluka();

        taluka.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        taluka.districtId = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
        taluka.talukaNameE = cursor.getString(cursor.getColumnIndexOrThrow("TalukaNameE"));
        taluka.talukaNameM = cursor.getString(cursor.getColumnIndexOrThrow("TalukaNameM"));
        taluka.talukaId = cursor.getString(cursor.getColumnIndexOrThrow("TalukaId"));
        return taluka;
    }

    /**
     * Every taluka is first stamped with districtId, then matched on TalukaId. When
     * AppUtils.recordExists reports a row, all four written columns of that row are overwritten.
     * So loading the same list twice updates the rows from the first load instead of adding second
     * copies. The taluka objects are changed in place.
     */
    public void insertAll(ArrayList<Taluka> talukas, String districtId) {
        database.beginTransaction();
        for (Taluka taluka : talukas) {
            taluka.districtId = districtId;
            ContentValues values = toValues(taluka);

            if (AppUtils.recordExists(database, "M_TalukaInfoOfFarmerProducerCompany", "TalukaId", taluka.talukaId)) {
                database.update("M_TalukaInfoOfFarmerProducerCompany", values,  "TalukaId=?", new String[]{String.valueOf(taluka.talukaId)});
            } else {
                database.insert("M_TalukaInfoOfFarmerProducerCompany", null, values);
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Always sorted by TalukaNameE, whatever the app language. Returns null when the district has
     * no talukas.
     */
    public ArrayList<Taluka> findByDistrict(String districtId) {
        Cursor cursor = database.rawQuery("Select * from M_TalukaInfoOfFarmerProducerCompany where DistrictId=? order by TalukaNameE ASC", new String[]{String.valueOf(districtId)});
        ArrayList<Taluka> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                rows.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }

    public int deleteAll() {
            return database.delete("M_TalukaInfoOfFarmerProducerCompany", null, null);
    }
    
    /**
     * Id is not among the columns written, so an update keeps the row's existing Id.
     */
    public ContentValues toValues(Taluka taluka) {
        ContentValues values = new ContentValues();
        values.put("DistrictId", taluka.districtId);
        values.put("TalukaNameE", taluka.talukaNameE);
        values.put("TalukaNameM", taluka.talukaNameM);
        values.put("TalukaId", taluka.talukaId);
        return values;
    }
}
