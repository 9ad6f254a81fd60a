/*
 * Stores dated market-wise price and arrival rows in MitaNexPrivateMarketWise and reads them back.
 * insertAll walks a list of dated page entries, stamps every TradeRecordExt with the request code
 * and the entry's date, and writes it through toContentValues in one transaction. findBy reads the
 * rows matching one column through fromCursor, and deleteByCodes removes rows by market or
 * commodity code. Id is read but not written, while CommodityCode and APMCCode are written but not
 * read back.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.TradeRecordExt;
import app.util.Logger;
import response.DatedPageListResponse;

import java.util.ArrayList;

/**
 * Reads and writes the MitaNexPrivateMarketWise table, mapping each row to and from a
 * TradeRecordExt.
 */
public class PrivateMarketArrivalDao {
    SQLiteDatabase database;

    /**
     * The handle is the static JALRELIAApp.database, shared by every instance. The cast result is not
     * kept.
     */
    public PrivateMarketArrivalDao(Context context) {
        // Throws ClassCastException when the application object is not a JALRELIAApp.
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    /**
     * Each column is looked up with getColumnIndexOrThrow, so a missing column throws
     * IllegalArgumentException. CommodityCode and APMCCode are not read, so the returned records
     * leave those fields as newly constructed.
     */
    public TradeRecordExt fromCursor(Cursor cursor) {
        TradeRecordExt data = new TradeRecordExt();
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
        // The float columns here and the *Str text columns below are written separately by
        // toContentValues, so a record may carry a number and a text form that differ.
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
     * Overwrites the code field and the date on the caller's records before writing them. A null
     * requestBy throws NullPointerException once there is a record to process, and an entry with a
     * null data list throws at its loop. An empty input still begins and commits an empty
     * transaction.
     */
    public void insertAll(ArrayList<DatedPageListResponse.DatedPageEntry> datedPageList, String requestBy, String code) {
        this.database.beginTransaction();
        for (DatedPageListResponse.DatedPageEntry dateWiseData : datedPageList) {
            for (TradeRecordExt data : dateWiseData.data) {
                // Case is ignored in the comparison. Example: requestBy "CommodityCode" with code
                // "C5" sets commodityCode to C5 and leaves apmcCode untouched. Any other
                // requestBy, for instance "APMCCode", sets apmcCode to C5 instead.
                if (requestBy.equalsIgnoreCase("CommodityCode")) {
                    data.commodityCode = code;
                } else {
                    data.apmcCode = code;
                }
                // Each record takes its entry's date, so all records in one page entry share that
                // date.
                data.date = dateWiseData.date;
                // A failed insert returns -1 and is skipped instead of throwing, so the remaining
                // rows are still written.
                this.database.insert("MitaNexPrivateMarketWise", null, toContentValues(data));
            }
        }
        // Without this mark, endTransaction would roll back every insert made in this call.
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    /**
     * column becomes part of the SQL text as given and must be a real column name, while value is
     * bound as a parameter. An empty result gives null, not an empty list.
     */
    public ArrayList<TradeRecordExt> findBy(String column, String value) {
        String query = "Select * from MitaNexPrivateMarketWise where " + column + "=?";
        // A null value becomes the text "null" through String.valueOf and matches only rows
        // holding that text.
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(value)});
        ArrayList<TradeRecordExt> dataList = null;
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
     * The OR removes rows that match either code. Given apmcCode "A1" and commodityCode "C2", a
     * row with APMCCode A1 and CommodityCode C9 is deleted too. A null argument is bound as the
     * text "null", so it in effect matches nothing and only the other code deletes rows.
     */
    public void deleteByCodes(String apmcCode, String commodityCode) {
        String query = "delete from MitaNexPrivateMarketWise where APMCCode=? or CommodityCode=?";
        Logger.log("query", query);
        this.database.execSQL(query, new Object[]{String.valueOf(apmcCode), String.valueOf(commodityCode)});
    }

    /**
     * Id is left out, so the table supplies it. CommodityCode and APMCCode are included, so findBy
     * and deleteByCodes can filter on them.
     */
    public ContentValues toContentValues(TradeRecordExt data) {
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
