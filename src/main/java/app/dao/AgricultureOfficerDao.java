package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Member;

import java.util.ArrayList;
import java.util.List;

/**
 * There are some person from AgricultureOfficer and some information about them
 * which are stored in this class like their mobile number and name
 *
 */
public class AgricultureOfficerDao {

	/**
	 * DAO for M_AgricultureOfficerList, using the shared JALRELIAApp.database handle.
	 */
	SQLiteDatabase db;

	/**
	 * Constructor
	 * @param context
	 */
	public AgricultureOfficerDao(Context context) {
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	/**
	 * To get AgricultureOfficer information
	 * @param c
	 * @return
	 */
	public Member fromCursor(Cursor c) {
		Member agriculturOfficerMember = new Member();
		agriculturOfficerMember.id = c.getInt(c.getColumnIndexOrThrow("Id"));
		agriculturOfficerMember.name = c.getString(c.getColumnIndexOrThrow("Name"));
		agriculturOfficerMember.mobile = c.getString(c.getColumnIndexOrThrow("Mobile"));
		return agriculturOfficerMember;
	}

	/**
	 * To insert AgricultureOfficerList in database
	 * @param AgricultureOfficerMemberList
	 */
	public void insertAll(List<Member> AgricultureOfficerMemberList) {
		// All officer rows commit together in one transaction.
		db.beginTransaction();
		for (Member member : AgricultureOfficerMemberList) {
			ContentValues cv = toContentValues(member);
			db.insert("M_AgricultureOfficerList", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * To get All the data from AgricultureOfficerList
	 * @param districtId
	 * @return
	 */
	public ArrayList<Member> findAll(String districtId) {
		// districtId does not filter the query, so every officer row is returned. Returns null,
		// not an empty list, when the table is empty.
		ArrayList<Member> MemberList = null;
		String tempQuery = "SELECT Id,Name,Mobile from M_AgricultureOfficerList";
		Cursor c = db.rawQuery(tempQuery, null);
		if (c != null && c.moveToFirst()) {
			MemberList = new ArrayList<Member>();
			do {
				MemberList.add(fromCursor(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return MemberList;
	}

	/**
	 * To delete AgricultureOfficerList
	 * @return
	 */
	public int deleteAll() {
		// Returns the number of rows deleted.
		return db.delete("M_AgricultureOfficerList", null, null);
	}
	
	/**
	 * To get AgricultureOfficer information in contentValue
	 * @param member
	 * @return
	 */
	public ContentValues toContentValues(Member member) {
		// Id is not put, so the table assigns it on insert.
		ContentValues cv = new ContentValues();
		cv.put("Name", member.name);
		cv.put("Mobile", member.mobile);
		return cv;
	}

}
