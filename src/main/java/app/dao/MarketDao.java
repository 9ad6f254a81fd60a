/*
 * Maps market rows between the M_CommoditiesMitaNexDirectMarketWise table and Market objects,
 * using the database handle held statically by JALRELIAApp. insertAll turns each Market into
 * column values through toValues and writes the batch in one transaction. loadAll reads every row
 * back through fromCursor, sorted by the name column for the active language, and deleteAll clears
 * the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Market;
import app.util.AppConstants;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

/**
 * Reads and writes market rows of M_CommoditiesMitaNexDirectMarketWise, mapped to Market
 * objects.
 */
public class MarketDao
{
    SQLiteDatabase database;

    public MarketDao(Context context)
    {
        JALRELIAApp application = (JALRELIAApp)context.getApplicationContext();
        // Takes the shared static handle, so this DAO neither opens nor closes the database.
        database = JALRELIAApp.database;
    }

    public Market fromCursor(Cursor cursor)
    {
        Market market = new Market();
        // Id is read back here, but toValues never writes it, so the table assigns it on insert.
        market.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        market.marketCode = cursor.getString(cursor.getColumnIndexOrThrow("MarketID"));
        market.marketNameM = cursor.getString(cursor.getColumnIndexOrThrow("MarketNameM"));
        market.marketNameE = cursor.getString(cursor.getColumnIndexOrThrow("MARKETNAMEE"));
        return market;
    }

    public void insertAll(ArrayList<Market> markets)
    {
        // The single transaction commits the whole batch together. insert returns -1 on a failed
        // row rather than throwing, so such a row does not stop the commit.
        database.beginTransaction();
        for(Market market : markets)
        {
            ContentValues values = toValues(market);
            database.insert("M_CommoditiesMitaNexDirectMarketWise", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<Market> loadAll()
    {
        // Sort by the market name in the current language
        String query = "Select * from M_CommoditiesMitaNexDirectMarketWise"+(JALRELIAApp.languageId==AppConstants.LANGUAGE_ENGLISH ? " order by MARKETNAMEE ASC" : " order by MarketNameM ASC");
        Cursor cursor = database.rawQuery(query, null);
        // Stays null when the query yields no rows, so callers get null rather than an empty list.
        ArrayList<Market> list = null;
        if(cursor!=null && cursor.moveToFirst())
        {
            list = new ArrayList<Market>(); do
            {
                Market obj = fromCursor(cursor);
                list.add(obj);
            }while(cursor.moveToNext());
        }
        if(cursor!=null)
        {
            cursor.close();
        }
        return list;
    }

    public int deleteAll()
    {
        return database.delete("M_CommoditiesMitaNexDirectMarketWise", null, null);
    }

    public ContentValues toValues(Market market)
    {
        ContentValues values = new ContentValues();
        values.put("MarketID", market.marketCode);
        values.put("MarketNameM", market.marketNameM);
        values.put("MARKETNAMEE", market.marketNameE);
        return values;
    }

}
