/*
 * Caches a list of commodity labels in the M_CommoditiesDistrictWisePriceInfo table. insertAll
 * writes a batch through toContentValues inside one transaction, findAllOrdered reads every row
 * back through fromCursor sorted by the name column for the current language, and deleteAll
 * empties the table. All methods use the static JALRELIAApp.database handle, so every instance
 * shares one connection. This class has no update method, so replacing the list takes deleteAll
 * followed by insertAll.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.CommodityLabel;
import app.util.AppConstants;

import java.util.ArrayList;

public class DistrictCommodityDao {
    SQLiteDatabase database;

    public DistrictCommodityDao(Context context) {
        // The cast throws ClassCastException if the application object is not a JALRELIAApp; its
        // result is not kept, and the handle comes from the static field instead.
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    public CommodityLabel fromCursor(Cursor cursor) {
        CommodityLabel commodityLabel = new CommodityLabel();
        // Id is read here but never written by toContentValues, so it holds whatever value the
        // table supplies on insert.
        commodityLabel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        commodityLabel.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityId"));
        commodityLabel.commodityNameM = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_M"));
        commodityLabel.commodityNameE = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_E"));
        return commodityLabel;
    }

    public void insertAll(ArrayList<CommodityLabel> commodityLabelList) {
        this.database.beginTransaction();
        for (CommodityLabel commodityLabel : commodityLabelList) {
            // SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so a bad row
            // is skipped and the others still commit.
            this.database.insert("M_CommoditiesDistrictWisePriceInfo", null, toContentValues(commodityLabel));
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    public ArrayList<CommodityLabel> findAllOrdered() {
        String query;
        // When the language is English, CommodityName_E is the sort key; any other languageId
        // sorts by CommodityName_M.
        if (JALRELIAApp.languageId == AppConstants.ENGLISH) {
            query = "Select * from M_CommoditiesDistrictWisePriceInfo order by " + "CommodityName_E" + " ASC";
        } else {
            query = "Select * from M_CommoditiesDistrictWisePriceInfo order by " + "CommodityName_M" + " ASC";
        }
        Cursor cursor = this.database.rawQuery(query, null);
        // Stays null when the query yields no rows, so callers get null rather than an empty list.
        ArrayList<CommodityLabel> commodityList = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodityList = new ArrayList<>();
            do {
                commodityList.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return commodityList;
    }

    public int deleteAll() {
        // A null where clause deletes every row; the return value is the number of rows removed.
        return this.database.delete("M_CommoditiesDistrictWisePriceInfo", null, null);
    }

    public ContentValues toContentValues(CommodityLabel commodityLabel) {
        ContentValues values = new ContentValues();
        values.put("CommodityId", commodityLabel.commodityCode);
        values.put("CommodityName_M", commodityLabel.commodityNameM);
        values.put("CommodityName_E", commodityLabel.commodityNameE);
        return values;
    }
}
