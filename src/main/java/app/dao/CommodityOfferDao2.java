/*
 * Stores a user's sell offers in table CommodityOfferByUserList and reads them back with the
 * highest OfferId first. insertAll writes one row per SellOffer inside a single transaction. On
 * read, each row goes through fromCursor. The value in the UnitNameE column is then treated as a
 * unit code and replaced by the names of the matching unit, found through the application's
 * unitDao. Offers can be removed all at once or one OfferId at a time.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;
import java.util.List;

import app.model.SellOffer;
import app.model.UnitRecord;

public class CommodityOfferDao2 {

    SQLiteDatabase db;
    /**
     * The context is kept so that getAll can reach the application object for the unit lookup.
     */
    Context context;

    public CommodityOfferDao2(Context context) {
        this.context = context;
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public SellOffer fromCursor(Cursor c) {

        SellOffer model = new SellOffer();
        // Id is assigned by the database; toContentValues writes OfferId but never Id.
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.offerId = c.getInt(c.getColumnIndexOrThrow("OfferId"));
        model.commodityNameEn = c.getString(c.getColumnIndexOrThrow("CommodityNameE"));
        model.commodityNameMr = c.getString(c.getColumnIndexOrThrow("CommodityNameM"));
        model.gradeNameEn = c.getString(c.getColumnIndexOrThrow("CommodityGradeNameE"));
        model.gradeNameMr = c.getString(c.getColumnIndexOrThrow("CommodityGradeNameM"));
        model.unitNameEn = c.getString(c.getColumnIndexOrThrow("UnitNameE"));
        model.unitNameMr = c.getString(c.getColumnIndexOrThrow("UnitNameM"));
        model.quantity = c.getString(c.getColumnIndexOrThrow("Quantity"));
        model.rate = c.getString(c.getColumnIndexOrThrow("Rate"));
        model.offerValidDate = c.getString(c.getColumnIndexOrThrow("OfferValidDate"));
        // Several column names differ from the field names: Weight goes to weightInGrams and
        // MangonetNo to registrationNo, in both directions.
        model.weightInGrams = c.getString(c.getColumnIndexOrThrow("Weight"));
        model.sellPurpose = c.getString(c.getColumnIndexOrThrow("SellPurpose"));
        model.maturityDate = c.getString(c.getColumnIndexOrThrow("MaturityDate"));
        model.registrationNo = c.getString(c.getColumnIndexOrThrow("MangonetNo"));

        return model;
    }

    public ContentValues toContentValues(SellOffer model) {

        ContentValues values = new ContentValues();
        values.put("OfferId", model.offerId);
        values.put("CommodityNameE", model.commodityNameEn);
        values.put("CommodityNameM", model.commodityNameMr);
        values.put("CommodityGradeNameE", model.gradeNameEn);
        values.put("CommodityGradeNameM", model.gradeNameMr);
        values.put("UnitNameE", model.unitNameEn);
        values.put("UnitNameM", model.unitNameMr);
        values.put("Quantity", model.quantity);
        values.put("Rate", model.rate);
        values.put("OfferValidDate", model.offerValidDate);
        values.put("Weight", model.weightInGrams);
        values.put("MangonetNo", model.registrationNo);
        values.put("MaturityDate", model.maturityDate);
        values.put("SellPurpose", model.sellPurpose);

        return values;
    }

    public void insertAll(List<SellOffer> offerList) {

        db.beginTransaction();

        for (SellOffer model : offerList) {
            ContentValues values = toContentValues(model);
            db.insert("CommodityOfferByUserList", null, values);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<SellOffer> getAll() {

        // DESC puts the highest OfferId first, e.g. offers 7, 12 and 9 come back as 12, 9, 7.
        String query = "Select * from CommodityOfferByUserList order by OfferId DESC";
        Cursor c = db.rawQuery(query, null);

        // This stays null when the table is empty, so callers must handle null rather than an
        // empty list.
        ArrayList<SellOffer> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<SellOffer>();

            do {
                SellOffer model = fromCursor(c);
                // A non-empty UnitNameE value is used as a unit code. When unitDao finds a
                // matching unit, both name fields are overwritten with that unit's names.
                // Otherwise the values read from the row stay as they were.
                if (!TextUtils.isEmpty(model.unitNameEn)) {
                    JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
                    UnitRecord unit = app.unitDao.getByUnitCode(model.unitNameEn);
                    if (unit != null) {
                        model.unitNameEn = unit.unitNameE;
                        model.unitNameMr = unit.unitNameM;

                        // Any Mr unit name that contains "के.जी" is replaced as a whole by "कि.
                        // ग्रॅम", so a looked-up name "के.जी." ends up as "कि. ग्रॅम".
                        if (model.unitNameMr.contains("के.जी")) {
                            model.unitNameMr = "कि. ग्रॅम";
                        }
                    }
                }
                list.add(model);
            }
            while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        return list;
    }

    public int deleteAll() {
        return db.delete("CommodityOfferByUserList", null, null);
    }

    public int deleteByOfferId(int offerId) {
        // The offerId is bound as text in the selection argument. The return value counts the rows
        // removed and is 0 when no row matches.
        return db.delete("CommodityOfferByUserList", "OfferId=?", new String[]{String.valueOf(offerId)});
    }
}
