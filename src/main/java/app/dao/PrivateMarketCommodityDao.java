/*
 * Keeps a list of markets in the M_CommoditiesMitaNexPrivateMarketWise table. insertAll writes the
 * list through toContentValues in one transaction, findAllOrdered reads all rows back through
 * fromCursor sorted by the name column for the current language, and deleteAll clears the table.
 * All calls go through the static JALRELIAApp.database handle shared by every instance.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Market2;
import app.util.AppConstants;

import java.util.ArrayList;

/**
 * Reads and writes the M_CommoditiesMitaNexPrivateMarketWise table as Market2 rows.
 */
public class PrivateMarketCommodityDao {
    SQLiteDatabase database;

    public PrivateMarketCommodityDao(Context context) {
        // The cast throws ClassCastException if the application object is not a JALRELIAApp, and
        // its result is not kept.
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    public Market2 fromCursor(Cursor cursor) {
        Market2 market2 = new Market2();
        // marketId takes the table's Id, while the MarketID column goes to marketCode;
        // toContentValues writes MarketID but never Id.
        market2.marketId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        market2.marketCode = cursor.getString(cursor.getColumnIndexOrThrow("MarketID"));
        market2.marketNameMr = cursor.getString(cursor.getColumnIndexOrThrow("MarketNameM"));
        market2.marketNameEn = cursor.getString(cursor.getColumnIndexOrThrow("MARKETNAMEE"));
        return market2;
    }

    public void insertAll(ArrayList<Market2> marketList) {
        this.database.beginTransaction();
        for (Market2 market2 : marketList) {
            // A row that fails returns -1 from insert and is skipped rather than aborting the
            // batch.
            this.database.insert("M_CommoditiesMitaNexPrivateMarketWise", null, toContentValues(market2));
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    public ArrayList<Market2> findAllOrdered() {
        String query;
        // English sorts by MARKETNAMEE; any other languageId sorts by MarketNameM.
        if (JALRELIAApp.languageId == AppConstants.ENGLISH) {
            query = "Select * from M_CommoditiesMitaNexPrivateMarketWise order by " + "MARKETNAMEE" + " ASC";
        } else {
            query = "Select * from M_CommoditiesMitaNexPrivateMarketWise order by " + "MarketNameM" + " ASC";
        }
        Cursor cursor = this.database.rawQuery(query, null);
        // Stays null when the table has no rows, so an empty table yields null rather than an
        // empty list.
        ArrayList<Market2> marketList = null;
        if (cursor != null && cursor.moveToFirst()) {
            marketList = new ArrayList<>();
            do {
                marketList.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return marketList;
    }

    public int deleteAll() {
        // With no where clause every row goes; the count of deleted rows is returned.
        return this.database.delete("M_CommoditiesMitaNexPrivateMarketWise", null, null);
    }

    public ContentValues toContentValues(Market2 marketArrivalRecord) {
        ContentValues values = new ContentValues();
        values.put("MarketID", marketArrivalRecord.marketCode);
        values.put("MarketNameM", marketArrivalRecord.marketNameMr);
        values.put("MARKETNAMEE", marketArrivalRecord.marketNameEn);
        return values;
    }
}
