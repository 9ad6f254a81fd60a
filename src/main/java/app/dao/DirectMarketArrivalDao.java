/*
 * Keeps market-wise trade records in table MitaNexDirectMarketWise. insertAll flattens a dated
 * response into one row per TradeRecord, stamping each with its entry's date and with the code it
 * was fetched by, and writes them in one transaction through toValues. findBy reads back every row
 * whose given column equals a code and maps each one with fromCursor. deleteByCodes removes rows
 * matching an APMC code or a commodity code.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.TradeRecord;
import app.util.Logger;
import com.jalrelia.JALRELIAApp;
import response.DatedListResponse;

import java.util.ArrayList;

/**
 * Reads and writes rows of table MitaNexDirectMarketWise through the database held statically
 * by JALRELIAApp; the Context only supplies the application object.
 */
public class DirectMarketArrivalDao {

    /**
     * Connection taken from JALRELIAApp.database when the object is built; every method works
     * through it.
     */
    SQLiteDatabase database;

    public DirectMarketArrivalDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    /**
     * Builds one TradeRecord from the cursor's current row. Quantity, Lrate, Hrate, Mrate,
     * Tot_Value and Rate are read with getFloat, while their Str twins and Quintal are read as
     * text. CommodityCode and APMCCode, which toValues writes, are not read back here, so a record
     * from this method carries neither code.
     */
    public TradeRecord fromCursor(Cursor cursor) {
        TradeRecord row = new TradeRecord();

        row.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        row.date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
        row.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        row.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        row.apmcNameEn = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameE"));
        row.apmcNameMr = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));

        row.varietyEn = cursor.getString(cursor.getColumnIndexOrThrow("VarietyE"));
        row.varietyMr = cursor.getString(cursor.getColumnIndexOrThrow("VarietyM"));
        row.unitEn = cursor.getString(cursor.getColumnIndexOrThrow("UnitE"));
        row.unitMr = cursor.getString(cursor.getColumnIndexOrThrow("UnitM"));
        row.quantity = cursor.getFloat(cursor.getColumnIndexOrThrow("Quantity"));

        row.lowRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Lrate"));
        row.highRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Hrate"));
        row.modalRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Mrate"));
        row.quantityStr = cursor.getString(cursor.getColumnIndexOrThrow("QuantityStr"));

        row.lowRateStr = cursor.getString(cursor.getColumnIndexOrThrow("LrateStr"));
        row.highRateStr = cursor.getString(cursor.getColumnIndexOrThrow("HrateStr"));
        row.modalRateStr = cursor.getString(cursor.getColumnIndexOrThrow("MrateStr"));
        row.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
        row.distCode = cursor.getString(cursor.getColumnIndexOrThrow("Dist_Code"));

        row.distNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameE"));
        row.distNameMr = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameM"));
        row.engDescr = cursor.getString(cursor.getColumnIndexOrThrow("Eng_Descr"));
        row.mangalUnit = cursor.getString(cursor.getColumnIndexOrThrow("Mangal_Unit"));
        row.commodities = cursor.getString(cursor.getColumnIndexOrThrow("Commodities"));

        row.companyNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Company_NameE"));
        row.talukaNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Taluka_NameE"));
        row.companyCode = cursor.getString(cursor.getColumnIndexOrThrow("Company_Cd"));
        row.tradeDate = cursor.getString(cursor.getColumnIndexOrThrow("Tr_Date"));
        row.engName = cursor.getString(cursor.getColumnIndexOrThrow("EngName"));

        row.totalValue = cursor.getFloat(cursor.getColumnIndexOrThrow("Tot_Value"));
        row.rate = cursor.getFloat(cursor.getColumnIndexOrThrow("Rate"));
        row.quintal = cursor.getString(cursor.getColumnIndexOrThrow("Quintal"));

        return row;
    }

    /**
     * type picks which field receives code: any case of "CommodityCode" sets commodityCode, and
     * anything else sets apmcCode. type must not be null. For example, type "commoditycode" with
     * code "12" stamps commodityCode 12 on every row of every entry. The TradeRecord objects
     * inside entries are changed in place.
     */
    public void insertAll(ArrayList<DatedListResponse.DatedListEntry> entries, String type, String code) {
        database.beginTransaction();
        for (DatedListResponse.DatedListEntry entry : entries) {
            // entry.data must not be null; each of its records becomes one table row.
            for (TradeRecord rowData : entry.data) {
                if (type.equalsIgnoreCase("CommodityCode")) {
                    rowData.commodityCode = code;
                } else {
                    rowData.apmcCode = code;
                }
                // Each row takes its date from the enclosing entry, replacing whatever date it
                // arrived with.
                rowData.date = entry.date;
                ContentValues values = toValues(rowData);
                database.insert("MitaNexDirectMarketWise", null, values);
            }
        }
        // A failed insert returns -1 without throwing, so the transaction still commits the
        // remaining rows.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * field is joined into the SQL text as a column name, while code is bound as a parameter.
     * Returns null when no row matches.
     */
    public ArrayList<TradeRecord> findBy(String field, String code) {
        String query = "Select * from MitaNexDirectMarketWise where " + field + "=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(code)});
        ArrayList<TradeRecord> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                TradeRecord row = fromCursor(cursor);
                rows.add(row);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }

    public void deleteByCodes(String apmcCode, String commodityCode) {
        // A row is removed when either code matches, so passing an APMC code and a commodity code
        // clears rows of both kinds in one statement. String.valueOf turns a null argument into
        // the text "null", which is then compared like any other value.
        String query = "delete from MitaNexDirectMarketWise where APMCCode=? or CommodityCode=?";
        Logger.log("query", query);
        database.execSQL(query, new Object[]{String.valueOf(apmcCode), String.valueOf(commodityCode)});
    }

    /**
     * Maps every column that fromCursor reads except Id, and also writes CommodityCode and
     * APMCCode so that deleteByCodes and findBy can match on them.
     */
    public ContentValues toValues(TradeRecord mangalRowData) {
        ContentValues values = new ContentValues();
        values.put("Date", mangalRowData.date);
        values.put("CommodityNameE", mangalRowData.commodityNameEn);
        values.put("CommodityNameM", mangalRowData.commodityNameMr);
        values.put("ApmcNameE", mangalRowData.apmcNameEn);
        values.put("ApmcNameM", mangalRowData.apmcNameMr);

        values.put("VarietyE", mangalRowData.varietyEn);
        values.put("VarietyM", mangalRowData.varietyMr);
        values.put("UnitM", mangalRowData.unitMr);
        values.put("UnitE", mangalRowData.unitEn);
        values.put("Quantity", mangalRowData.quantity);

        values.put("Lrate", mangalRowData.lowRate);
        values.put("Hrate", mangalRowData.highRate);
        values.put("Mrate", mangalRowData.modalRate);
        values.put("CommodityCode", mangalRowData.commodityCode);
        values.put("APMCCode", mangalRowData.apmcCode);

        values.put("QuantityStr", mangalRowData.quantityStr);
        values.put("LrateStr", mangalRowData.lowRateStr);
        values.put("HrateStr", mangalRowData.highRateStr);
        values.put("MrateStr", mangalRowData.modalRateStr);
        values.put("Description", mangalRowData.description);
        values.put("Dist_Code", mangalRowData.distCode);

        values.put("Dist_NameE", mangalRowData.distNameEn);
        values.put("Dist_NameM", mangalRowData.distNameMr);
        values.put("Eng_Descr", mangalRowData.engDescr);
        values.put("Mangal_Unit", mangalRowData.mangalUnit);
        values.put("Commodities", mangalRowData.commodities);

        values.put("Company_NameE", mangalRowData.companyNameEn);
        values.put("Taluka_NameE", mangalRowData.talukaNameEn);
        values.put("Company_Cd", mangalRowData.companyCode);
        values.put("Tr_Date", mangalRowData.tradeDate);
        values.put("EngName", mangalRowData.engName);

        values.put("Tot_Value", mangalRowData.totalValue);
        values.put("Rate", mangalRowData.rate);
        values.put("Quintal", mangalRowData.quintal);

        return values;
    }
}
