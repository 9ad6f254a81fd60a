/*
 * Stores and fetches farmer bazaar rows in M_BazarOfFarmerConumerCompany, grouped by district, on
 * the database held statically by JALRELIAApp. saveAll stamps the district on each Bazaar and
 * writes it through toContentValues. findByDistrictId reads rows back through fromCursor, and
 * deleteByDistrictId clears a district. saveAll itself removes no existing rows, so replacing a
 * district's data means calling deleteByDistrictId first.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Bazaar;

import java.util.ArrayList;

public class BazaarDao {

    SQLiteDatabase db;

    /**
     * The cast throws ClassCastException unless the application is a JALRELIAApp; the database
     * comes from the static field, not from the context.
     */
    public BazaarDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    /**
     * Reads the row the cursor is on. Every column is read as a string, NoOfFarmers included, and
     * a missing column throws IllegalArgumentException.
     */
    public Bazaar fromCursor(Cursor c) {
        Bazaar item = new Bazaar();
        item.id = c.getInt(c.getColumnIndexOrThrow("Id"));
        item.districtId = c.getString(c.getColumnIndexOrThrow("DistrictId"));
        item.bazaarId = c.getString(c.getColumnIndexOrThrow("BazaarId"));
        item.districtNameE = c.getString(c.getColumnIndexOrThrow("DistrictNameE"));
        item.districtNameM = c.getString(c.getColumnIndexOrThrow("DistrictNameM"));
        item.bazaarName = c.getString(c.getColumnIndexOrThrow("BazaarName"));
        item.address = c.getString(c.getColumnIndexOrThrow("Address"));
        item.organizer = c.getString(c.getColumnIndexOrThrow("Organizer"));
        item.noOfFarmers = c.getString(c.getColumnIndexOrThrow("NoOfFarmers"));
        item.startDate = c.getString(c.getColumnIndexOrThrow("StartDate"));
        item.marketDay = c.getString(c.getColumnIndexOrThrow("MarketDay"));
        item.marketTime = c.getString(c.getColumnIndexOrThrow("MarketTime"));

        return item;
    }

    /**
     * Overwrites districtId on each passed item, so the list's own values are discarded. A row
     * that SQLiteDatabase.insert fails to write returns -1 and is skipped, and the transaction
     * still commits the rest.
     */
    public void saveAll(ArrayList<Bazaar> list, String districtId) {
        db.beginTransaction();
        for (Bazaar item : list) {
            item.districtId = districtId;
            ContentValues cv = toContentValues(item);
            db.insert("M_BazarOfFarmerConumerCompany", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns null, not an empty list, when the district has no rows; a null id is bound as the
     * text "null".
     */
    public ArrayList<Bazaar> findByDistrictId(String districtId) {
        String query = "Select * from M_BazarOfFarmerConumerCompany where DistrictId=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(districtId)});
        ArrayList<Bazaar> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<Bazaar>();
            do {
                list.add(fromCursor(c));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return list;
    }

    /**
     * db.delete returns the number of rows removed, so the result is true when at least one row
     * matched: 3 removed gives true, 0 gives false.
     */
    public boolean deleteByDistrictId(String districtId) {
        return db.delete("M_BazarOfFarmerConumerCompany", "DistrictId=?", new String[]{String.valueOf(districtId)}) > 0;
    }


    /**
     * Id is not written, so the table assigns it.
     */
    public ContentValues toContentValues(Bazaar item) {
        ContentValues cv = new ContentValues();
        cv.put("DistrictId", item.districtId);
        cv.put("BazaarId", item.bazaarId);
        cv.put("DistrictNameE", item.districtNameE);
        cv.put("DistrictNameM", item.districtNameM);
        cv.put("BazaarName", item.bazaarName);
        cv.put("Address", item.address);
        cv.put("Organizer", item.organizer);
        cv.put("NoOfFarmers", item.noOfFarmers);
        cv.put("StartDate", item.startDate);
        cv.put("MarketDay", item.marketDay);
        cv.put("MarketTime", item.marketTime);
        return cv;
    }


}
