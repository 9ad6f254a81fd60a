/*
 * Maps ArrivalsPrice objects to rows of AnnualIncomeExpense_APMCProfileDetail and back, using the
 * database handle held statically on JALRELIAApp. saveAll stamps each item with the given code and
 * turns it into columns through toContentValues. findByApmcCode reads the rows back through
 * fromCursor. ApmcProfileDao2 calls both while saving and loading a full profile.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.ArrivalsPrice;

import java.util.ArrayList;

public class AnnualIncomeExpenseDao {

    SQLiteDatabase db;

    /**
     * The context is used only for the cast, which throws ClassCastException if the application is
     * not a JALRELIAApp; the database itself comes from the static field.
     */
    public AnnualIncomeExpenseDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    /**
     * Reads the row the cursor is on; the caller positions and closes the cursor, and a missing
     * column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public ArrivalsPrice fromCursor(Cursor c) {
        ArrivalsPrice item = new ArrivalsPrice();
        item.id = c.getInt(c.getColumnIndexOrThrow("Id"));
        item.apmcCode = c.getString(c.getColumnIndexOrThrow("APMCCode"));
        item.financialYear = c.getString(c.getColumnIndexOrThrow("FinancialYear"));
        item.arrivalsStr = c.getString(c.getColumnIndexOrThrow("Arrivals"));
        item.priceStr = c.getString(c.getColumnIndexOrThrow("Price"));


        return item;
    }

    /**
     * Overwrites apmcCode on every passed item, so the list's own codes are discarded.
     * SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so such a row is
     * skipped and the rest still commit.
     */
    public void saveAll(ArrayList<ArrivalsPrice> list, String apmcCode) {
        db.beginTransaction();
        for (ArrivalsPrice item : list) {
            item.apmcCode = apmcCode;
            ContentValues cv = toContentValues(item);
            db.insert("AnnualIncomeExpense_APMCProfileDetail", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns null rather than an empty list when nothing matches. String.valueOf turns a null
     * code into the text "null", which is then matched literally.
     */
    public ArrayList<ArrivalsPrice> findByApmcCode(String apmcCode) {
        String query = "Select * from AnnualIncomeExpense_APMCProfileDetail where APMCCode=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(apmcCode)});
        ArrayList<ArrivalsPrice> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<ArrivalsPrice>();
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
     * Id is not put, so its value is left to the table.
     */
    public ContentValues toContentValues(ArrivalsPrice item) {
        ContentValues cv = new ContentValues();
        cv.put("APMCCode", item.apmcCode);
        cv.put("FinancialYear", item.financialYear);
        cv.put("Arrivals", item.arrivalsStr);
        cv.put("Price", item.priceStr);
        return cv;
    }



}
