/*
 * Stores the export settings menu entries in M_Setting_Exportdetail, passing their four text
 * fields through CipherHelper. toContentValues encrypts each field as it goes into a row, and
 * saveAll writes the rows in one transaction. findAll reads them back through fromCursor, which
 * decrypts the same four columns. Both directions create a new CipherHelper for each field. Cipher
 * errors are printed and swallowed field by field, so a failure leaves that one field unset
 * instead of failing the whole row.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrelia.JALRELIAApp;

import app.model.MenuItem2;
import app.util.CipherHelper;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SettingExportDao {

    SQLiteDatabase db;

    /**
     * The cast throws ClassCastException unless the application is a JALRELIAApp; the database
     * comes from the static field.
     */
    public SettingExportDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public MenuItem2 fromCursor(Cursor c) {
        MenuItem2 item = new MenuItem2();
        // The row Id is stored as sortOrder.
        item.sortOrder = c.getInt(c.getColumnIndexOrThrow("Id"));
        // Each of the four blocks below makes its own CipherHelper, so a failure in one column
        // leaves only that field null and the other columns are still decrypted.
        CipherHelper cipherHelper = null;

        // The outer catch covers creating the CipherHelper (NoSuchPaddingException,
        // NoSuchAlgorithmException), and the inner catch covers decrypt failures such as a bad key
        // or bad padding; either way the field stays null.
        try {
            cipherHelper = new CipherHelper();

            // A field saved empty holds "" unencrypted, and that value is still passed to decrypt.
            String encryptedText = c.getString(c.getColumnIndexOrThrow("ContentE"));


            String decryptText = null;
            try {
                decryptText = cipherHelper.decrypt(encryptedText);

                item.contentE = decryptText;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            cipherHelper = new CipherHelper();

            String encryptedText = c.getString(c.getColumnIndexOrThrow("ContentM"));


            String decryptText = null;
            try {
                decryptText = cipherHelper.decrypt(encryptedText);

                item.contentM = decryptText;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The menu names go through the same steps as the content columns, each independent of the
        // others.
        try {
            cipherHelper = new CipherHelper();

            String encryptedText = c.getString(c.getColumnIndexOrThrow("MenuNameE"));


            String decryptText = null;
            try {
                decryptText = cipherHelper.decrypt(encryptedText);

                item.menuNameE = decryptText;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            cipherHelper = new CipherHelper();

            String encryptedText = c.getString(c.getColumnIndexOrThrow("MenuNameM"));


            String decryptText = null;
            try {
                decryptText = cipherHelper.decrypt(encryptedText);

                item.menuNameM = decryptText;
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }



        return item;
    }

    /**
     * Does not clear the table, so call deleteAll first to replace the entries. When encryption
     * failed for a field, that column is absent from cv, which leaves its value to the table's
     * default.
     */
    public void saveAll(ArrayList<MenuItem2> list) {
        db.beginTransaction();
        for (MenuItem2 item : list) {
            ContentValues cv = toContentValues(item);
            db.insert("M_Setting_Exportdetail", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns null when the table is empty. There is no ORDER BY, so rows come back in whatever
     * order SQLite returns.
     */
    public ArrayList<MenuItem2> findAll() {
        String query = "Select * from M_Setting_Exportdetail";
        Cursor c = db.rawQuery(query, null);
        ArrayList<MenuItem2> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<MenuItem2>();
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
     * Returns the number of rows removed; the null where clause matches every row.
     */
    public int deleteAll() {
        return db.delete("M_Setting_Exportdetail", null, null);
    }

    /**
     * A null or empty field is stored as "" without encryption, and any other text is stored as
     * CipherHelper's output. If creating the cipher or encrypting throws, that column is left out
     * of cv entirely rather than stored as "".
     */
    public ContentValues toContentValues(MenuItem2 item) {
        ContentValues cv = new ContentValues();

        try {
            CipherHelper cipherHelper = new CipherHelper();
            // TextUtils.isEmpty is also true for null, so this branch runs only for text of length
            // one or more.
            if (item.contentE != null && !TextUtils.isEmpty(item.contentE)) {
                try {


                    String encryptedText = cipherHelper.encrypt(item.contentE);

                    cv.put("ContentE", encryptedText);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                // The empty marker is written in plain form, so fromCursor later hands "" to
                // decrypt.
                cv.put("ContentE", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }



        try {
            CipherHelper cipherHelper = new CipherHelper();
            if (item.contentM != null && !TextUtils.isEmpty(item.contentM)) {
                try {


                    String encryptedText = cipherHelper.encrypt(item.contentM);

                    cv.put("ContentM", encryptedText);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                cv.put("ContentM", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            if (item.menuNameE != null && !TextUtils.isEmpty(item.menuNameE)) {
                try {


                    String encryptedText = cipherHelper.encrypt(item.menuNameE);

                    cv.put("MenuNameE", encryptedText);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                cv.put("MenuNameE", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            if (item.menuNameM != null && !TextUtils.isEmpty(item.menuNameM)) {
                try {


                    String encryptedText = cipherHelper.encrypt(item.menuNameM);

                    cv.put("MenuNameM", encryptedText);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            } else {
                cv.put("MenuNameM", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return cv;
    }

}
