/*
 * Caches dashboard banners in table DashboardBanners. insertAll writes each banner's URL and its
 * two titles in one transaction, getAll reads them back, and deleteAll empties the table. Reading
 * and writing share the column mapping in fromCursor and toContentValues, so a column rename has
 * to be made in both places.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Banner;

public class DashboardBannerDao {

    SQLiteDatabase db;

    public DashboardBannerDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public Banner fromCursor(Cursor c) {
        Banner model = new Banner();
        // Id is assigned by the database; toContentValues never writes it.
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.bannerUrl = c.getString(c.getColumnIndexOrThrow("banner"));
        model.titleEn = c.getString(c.getColumnIndexOrThrow("TitleE"));
        model.titleMr = c.getString(c.getColumnIndexOrThrow("TitleM"));

        return model;
    }

    public ContentValues toContentValues(Banner model) {
        ContentValues values = new ContentValues();
        values.put("banner", model.bannerUrl);
        values.put("TitleE", model.titleEn);
        values.put("TitleM", model.titleMr);
        return values;
    }

    public void insertAll(ArrayList<Banner> modelList) {
        db.beginTransaction();
        for (Banner model : modelList) {
            ContentValues values = toContentValues(model);
            db.insert("DashboardBanners", null, values);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<Banner> getAll() {
        // There is no ORDER BY clause, so the banners come back in the order SQLite yields.
        String query = "Select * from DashboardBanners";
        Cursor c = db.rawQuery(query, null);

        // This stays null when no banners are stored.
        ArrayList<Banner> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<Banner>();

            do {
                Banner model = fromCursor(c);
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
        // Returns the number of rows removed.
        return db.delete("DashboardBanners", null, null);
    }
}
