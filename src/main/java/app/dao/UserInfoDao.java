/*
 * Persists the user profile in the UserInfo table. Email, mobile number, token and user name are
 * encrypted through CipherHelper on write and decrypted on read. toContentValues and fromCursor
 * mirror each other: the same four columns pass through encrypt and decrypt, and every other
 * column is stored as plain text. Cipher errors are printed and swallowed, so a failed field is
 * left unset instead of stopping the read or write. getFirst and getByApmcCode each return one
 * profile, or null.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrelia.JALRELIAApp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.model.UserProfile;
import app.util.CipherHelper;

public class UserInfoDao {

    /**
     * Connection taken from the static JALRELIAApp.database; that field must already be set when
     * this DAO is built.
     */
    SQLiteDatabase database;

    public UserInfoDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    /**
     * Builds a UserProfile from the cursor's current row, using a fresh CipherHelper for each
     * encrypted column. If building the helper or decrypting fails, the exception is printed and
     * that field keeps whatever default UserProfile gives it, while the remaining columns are
     * still read.
     */
    public UserProfile fromCursor(Cursor cursor) {

        UserProfile entity = new UserProfile();
        entity.rowId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.userId = cursor.getString(cursor.getColumnIndexOrThrow("UserId"));
        entity.userType = cursor.getString(cursor.getColumnIndexOrThrow("UserType"));
        try {
            // The outer catch handles the two exceptions that can arise while the cipher is set
            // up; the inner catch handles failures of this one decrypt. Blank values stored as ""
            // are also passed to decrypt, so what they become depends on how CipherHelper treats
            // empty input.
            CipherHelper helper = new CipherHelper();
            String txt;
            txt = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
            try {
                entity.email = helper.decrypt(txt);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Location columns are not encrypted and are copied straight across.
        entity.stateName = cursor.getString(cursor.getColumnIndexOrThrow("StateName"));
        entity.district = cursor.getString(cursor.getColumnIndexOrThrow("DistrictName"));
        entity.taluka = cursor.getString(cursor.getColumnIndexOrThrow("TalukaName"));
        entity.cityName = cursor.getString(cursor.getColumnIndexOrThrow("VillageName"));
        try {
            CipherHelper helper = new CipherHelper();
            String txt;
            txt = cursor.getString(cursor.getColumnIndexOrThrow("MobileNumber"));
            try {
                entity.mobile = helper.decrypt(txt);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        entity.userCode = cursor.getString(cursor.getColumnIndexOrThrow("UserCode"));
        try {
            CipherHelper helper = new CipherHelper();
            String txt;
            txt = cursor.getString(cursor.getColumnIndexOrThrow("UserToken"));
            try {
                entity.userToken = helper.decrypt(txt);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // APMC and operator columns are plain text, read between the encrypted token and user
        // name.
        entity.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("ApmcCode"));
        entity.deoName = cursor.getString(cursor.getColumnIndexOrThrow("DEOName"));
        entity.apmcName = cursor.getString(cursor.getColumnIndexOrThrow("ApmcName"));
        try {
            CipherHelper helper = new CipherHelper();
            String txt;
            txt = cursor.getString(cursor.getColumnIndexOrThrow("UserName"));
            try {
                entity.userName = helper.decrypt(txt);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The Marathi APMC name and the info-panel columns are also plain text.
        entity.apmcNameMr = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));
        entity.infoFlag = cursor.getString(cursor.getColumnIndexOrThrow("InfoFlag"));
        entity.apmcInfoUrl = cursor.getString(cursor.getColumnIndexOrThrow("ApmcInfoUrl"));
        entity.apmcUserInfoHeader = cursor.getString(cursor.getColumnIndexOrThrow("ApmcUserInfoHeader"));
        entity.apmcUserInfoText = cursor.getString(cursor.getColumnIndexOrThrow("ApmcUserInfoText"));
        entity.apmcUserInfoSign1 = cursor.getString(cursor.getColumnIndexOrThrow("ApmcUserInfoSign1"));
        entity.apmcUserInfoSign2 = cursor.getString(cursor.getColumnIndexOrThrow("ApmcUserInfoSign2"));

        return entity;
    }

    /**
     * Writes every profile in one transaction and does not check the result of insert. Old rows
     * are not cleared, so if more than one row exists, getFirst returns whichever row SQLite
     * yields first.
     */
    public void insertAll(ArrayList<UserProfile> list) {
        database.beginTransaction();
        for (UserProfile entity : list) {
            ContentValues values = toContentValues(entity);
            database.insert("UserInfo", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * With no WHERE or ORDER BY, this returns the first row SQLite yields, or null when UserInfo
     * is empty.
     */
    public UserProfile getFirst() {
        String query = "Select * from UserInfo";
        Cursor cursor = database.rawQuery(query, null);
        UserProfile commodity = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodity = fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return commodity;
    }

    /**
     * Matches ApmcCode exactly and returns only the first matching row. A null code is sent as the
     * text "null", and the result is null when no row matches.
     */
    public UserProfile getByApmcCode(String apmcCode) {
        String query = "Select * from UserInfo where ApmcCode=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(apmcCode)});
        UserProfile commodity = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodity = fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return commodity;
    }

    public int deleteAll() {
        return database.delete("UserInfo", null, null);
    }

    /**
     * For the four sensitive fields, null or empty values are stored as "" instead of ciphertext.
     * If building the helper or encrypting throws, that key is never put, so the column takes the
     * table's default on insert.
     */
    public ContentValues toContentValues(UserProfile entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("UserId", entity.userId);
        contentValues.put("UserType", entity.userType);
        try {
            CipherHelper helper = new CipherHelper();
            if (entity.email != null && !TextUtils.isEmpty(entity.email)) {
                try {
                    contentValues.put("Email", helper.encrypt(entity.email));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                contentValues.put("Email", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Location names are written unencrypted, matching the plain reads in fromCursor.
        contentValues.put("StateName", entity.stateName);
        contentValues.put("DistrictName", entity.district);
        contentValues.put("TalukaName", entity.taluka);
        contentValues.put("VillageName", entity.cityName);
        try {
            CipherHelper helper = new CipherHelper();
            if (entity.mobile != null && !TextUtils.isEmpty(entity.mobile)) {
                try {
                    contentValues.put("MobileNumber", helper.encrypt(entity.mobile));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                contentValues.put("MobileNumber", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        contentValues.put("UserCode", entity.userCode);
        try {
            CipherHelper helper = new CipherHelper();
            if (entity.userToken != null && !TextUtils.isEmpty(entity.userToken)) {
                try {
                    contentValues.put("UserToken", helper.encrypt(entity.userToken));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                contentValues.put("UserToken", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        contentValues.put("ApmcCode", entity.apmcCode);
        contentValues.put("DEOName", entity.deoName);
        contentValues.put("ApmcName", entity.apmcName);
        contentValues.put("ApmcNameM", entity.apmcNameMr);
        try {
            CipherHelper helper = new CipherHelper();
            if (entity.userName != null && !TextUtils.isEmpty(entity.userName)) {
                try {
                    contentValues.put("UserName", helper.encrypt(entity.userName));
                } catch (InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
                    e.printStackTrace();
                }
            } else {
                contentValues.put("UserName", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Info fields are stored as plain text, in the same form fromCursor reads them back.
        contentValues.put("InfoFlag", entity.infoFlag);
        contentValues.put("ApmcInfoUrl", entity.apmcInfoUrl);
        contentValues.put("ApmcUserInfoHeader", entity.apmcUserInfoHeader);
        contentValues.put("ApmcUserInfoText", entity.apmcUserInfoText);
        contentValues.put("ApmcUserInfoSign1", entity.apmcUserInfoSign1);
        contentValues.put("ApmcUserInfoSign2", entity.apmcUserInfoSign2);
        return contentValues;
    }

    /**
     * Reads the UserName column without passing it through CipherHelper, so it returns the value
     * exactly as stored: ciphertext, or "" for a blank name. It also returns "" when the table has
     * no rows, and reads only the first row.
     */
    public String getUserName() {
        String query = "Select UserName from UserInfo";
        Cursor cursor = database.rawQuery(query, null);
        String userName = "";
        if (cursor != null && cursor.moveToFirst()) {
            userName = cursor.getString(cursor.getColumnIndexOrThrow("UserName"));
        }
        if (cursor != null) {
            cursor.close();
        }

        return userName;
    }
}
