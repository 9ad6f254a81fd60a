/*
 * Stores trade offers in CommodityBuyerSellerList and tags each with the selection type and
 * commodity name it was fetched for, so later reads can filter on them. insertAll writes one row
 * per offer in a single transaction. getBuyerSellers reads back either every row or only the rows
 * matching both tags. deleteAll clears the table. fromCursor and toContentValues map the same
 * eleven columns, including the two tag columns.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.TradeOffer;

public class BuyerSellerDao {
    SQLiteDatabase db;

    public BuyerSellerDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public TradeOffer fromCursor(Cursor cursor) {
        TradeOffer entity = new TradeOffer();
        entity.rowNumber = cursor.getInt(cursor.getColumnIndexOrThrow("RowNumber"));
        entity.type = cursor.getString(cursor.getColumnIndexOrThrow("Type"));
        entity.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
        entity.mobileNo = cursor.getString(cursor.getColumnIndexOrThrow("MobileNo"));
        entity.commodityGradeNameE = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameE"));
        entity.commodityGradeNameM = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameM"));
        entity.quantity = cursor.getString(cursor.getColumnIndexOrThrow("Quantity"));
        entity.rate = cursor.getString(cursor.getColumnIndexOrThrow("Rate"));
        entity.offerValidTill = cursor.getString(cursor.getColumnIndexOrThrow("OfferValidTill"));
        entity.typeSelected = cursor.getString(cursor.getColumnIndexOrThrow("typeSelected"));
        entity.commodityName = cursor.getString(cursor.getColumnIndexOrThrow("commodityName"));

        return entity;
    }

    public void insertAll(ArrayList<TradeOffer> tradeOffers, String type, String commodityName) {
        this.db.beginTransaction();
        for (TradeOffer offer : tradeOffers) {
            // Both tags are written onto the caller's objects before conversion, so
            // toContentValues picks them up from the offer itself.
            offer.typeSelected = type;
            offer.commodityName = commodityName;
            ContentValues values = toContentValues(offer);
            this.db.insert("CommodityBuyerSellerList", null, values);
        }

        // Without this call endTransaction would roll back every insert made in the loop.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<TradeOffer> getBuyerSellers(String type, String commodityName) {
        // Remains null when the query returns no rows.
        ArrayList<TradeOffer> entities = null;
        String rawQuery = "Select * from CommodityBuyerSellerList";
        // Stays null when there is no filter, since the unfiltered query has no placeholders to
        // bind.
        String[] args = null;
        // an empty type returns every stored offer
        if (!type.isEmpty()) {
            // type must be non-null, because isEmpty is called on it. A non-empty type filters on
            // both columns at once, so type "T" with commodity "C" returns only rows tagged with
            // exactly that pair.
            rawQuery += " where typeSelected=? AND commodityName=?";
            // A null commodityName is bound as the text "null" by String.valueOf.
            args = new String[]{type, String.valueOf(commodityName)};
        }
        Cursor cursor = this.db.rawQuery(rawQuery, args);
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                TradeOffer entity = fromCursor(cursor);
                entities.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public int deleteAll() {
        // A null where clause removes every row; the result is the number of rows deleted.
        return this.db.delete("CommodityBuyerSellerList", null, null);
    }

    public ContentValues toContentValues(TradeOffer entity) {
        ContentValues values = new ContentValues();
        // RowNumber is copied from the offer rather than generated, so it keeps the number the
        // offer arrived with.
        values.put("RowNumber", Integer.valueOf(entity.rowNumber));
        values.put("Type", entity.type);
        values.put("Name", entity.name);
        values.put("MobileNo", entity.mobileNo);
        values.put("CommodityGradeNameE", entity.commodityGradeNameE);
        values.put("CommodityGradeNameM", entity.commodityGradeNameM);
        values.put("Quantity", entity.quantity);
        values.put("Rate", entity.rate);
        values.put("OfferValidTill", entity.offerValidTill);
        values.put("typeSelected", entity.typeSelected);
        values.put("commodityName", entity.commodityName);
        return values;
    }
}
