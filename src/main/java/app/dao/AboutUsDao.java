/*
 * Stores and loads the About Us menu entries of table M_Setting_AboutUs, and keeps the four text
 * columns encrypted with CipherHelper. toContentValues encrypts each field on the way in, and
 * insertAll writes the rows in one transaction. findAll walks a query cursor, and fromCursor
 * decrypts each row back into a MenuItem2. Every method uses the database handle copied from
 * JALRELIAApp.database when the DAO is built.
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

/**
 * To store the About Us section of the App
 *
 */
public class AboutUsDao {

	/**
	 * Copied once in the constructor from the static JALRELIAApp.database, so that field must
	 * already be set when the DAO is created; a later reassignment of the static field is not seen
	 * here.
	 */
	SQLiteDatabase db;

	/**
	 * Constructor
	 * @param context
	 */
	public AboutUsDao(Context context) {
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	/**
	 * To get AbboutUs menuList
	 * @param c
	 * @return
	 */
	public MenuItem2 fromCursor(Cursor c) {
		// The row's Id column goes into sortOrder; the four text columns below are then decrypted
		// one at a time.
		MenuItem2 item = new MenuItem2();
		item.sortOrder = c.getInt(c.getColumnIndexOrThrow("Id"));
		// Each column has its own try blocks with a new CipherHelper. If building the cipher or
		// decrypting one column fails, only a stack trace is printed, that field stays as
		// MenuItem2 created it, and the remaining columns are still read.
		try {
			CipherHelper cipher = new CipherHelper();
			// getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no ContentE
			// column, and that exception is not caught here.
			String t = c.getString(c.getColumnIndexOrThrow("ContentE"));
			try {
				item.contentE = cipher.decrypt(t);
			} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
					| IllegalBlockSizeException e) {
				e.printStackTrace();
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			String t = c.getString(c.getColumnIndexOrThrow("ContentM"));
			try {
				item.contentM = cipher.decrypt(t);
			} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
					| IllegalBlockSizeException e) {
				e.printStackTrace();
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			String t = c.getString(c.getColumnIndexOrThrow("MenuNameE"));
			try {
				item.menuNameE = cipher.decrypt(t);
			} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
					| IllegalBlockSizeException e) {
				e.printStackTrace();
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			String t = c.getString(c.getColumnIndexOrThrow("MenuNameM"));
			try {
				item.menuNameM = cipher.decrypt(t);
			} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
					| IllegalBlockSizeException e) {
				e.printStackTrace();
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// The item is returned even when some or all fields failed to decrypt.
		return item;
	}

	/**
	 * To insert AboutUs List
	 * @param list
	 */
	public void insertAll(ArrayList<MenuItem2> list) {
		// All inserts run in one transaction. SQLiteDatabase.insert reports a failed row by
		// returning -1 rather than throwing, so that row is skipped and the rest still commit.
		db.beginTransaction();
		for (MenuItem2 item : list) {
			ContentValues cv = toContentValues(item);
			db.insert("M_Setting_AboutUs", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * To get aboutUs List
	 * @return
	 */
	public ArrayList<MenuItem2> findAll() {
		// Stays null when the query returns no rows, so callers get null rather than an empty
		// list.
		ArrayList<MenuItem2> list = null;
		String tempQuery = "Select * from M_Setting_AboutUs";
		Cursor c = db.rawQuery(tempQuery, null);
		// moveToFirst returns false for an empty result, which skips the do-while loop entirely.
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
	 * To Delete AboutUs List data from DataBase
	 * @return
	 */
	public int deleteAll() {
		// A null where clause deletes every row; the return value is the number of rows removed.
		return db.delete("M_Setting_AboutUs", null, null);
	}

	/**
	 * To add AbooutUs menu list conten tvalue
	 * @param item
	 * @return
	 */
	public ContentValues toContentValues(MenuItem2 item) {
		// Each field is handled on its own. A null or empty field is stored as an empty string
		// without encryption. If building the cipher or encrypting a field fails, that column is
		// left out of the values, so the insert does not set it.
		ContentValues cv = new ContentValues();
		try {
			CipherHelper cipher = new CipherHelper();
			if (item.contentE != null && !TextUtils.isEmpty(item.contentE)) {
				try {
					cv.put("ContentE", cipher.encrypt(item.contentE));
				} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
						| IllegalBlockSizeException e) {
					e.printStackTrace();
				}
			} else {
				// This empty value is stored unencrypted, so fromCursor later hands that empty
				// string to decrypt when the row is read back.
				cv.put("ContentE", "");
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			if (item.contentM != null && !TextUtils.isEmpty(item.contentM)) {
				try {
					cv.put("ContentM", cipher.encrypt(item.contentM));
				} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
						| IllegalBlockSizeException e) {
					e.printStackTrace();
				}
			} else {
				cv.put("ContentM", "");
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			if (item.menuNameE != null && !TextUtils.isEmpty(item.menuNameE)) {
				try {
					cv.put("MenuNameE", cipher.encrypt(item.menuNameE));
				} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
						| IllegalBlockSizeException e) {
					e.printStackTrace();
				}
			} else {
				cv.put("MenuNameE", "");
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			CipherHelper cipher = new CipherHelper();
			if (item.menuNameM != null && !TextUtils.isEmpty(item.menuNameM)) {
				try {
					cv.put("MenuNameM", cipher.encrypt(item.menuNameM));
				} catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException
						| IllegalBlockSizeException e) {
					e.printStackTrace();
				}
			} else {
				cv.put("MenuNameM", "");
			}
		} catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Each of the four columns is present unless its cipher setup or encryption failed.
		return cv;
	}

}
