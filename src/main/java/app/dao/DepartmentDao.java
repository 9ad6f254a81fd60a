/*
 * Caches department rows (id, email and name) in M_Department and rebuilds Department objects from
 * them. insertAll never removes existing rows, so replacing the data takes deleteAll followed by
 * insertAll. getAll reads every row back, and deleteAll empties the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Department;

public class DepartmentDao {

    SQLiteDatabase database;

    public DepartmentDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database =  JALRELIAApp.database;
    }


    /**
     * Reads the cursor's current row. recordId comes from the table's Id column, which
     * toContentValues never writes.
     */
    public Department fromCursor(Cursor cursor) {
        Department entity = new Department();
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.departmentId = cursor.getString(cursor.getColumnIndexOrThrow("DepartmentId"));
        entity.departmentEmail = cursor.getString(cursor.getColumnIndexOrThrow("DepartmentEmail"));
        entity.departmentName = cursor.getString(cursor.getColumnIndexOrThrow("DepartmentName"));
        return entity;
    }

    /**
     * One transaction covers the whole list. Insert results are ignored, so a rejected row does
     * not stop the commit.
     */
    public void insertAll(ArrayList<Department> list) {
        database.beginTransaction();
        for (Department entity : list) {
            ContentValues values = toContentValues(entity);
            database.insert("M_Department", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them. When there
     * are no rows, the result is null rather than an empty list.
     */
    public ArrayList<Department> getAll() {
        String query = "Select * from M_Department";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<Department> departmentList = null;
        if (cursor != null && cursor.moveToFirst()) {
            departmentList = new ArrayList<>();
            do {
                Department department = fromCursor(cursor);
                departmentList.add(department);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return departmentList;
    }


    /**
     * Returns the number of rows removed.
     */
    public int deleteAll() {
        return database.delete("M_Department", null, null);
    }


    public ContentValues toContentValues(Department entity) {
        ContentValues cv = new ContentValues();
        cv.put("DepartmentId", entity.departmentId);
        cv.put("DepartmentEmail", entity.departmentEmail);
        cv.put("DepartmentName", entity.departmentName);
        return cv;
    }
}
