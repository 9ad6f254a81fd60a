/*
 * Keeps dated arrival and price transactions in the MitaNexDirectCommodityWise table, each row
 * tagged with either a commodity code or an APMC code. insertAll flattens dated response entries,
 * stamps every Transaction with its entry date and the given code, and writes the rows in one
 * transaction through toValues. queryByColumn reads matching rows back through fromCursor, and
 * deleteByCodes removes rows carrying either code. All work goes through the database handle held
 * statically by JALRELIAApp, so an instance holds no other state.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.Transaction;
import app.util.Logger;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import response.DatedDataResponse;

/**
 * Stores arrival and price transactions in MitaNexDirectCommodityWise as unencrypted columns.
 * Each row is tagged with a commodity or APMC code so rows can be filtered and deleted by code.
 */
public class MitaNexDao
{
    SQLiteDatabase database;

    public MitaNexDao(Context context)
    {
        JALRELIAApp application = (JALRELIAApp)context.getApplicationContext();
        // Shared static handle; this class never opens or closes it.
        database = JALRELIAApp.database;
    }

    public Transaction fromCursor(Cursor cursor)
    {
        Transaction transaction = new Transaction();
        // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks any column
        // named here, so every query feeding this method must select all of them, which the
        // "Select *" in queryByColumn does.
        transaction.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        transaction.date = cursor.getString(cursor.getColumnIndexOrThrow("Date"));
        transaction.commodityNameE = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        transaction.commodityNameM = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        transaction.apmcNameE = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameE"));
        transaction.apmcNameM = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));
        transaction.varietyE = cursor.getString(cursor.getColumnIndexOrThrow("VarietyE"));
        transaction.varietyM = cursor.getString(cursor.getColumnIndexOrThrow("VarietyM"));
        transaction.unitE = cursor.getString(cursor.getColumnIndexOrThrow("UnitE"));
        transaction.unitM = cursor.getString(cursor.getColumnIndexOrThrow("UnitM"));

        // Quantity and the three rates are read as floats, while their text forms come from the
        // separate ...Str columns, so both the numeric and the display form survive a round trip.
        transaction.quantity = cursor.getFloat(cursor.getColumnIndexOrThrow("Quantity"));
        transaction.lrate = cursor.getFloat(cursor.getColumnIndexOrThrow("Lrate"));
        transaction.hrate = cursor.getFloat(cursor.getColumnIndexOrThrow("Hrate"));
        transaction.mrate = cursor.getFloat(cursor.getColumnIndexOrThrow("Mrate"));

        transaction.quantityStr = cursor.getString(cursor.getColumnIndexOrThrow("QuantityStr"));
        transaction.lrateStr = cursor.getString(cursor.getColumnIndexOrThrow("LrateStr"));
        transaction.hrateStr = cursor.getString(cursor.getColumnIndexOrThrow("HrateStr"));
        transaction.mrateStr = cursor.getString(cursor.getColumnIndexOrThrow("MrateStr"));
        transaction.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
        transaction.distCode = cursor.getString(cursor.getColumnIndexOrThrow("Dist_Code"));
        transaction.distNameE = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameE"));
        transaction.distNameM = cursor.getString(cursor.getColumnIndexOrThrow("Dist_NameM"));
        transaction.engDescr = cursor.getString(cursor.getColumnIndexOrThrow("Eng_Descr"));
        transaction.mangalUnit = cursor.getString(cursor.getColumnIndexOrThrow("Mangal_Unit"));

        // CommodityCode and APMCCode are written by toValues but not read back here, so a loaded
        // Transaction carries neither tag.
        transaction.commodities = cursor.getString(cursor.getColumnIndexOrThrow("Commodities"));
        transaction.companyNameE = cursor.getString(cursor.getColumnIndexOrThrow("Company_NameE"));
        transaction.talukaNameE = cursor.getString(cursor.getColumnIndexOrThrow("Taluka_NameE"));
        transaction.companyCode = cursor.getString(cursor.getColumnIndexOrThrow("Company_Cd"));
        transaction.trDate = cursor.getString(cursor.getColumnIndexOrThrow("Tr_Date"));
        transaction.engName = cursor.getString(cursor.getColumnIndexOrThrow("EngName"));
        transaction.totalValue = cursor.getFloat(cursor.getColumnIndexOrThrow("Tot_Value"));
        transaction.rate = cursor.getFloat(cursor.getColumnIndexOrThrow("Rate"));
        transaction.quintal = cursor.getString(cursor.getColumnIndexOrThrow("Quintal"));
        return transaction;
    }

    /**
     * Each entry holds a date and a list of transactions, and every transaction becomes one row.
     * For example, two entries holding three and two transactions insert five rows, the first
     * three carrying the first entry's date.
     */
    public void insertAll(ArrayList<DatedDataResponse.DatedDataEntry> data, String column, String commidityCode)
    {
        database.beginTransaction();
        for(DatedDataResponse.DatedDataEntry entry : data)
        {
            for(Transaction transaction : entry.data)
            {
                // The match ignores case, so "commoditycode" also tags the commodity code. Any
                // other column name, such as "APMCCode", tags the APMC code instead. The passed
                // Transaction objects are changed in place.
                if(column.equalsIgnoreCase("CommodityCode"))
                {
                    transaction.commodityCode = commidityCode;
                }
                else
                {
                    transaction.apmcCode = commidityCode;
                }
                // The row date comes from the enclosing entry and overwrites any date the
                // transaction already held.
                transaction.date = entry.date;

                ContentValues values = toValues(transaction);
                database.insert("MitaNexDirectCommodityWise", null, values);
            }
        }
        // Marks the batch for commit. A failed insert returns -1 without throwing, so it does not
        // prevent the commit.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<Transaction> queryByColumn(String column, String value)
    {
        // The column name goes straight into the SQL text while the value is bound as a parameter,
        // so column must be a real column name. For example, queryByColumn("APMCCode", "12") runs
        // "... where APMCCode=?" with "12" bound.
        String query = "Select * from MitaNexDirectCommodityWise where "+column+"=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(value)});
        // Stays null when nothing matches, not an empty list.
        ArrayList<Transaction> list = null;
        if(cursor!=null && cursor.moveToFirst())
        {
            list = new ArrayList<Transaction>(); do
            {
                Transaction obj = fromCursor(cursor);
                list.add(obj);
            }while(cursor.moveToNext());
        }
        if(cursor!=null)
        {
            cursor.close();
        }
        return list;
    }

    public void deleteByCodes(String apmcCode, String commodityCode)
    {
        // Removes rows matching either code. With apmcCode "A1" and commodityCode "C5", rows
        // tagged APMC A1 and rows tagged commodity C5 are both deleted in one statement.
        String query = "delete from MitaNexDirectCommodityWise where APMCCode=? or CommodityCode=?";
        Logger.log("query", query);
        database.execSQL(query, new Object[]{String.valueOf(apmcCode), String.valueOf(commodityCode)});
    }

    public ContentValues toValues(Transaction transaction)
    {
        ContentValues values = new ContentValues();
        values.put("Date", transaction.date);
        values.put("CommodityNameE", transaction.commodityNameE);
        values.put("CommodityNameM", transaction.commodityNameM);
        values.put("ApmcNameE", transaction.apmcNameE);
        values.put("ApmcNameM", transaction.apmcNameM);
        values.put("VarietyE", transaction.varietyE);
        values.put("VarietyM", transaction.varietyM);
        values.put("UnitM", transaction.unitM);
        values.put("UnitE", transaction.unitE);

        values.put("Quantity", transaction.quantity);
        values.put("Lrate", transaction.lrate);
        values.put("Hrate", transaction.hrate);
        values.put("Mrate", transaction.mrate);

        // insertAll sets only one of these two per call, and the other keeps whatever the
        // Transaction already held. These are the columns deleteByCodes and queryByColumn filter
        // on.
        values.put("CommodityCode", transaction.commodityCode);
        values.put("APMCCode", transaction.apmcCode);

        values.put("QuantityStr", transaction.quantityStr);
        values.put("LrateStr", transaction.lrateStr);
        values.put("HrateStr", transaction.hrateStr);
        values.put("MrateStr", transaction.mrateStr);
        values.put("Description", transaction.description);
        values.put("Dist_Code", transaction.distCode);
        values.put("Dist_NameE", transaction.distNameE);
        values.put("Dist_NameM", transaction.distNameM);
        values.put("Eng_Descr", transaction.engDescr);
        values.put("Mangal_Unit", transaction.mangalUnit);

        values.put("Commodities", transaction.commodities);
        values.put("Company_NameE", transaction.companyNameE);
        values.put("Taluka_NameE", transaction.talukaNameE);
        values.put("Company_Cd", transaction.companyCode);
        values.put("Tr_Date", transaction.trDate);
        values.put("EngName", transaction.engName);
        values.put("Tot_Value", transaction.totalValue);
        values.put("Rate", transaction.rate);
        values.put("Quintal", transaction.quintal);
        return values;
    }
}
