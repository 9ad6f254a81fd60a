/*
 * Saves and loads a full APMC profile: the APMCProfileDetail row plus seven child tables, each
 * handled by a DAO reached through fields on the JALRELIAApp instance. saveAll wipes the child
 * rows for the code, inserts fresh children through those DAOs, then inserts the profile row, all
 * inside one transaction on the shared database. findByApmcCode works in reverse: it builds each
 * profile with fromCursor and fills its child lists by querying the same DAOs. Both methods
 * dereference the app's DAO fields, so those must be set before either is called.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.ApmcProfile;
import app.util.Logger;

import java.util.ArrayList;

public class ApmcProfileDao2 {

    /**
     * Kept so that saveAll and findByApmcCode can reach the child DAOs.
     */
    JALRELIAApp app;

    SQLiteDatabase db;

    /**
     * Uses the shared static database on JALRELIAApp. The context's application must be an JALRELIAApp,
     * or the cast throws ClassCastException.
     */
    public ApmcProfileDao2(Context context) {
        app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    /**
     * Fills only the profile's own columns; the child lists stay unset here, and findByApmcCode
     * attaches them.
     */
    public ApmcProfile fromCursor(Cursor c) {
        ApmcProfile item = new ApmcProfile();
        item.id = c.getInt(c.getColumnIndexOrThrow("Id"));
        item.apmcStartDate = c.getString(c.getColumnIndexOrThrow("ApmcStartDate"));
        item.apmcCode = c.getString(c.getColumnIndexOrThrow("ApmcCode"));
        item.apmcFullCode = c.getString(c.getColumnIndexOrThrow("ApmcFullCode"));
        item.addressE = c.getString(c.getColumnIndexOrThrow("AddressE"));
        item.addressM = c.getString(c.getColumnIndexOrThrow("AddressM"));
        item.pinCode = c.getString(c.getColumnIndexOrThrow("PinCode"));
        item.stdCode = c.getString(c.getColumnIndexOrThrow("STDCode"));
        item.phone = c.getString(c.getColumnIndexOrThrow("Phone"));
        item.faxNo = c.getString(c.getColumnIndexOrThrow("FaxNo"));
        item.speakerNameE = c.getString(c.getColumnIndexOrThrow("SpeakerNameE"));
        item.speakerNameM = c.getString(c.getColumnIndexOrThrow("SpeakerNameM"));
        item.speakerMobileNo = c.getString(c.getColumnIndexOrThrow("SpeakerMobileNo"));
        item.administratorE = c.getString(c.getColumnIndexOrThrow("AdministratorE"));
        item.administratorM = c.getString(c.getColumnIndexOrThrow("AdministratorM"));
        item.administratorMobileNo = c.getString(c.getColumnIndexOrThrow("AdministratorMobileNo"));
        item.secretaryE = c.getString(c.getColumnIndexOrThrow("SecretaryE"));
        item.secretaryM = c.getString(c.getColumnIndexOrThrow("SecretaryM"));
        item.secretaryMobileNo = c.getString(c.getColumnIndexOrThrow("SecretaryMobileNo"));
        item.currentFinancialYear = c.getString(c.getColumnIndexOrThrow("CurrentFinancialYear"));

        return item;
    }

    /**
     * Every item is stamped with the same apmcCode, and deleteRelated runs at the start of each
     * iteration. With two items, the second pass removes the child rows the first pass inserted,
     * so only the last item's children remain. The APMCProfileDetail table itself is not cleared
     * here; deleteByApmcCode does that separately. The child DAOs open their own transactions, as
     * AnnualIncomeExpenseDao.saveAll does. On Android these nest inside this one and are committed
     * or rolled back when the outer transaction ends.
     */
    public void saveAll(ArrayList<ApmcProfile> list, String apmcCode) {
        db.beginTransaction();
        for (ApmcProfile item : list) {
            item.apmcCode = apmcCode;
            deleteRelated(apmcCode, "Market_APMCProfileDetail",
                    "AnnualIncomeExpense_APMCProfileDetail",
                    "ImpCommodity_APMCProfileDetail",
                    "FacilitiesInMarket_APMCDetail",
                    "MarketWareHouses_APMCProfileDetail",
                    "License_APMCProfileDetail",
                    "IncomeExpenditure_APMCProfileDetail");

            // Each child list goes through its DAO's own insert method with the same code, which
            // stamps it onto the child rows, as AnnualIncomeExpenseDao.saveAll does.
            app.marketApmcDao.insertAll(item.marketList, apmcCode);
            app.annualIncomeExpenseDao.saveAll(item.annualIncomeExpense, apmcCode);
            app.facilityDao.insertAllForApmc(item.facilitiesInMarket, apmcCode);
            app.licenseDao.insertAll(item.licenseList, apmcCode);
            app.wareHouseDao.insertAll(item.marketWareHouses, apmcCode);
            app.impCommodityApmcDetailDao.saveAll(item.impCommodityList, apmcCode);
            app.incomeExpenditureDao.insertAll(item.incomeExpenditure, apmcCode);

            ContentValues cv = toContentValues(item);
            db.insert("APMCProfileDetail", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Child lists are queried with the argument, not with the row's own code, and are re-queried
     * for every matching row, so each returned profile carries the same child lists. Returns null
     * when no profile row matches. A child list can also be null, since
     * AnnualIncomeExpenseDao.findByApmcCode returns null when it finds no rows.
     */
    public ArrayList<ApmcProfile> findByApmcCode(String apmcCode) {
        String query = "Select * from APMCProfileDetail where ApmcCode=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(apmcCode)});
        ArrayList<ApmcProfile> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<ApmcProfile>();
            do {
                ApmcProfile apmcProfile = fromCursor(c);

                apmcProfile.annualIncomeExpense = app.annualIncomeExpenseDao.findByApmcCode(apmcCode);
                apmcProfile.marketWareHouses = app.wareHouseDao.getByApmcCode(apmcCode);
                apmcProfile.licenseList = app.licenseDao.getByApmcCode(apmcCode);
                apmcProfile.facilitiesInMarket = app.facilityDao.getByApmcCode(apmcCode);
                apmcProfile.impCommodityList = app.impCommodityApmcDetailDao.queryByApmcCode(apmcCode);
                apmcProfile.marketList = app.marketApmcDao.getByApmcCode(apmcCode);
                apmcProfile.incomeExpenditure = app.incomeExpenditureDao.getByApmcCode(apmcCode);
                list.add(apmcProfile);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }

        return list;
    }

    /**
     * Table names are pasted into the SQL text, so callers pass fixed names; only the code is
     * bound as a parameter. Each table needs a column named ApmcCode. SQLite compares identifiers
     * case-insensitively, so the APMCCode column of AnnualIncomeExpense_APMCProfileDetail still
     * matches.
     */
    public void deleteRelated(String apmcCode, String... tables) {
        for (String table : tables) {
            String query = "delete from " + table + " where ApmcCode=?";
            db.execSQL(query, new Object[]{String.valueOf(apmcCode)});
        }
    }

    public void deleteByApmcCode(String apmcCode) {
        String query = "delete from APMCProfileDetail where ApmcCode=? ";
        // Only the statement text is logged; the code is bound separately and does not appear in
        // the log.
        Logger.log("query", query);
        db.execSQL(query, new Object[]{String.valueOf(apmcCode)});
    }

    /**
     * Id is left out, and the child lists are not part of this row; saveAll writes them through
     * the other DAOs.
     */
    public ContentValues toContentValues(ApmcProfile item) {
        ContentValues cv = new ContentValues();
        cv.put("ApmcStartDate", item.apmcStartDate);
        cv.put("ApmcCode", item.apmcCode);
        cv.put("ApmcFullCode", item.apmcFullCode);
        cv.put("AddressE", item.addressE);
        cv.put("AddressM", item.addressM);
        cv.put("PinCode", item.pinCode);
        cv.put("STDCode", item.stdCode);
        cv.put("Phone", item.phone);
        cv.put("FaxNo", item.faxNo);
        cv.put("SpeakerNameE", item.speakerNameE);
        cv.put("SpeakerNameM", item.speakerNameM);
        cv.put("SpeakerMobileNo", item.speakerMobileNo);
        cv.put("AdministratorE", item.administratorE);
        cv.put("AdministratorM", item.administratorM);
        cv.put("AdministratorMobileNo", item.administratorMobileNo);
        cv.put("SecretaryE", item.secretaryE);
        cv.put("SecretaryM", item.secretaryM);
        cv.put("SecretaryMobileNo", item.secretaryMobileNo);
        cv.put("CurrentFinancialYear", item.currentFinancialYear);
        return cv;
    }
}
