/*
 * Stores dated price and arrival rows in MitaNexPrivateCommodityWise and reads them back.
 * insertAll flattens a list of dated entries, tags every TradeRecordAlt with the request code and
 * its entry's date, and writes it through toContentValues in one transaction. findBy selects rows
 * on one column through fromCursor, and deleteByCodes removes rows for a market or commodity code.
 * Writing and reading are not symmetric: CommodityCode and APMCCode are stored but not read back,
 * and Id is read but not written.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.TradeRecordAlt;
import app.util.Logger;
import response.DatedDataListResponse;

import java.util.ArrayList;

/**
 * Reads and writes the MitaNexPrivateCommodityWise table, mapping each row to and from a
 * TradeRecordAlt.
 */
public class PrivateCommodityArrivalDao {
    SQLiteDatabase database;

    /**
     * The handle is the static JALRELIAApp.database, so every instance uses the same connection. The
     * cast result is not kept.
     */
    public PrivateCommodityArrivalDao(Context context) {
        // Throws ClassCastException if the application object is not a JALRELIAApp.
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    /**
     * Every column is looked up with getColumnIndexOrThrow, so a table missing any of these
     * columns makes this throw IllegalArgumentException instead of leaving a field unset.
     * CommodityCode and APMCCode are not read, so records returned by findBy never get those
     * fields set here.
     */
    public TradeRecordAlt fromCursor(Cursor cursor) {
        TradeRecordAlt data = new TradeRecordAlt();
        data.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        data.date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
        data.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        data.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        data.apmcNameEn = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameE"));
        data.apmcNameMr = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));
        data.varietyEn = cursor.getString(cursor.getColumnIndexOrThrow("VarietyE"));
        data.varietyMr = cursor.getString(cursor.getColumnIndexOrThrow("VarietyM"));
        data.unitEn = cursor.getString(cursor.getColumnIndexOrThrow("UnitE"));
        data.unitMr = cursor.getString(cursor.getColumnIndexOrThrow("UnitM"));
        // Quantity and the three rates are read both as floats here and as the matching *Str text
        // columns below. toContentValues stores the two forms independently, so nothing in this
        // class keeps them in step.
        data.quantity = cursor.getFloat(cursor.getColumnIndexOrThrow("Quantity"));
        data.lowRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Lrate"));
        data.highRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Hrate"));
        data.modalRate = cursor.getFloat(cursor.getColumnIndexOrThrow("Mrate"));
        data.quantityStr = cursor.getString(cursor.getColumnIndexOrThrow("QuantityStr"));
        data.lowRateStr = cursor.getString(cursor.getColumnIndexOrThrow("LrateStr"));
        data.highRateStr = cursor.getString(cursor.getColumnIndexOrThrow("HrateStr"));
        data.modalRateStr = cursor.getString(cursor.getColumnIndexOrThrow("MrateStr"));
        data.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
        data.distCode = cursor.getString(cursor.getColumnIndexOrThrow("Dist_Code"));
        data.distNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameE"));
        data.distNameMr = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameM"));
        data.engDescr = cursor.getString(cursor.getColumnIndexOrThrow("Eng_Descr"));
        data.mangalUnit = cursor.getString(cursor.getColumnIndexOrThrow("Mangal_Unit"));
        data.commodities = cursor.getString(cursor.getColumnIndexOrThrow("Commodities"));
        data.companyNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Company_NameE"));
        data.talukaNameEn = cursor.getString(cursor.getColumnIndexOrThrow("Taluka_NameE"));
        data.companyCode = cursor.getString(cursor.getColumnIndexOrThrow("Company_Cd"));
        data.tradeDate = cursor.getString(cursor.getColumnIndexOrThrow("Tr_Date"));
        data.engName = cursor.getString(cursor.getColumnIndexOrThrow("EngName"));
        data.totalValue = cursor.getFloat(cursor.getColumnIndexOrThrow("Tot_Value"));
        data.rate = cursor.getFloat(cursor.getColumnIndexOrThrow("Rate"));
        data.quintal = cursor.getString(cursor.getColumnIndexOrThrow("Quintal"));
        return data;
    }

    /**
     * Mutates the records it is given: each record's code field and date are overwritten before
     * insertion. A null requestBy throws NullPointerException at the first record, and so does an
     * entry whose data list is null. An empty list inserts nothing but still commits an empty
     * transaction.
     */
    public void insertAll(ArrayList<DatedDataListResponse.DatedDataListEntry> dateDataList, String requestBy, String code) {
        this.database.beginTransaction();
        for (DatedDataListResponse.DatedDataListEntry datedDataListEntry : dateDataList) {
            for (TradeRecordAlt tradeRecordAlt : datedDataListEntry.data) {
                // The comparison ignores case, so "commoditycode" also counts. Example: requestBy
                // "CommodityCode" with code "C12" sets commodityCode to C12 and leaves apmcCode as
                // the record already held it. Any other requestBy, such as "APMCCode", sets
                // apmcCode instead.
                if (requestBy.equalsIgnoreCase("CommodityCode")) {
                    tradeRecordAlt.commodityCode = code;
                } else {
                    tradeRecordAlt.apmcCode = code;
                }
                // The date is held by the entry, not by each record, so it is copied down here,
                // and every record under one entry gets the same date.
                tradeRecordAlt.date = datedDataListEntry.date;
                // insert returns -1 rather than throwing when a row fails, so that row is dropped
                // and the loop continues.
                this.database.insert("MitaNexPrivateCommodityWise", null, toContentValues(tradeRecordAlt));
            }
        }
        // Marking success is what makes endTransaction commit the inserts together; without it,
        // endTransaction would roll all of them back.
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    /**
     * column is placed into the SQL text as given, while value is bound through the placeholder.
     * column must therefore name an existing column, such as CommodityCode or APMCCode. Returns
     * null, not an empty list, when no row matches.
     */
    public ArrayList<TradeRecordAlt> findBy(String column, String value) {
        String query = "Select * from MitaNexPrivateCommodityWise where " + column + "=?";
        // String.valueOf turns a null value into the text "null", so the query then matches only
        // rows that hold that text, never SQL NULL.
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(value)});
        ArrayList<TradeRecordAlt> dataList = null;
        if (cursor != null && cursor.moveToFirst()) {
            dataList = new ArrayList<>();
            do {
                dataList.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return dataList;
    }

    /**
     * Deletes rows that match either code, not only rows that match both. With apmcCode "A1" and
     * commodityCode "C2", every row with APMCCode A1 is removed, as is every row with
     * CommodityCode C2. A null argument becomes the text "null", so passing null for one code in
     * effect limits the delete to the other.
     */
    public void deleteByCodes(String apmcCode, String commodityCode) {
        String query = "delete from MitaNexPrivateCommodityWise where APMCCode=? or CommodityCode=?";
        Logger.log("query", query);
        this.database.execSQL(query, new Object[]{String.valueOf(apmcCode), String.valueOf(commodityCode)});
    }

    /**
     * Id is not written. CommodityCode and APMCCode are written, which is what lets findBy and
     * deleteByCodes filter on those columns.
     */
    public ContentValues toContentValues(TradeRecordAlt data) {
        ContentValues values = new ContentValues();
        values.put("Date", data.date);
        values.put("CommodityNameE", data.commodityNameEn);
        values.put("CommodityNameM", data.commodityNameMr);
        values.put("ApmcNameE", data.apmcNameEn);
        values.put("ApmcNameM", data.apmcNameMr);
        values.put("VarietyE", data.varietyEn);
        values.put("VarietyM", data.varietyMr);
        values.put("UnitM", data.unitMr);
        values.put("UnitE", data.unitEn);
        values.put("Quantity", data.quantity);
        values.put("Lrate", data.lowRate);
        values.put("Hrate", data.highRate);
        values.put("Mrate", data.modalRate);
        values.put("CommodityCode", data.commodityCode);
        values.put("APMCCode", data.apmcCode);
        values.put("QuantityStr", data.quantityStr);
        values.put("LrateStr", data.lowRateStr);
        values.put("HrateStr", data.highRateStr);
        values.put("MrateStr", data.modalRateStr);
        values.put("Description", data.description);
        values.put("Dist_Code", data.distCode);
        values.put("Dist_NameE", data.distNameEn);
        values.put("Dist_NameM", data.distNameMr);
        values.put("Eng_Descr", data.engDescr);
        values.put("Mangal_Unit", data.mangalUnit);
        values.put("Commodities", data.commodities);
        values.put("Company_NameE", data.companyNameEn);
        values.put("Taluka_NameE", data.talukaNameEn);
        values.put("Company_Cd", data.companyCode);
        values.put("Tr_Date", data.tradeDate);
        values.put("EngName", data.engName);
        values.put("Tot_Value", data.totalValue);
        values.put("Rate", data.rate);
        values.put("Quintal", data.quintal);
        return values;
    }
}
