/*
 * Stores dated price rows in table MitaNexInfo, where quantity and rates are kept as text.
 * insertAll flattens a totaled response into one row per PriceRow, copying the entry's date and
 * total into each row and stamping the code it was fetched by. Three readers select rows whose
 * given column equals a code. findByColumn applies no sort, findSortedBy orders by APMC name in
 * the current language, and findWithTotals adds one extra row per date tagged "total".
 * deleteByCodes removes rows matching either code.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.PriceRow;
import app.util.AppConstants;
import app.util.Logger;
import com.jalrelia.JALRELIAApp;
import response.TotaledDataResponse;

import java.util.ArrayList;

/**
 * Reads and writes table MitaNexInfo. Quantity and rates are read as strings, and the Total
 * column holds the total of the entry each row came from.
 */
public class MitaNexDao2 {
    SQLiteDatabase database;

    public MitaNexDao2(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    /**
     * Quantity, Lrate, Hrate and Mrate are read as strings. The Total column goes into remarkText,
     * so each row carries the total of the entry it was stored from.
     */
    public PriceRow fromCursor(Cursor cursor) {
        PriceRow rowData = new PriceRow();

        rowData.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        rowData.date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
        rowData.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        rowData.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        rowData.apmcNameEn = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameE"));
        rowData.apmcNameMr = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));

        rowData.varietyEn = cursor.getString(cursor.getColumnIndexOrThrow("VarietyE"));
        rowData.varietyMr = cursor.getString(cursor.getColumnIndexOrThrow("VarietyM"));
        rowData.distNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameE"));
        rowData.distNameMr = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameM"));

        rowData.unitEn = cursor.getString(cursor.getColumnIndexOrThrow("UnitE"));
        rowData.unitMr = cursor.getString(cursor.getColumnIndexOrThrow("UnitM"));
        rowData.quantity = cursor.getString(cursor.getColumnIndexOrThrow("Quantity"));
        rowData.lowRate = cursor.getString(cursor.getColumnIndexOrThrow("Lrate"));
        rowData.highRate = cursor.getString(cursor.getColumnIndexOrThrow("Hrate"));
        rowData.modalRate = cursor.getString(cursor.getColumnIndexOrThrow("Mrate"));
        rowData.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        rowData.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("APMCCode"));
        rowData.remarkText = cursor.getString(cursor.getColumnIndexOrThrow("Total"));

        return rowData;
    }

    /**
     * criteramField chooses the stamped field: any case of "CommodityCode" sets commodityCode, and
     * anything else sets apmcCode. It must not be null. The PriceRow objects inside entries are
     * changed in place.
     */
    public void insertAll(ArrayList<TotaledDataResponse.TotaledDataEntry> entries, String criteramField, String criteriaValue) {
        database.beginTransaction();
        for (TotaledDataResponse.TotaledDataEntry entry : entries) {
            for (PriceRow rowData : entry.data) {
                if (criteramField.equalsIgnoreCase("CommodityCode")) {
                    rowData.commodityCode = criteriaValue;
                } else {
                    rowData.apmcCode = criteriaValue;
                }
                rowData.date = entry.date;
                // Every row of one entry gets the same total, so an entry with three rows writes
                // its total three times.
                rowData.remarkText = entry.total;
                ContentValues values = toValues(rowData);
                database.insert("MitaNexInfo", null, values);
            }
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Sorts by ApmcNameE when the app language is English and by ApmcNameM otherwise. field is
     * spliced in as a column name, while code is bound. Returns null when nothing matches.
     */
    public ArrayList<PriceRow> findSortedBy(String field, String code) {
        String query;
        if (JALRELIAApp.languageId == AppConstants.ENGLISH)
            query = "Select * from MitaNexInfo where " + field + "=? " +
                    "order by ApmcNameE ASC";
        else
            query = "Select * from MitaNexInfo where " + field + "=? " +
                    "order by ApmcNameM ASC";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(code)});
        ArrayList<PriceRow> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                PriceRow row = fromCursor(cursor);
                rows.add(row);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }

    /**
     * Returns every matching row tagged "0" in extraText, together with one row per Date tagged
     * "total". GROUP BY applies only to the second SELECT, and SQLite fills that row's other
     * columns from one of that date's rows. The whole union is sorted newest date first. For
     * example, matching rows on two dates, three on one and two on the other, give five "0" rows
     * plus two "total" rows. code is bound twice, once for each SELECT.
     */
    public ArrayList<PriceRow> findWithTotals(String field, String code) {
        String query = "Select '0' as newcolumn ,* from MitaNexInfo where " + field + "=? " +
                " UNION ALL " +
                "Select 'total' as newcolumn ,* from MitaNexInfo where " + field + "=? " +
                "GROUP by Date order by Date DESC," + field + " ASC";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(code), String.valueOf(code)});
        ArrayList<PriceRow> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                PriceRow row = fromCursor(cursor);
                // newcolumn exists only in this query's result, which is why it is read here and
                // not in fromCursor.
                row.extraText = cursor.getString(cursor.getColumnIndexOrThrow("newcolumn"));
                rows.add(row);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }

    /**
     * Returns matching rows with no ORDER BY, or null when there are none.
     */
    public ArrayList<PriceRow> findByColumn(String field, String code) {
        String query;
        if (JALRELIAApp.languageId == AppConstants.ENGLISH)
            query = "Select * from MitaNexInfo where " + field + "=?";
        else
            query = "Select * from MitaNexInfo where " + field + "=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(code)});
        ArrayList<PriceRow> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                PriceRow row = fromCursor(cursor);
                rows.add(row);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }

    /**
     * Deletes rows matching either code. String.valueOf turns a null argument into the text
     * "null".
     */
    public void deleteByCodes(String apmcCode, String commodityCode) {
        String query = "delete from MitaNexInfo where APMCCode=? or CommodityCode=?";
        Logger.log("query", query);
        database.execSQL(query, new Object[]{String.valueOf(apmcCode), String.valueOf(commodityCode)});
    }


    /**
     * remarkText is written to the Total column; Id is not written.
     */
    public ContentValues toValues(PriceRow mangalRowData) {
        ContentValues values = new ContentValues();
        values.put("Date", mangalRowData.date);
        values.put("CommodityNameE", mangalRowData.commodityNameEn);
        values.put("CommodityNameM", mangalRowData.commodityNameMr);
        values.put("ApmcNameE", mangalRowData.apmcNameEn);
        values.put("ApmcNameM", mangalRowData.apmcNameMr);

        values.put("VarietyE", mangalRowData.varietyEn);
        values.put("VarietyM", mangalRowData.varietyMr);
        values.put("Dist_NameE", mangalRowData.distNameEn);
        values.put("Dist_NameM", mangalRowData.distNameMr);
        values.put("UnitM", mangalRowData.unitMr);

        values.put("UnitE", mangalRowData.unitEn);
        values.put("Quantity", mangalRowData.quantity);
        values.put("Lrate", mangalRowData.lowRate);
        values.put("Hrate", mangalRowData.highRate);
        values.put("Mrate", mangalRowData.modalRate);

        values.put("CommodityCode", mangalRowData.commodityCode);
        values.put("APMCCode", mangalRowData.apmcCode);
        values.put("Total", mangalRowData.remarkText);

        return values;
    }
}
