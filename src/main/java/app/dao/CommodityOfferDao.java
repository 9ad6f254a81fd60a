/*
 * Caches commodity offers in CommodityListOffer_BS and reads them back in full, by English
 * commodity name, or by offer id. Records go in through toValues inside one transaction and come
 * out through fromCursor. getByCommodityName also rewrites unit names from the unit master reached
 * through the application's unitDao, which is why the Context is kept. deleteAll and
 * deleteByCommodityName clear the cache before a refresh.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrelia.JALRELIAApp;

import app.model.BuyerOffer;
import app.model.UnitRecord;

import java.util.ArrayList;
import java.util.List;

public class CommodityOfferDao {

	SQLiteDatabase db;

	/**
	 * Kept only so that getByCommodityName can reach the application object and its unitDao at
	 * read time.
	 */
	private final Context context;

	public CommodityOfferDao(Context context) {

		this.context = context;
		JALRELIAApp app = ((JALRELIAApp) context.getApplicationContext());
		db = JALRELIAApp.database;
	}

	public BuyerOffer fromCursor(Cursor cursor) {
		BuyerOffer record = new BuyerOffer();
		// Id is the table's own row id, separate from OfferId. toValues writes only OfferId, so
		// recordId always comes from the table.
		record.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		record.offerId = cursor.getInt(cursor.getColumnIndexOrThrow("OfferId"));
		record.commodityNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameE"));
		record.commodityNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameM"));
		record.gradeNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameE"));
		record.gradeNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameM"));
		record.unitNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("UnitNameE"));
		record.unitNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("UnitNameM"));
		record.quantityStr = cursor.getString(cursor
				.getColumnIndexOrThrow("Quantity"));
		record.rateStr = cursor.getString(cursor.getColumnIndexOrThrow("Rate"));
		record.offerValidDate = cursor.getString(cursor
				.getColumnIndexOrThrow("OfferValidDate"));
		record.weight = cursor.getString(cursor
				.getColumnIndexOrThrow("Weight"));
		record.bsName = cursor.getString(cursor
				.getColumnIndexOrThrow("BSName"));
		record.bsOrganization = cursor.getString(cursor
				.getColumnIndexOrThrow("BSOrganization"));
		record.bsAddress = cursor.getString(cursor
				.getColumnIndexOrThrow("BSAddress"));
		record.bsPhoneNo = cursor.getString(cursor
				.getColumnIndexOrThrow("BSPhoneNo"));
		record.bsMobileNo = cursor.getString(cursor
				.getColumnIndexOrThrow("BSMobileNo"));
		record.bsCountry = cursor.getString(cursor
				.getColumnIndexOrThrow("BSCountry"));
		record.bsEmail = cursor.getString(cursor
				.getColumnIndexOrThrow("BSEmail"));
		record.bsState = cursor.getString(cursor
				.getColumnIndexOrThrow("BSState"));
		record.bsDistrict = cursor.getString(cursor
				.getColumnIndexOrThrow("BSDistrict"));
		record.bsTaluka = cursor.getString(cursor
				.getColumnIndexOrThrow("BSTaluka"));
		record.bsVillage = cursor.getString(cursor
				.getColumnIndexOrThrow("BSVillage"));
		record.maturityDate = cursor.getString(cursor
				.getColumnIndexOrThrow("MaturityDate"));
		record.sellPurpose = cursor.getString(cursor
				.getColumnIndexOrThrow("SellPurpose"));
		return record;
	}

	/**
	 * All inserts share one transaction, which is marked successful only after the loop finishes,
	 * so the whole list is written in a single commit.
	 */
	public void insertAll(List<BuyerOffer> offerList) {
		ContentValues values;
		db.beginTransaction();
		for (BuyerOffer record : offerList) {
			values = toValues(record);
			db.insert("CommodityListOffer_BS", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Returns offers with their stored unit names unchanged, unlike getByCommodityName. Returns
	 * null when the table is empty.
	 */
	public ArrayList<BuyerOffer> getAll() {
		Cursor cursor;

		cursor = db.rawQuery("Select * from CommodityListOffer_BS", null);
		ArrayList<BuyerOffer> booList = null;
		if (cursor != null && cursor.moveToFirst()) {
			booList = new ArrayList<BuyerOffer>();
			do {
				booList.add((fromCursor(cursor)));
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return booList;
	}

	public ArrayList<BuyerOffer> getByCommodityName(String commodityName) {
		Cursor cursor;
		String query = "Select * from CommodityListOffer_BS where CommodityNameE =?";
		// A null name becomes the text "null" through String.valueOf and is compared as that text.
		cursor = db.rawQuery(query, new String[] { String.valueOf(commodityName) });
		ArrayList<BuyerOffer> booList = null;
		if (cursor != null && cursor.moveToFirst()) {
			booList = new ArrayList<BuyerOffer>();
			do {

				BuyerOffer buyerOffer = fromCursor(cursor);
				// Replace the stored unit names with the ones from the unit master
				if (!TextUtils.isEmpty(buyerOffer.unitNameEn)) {
					// The trimmed English name is the lookup key, so a stored "KG " and "KG"
					// resolve to the same master unit. When no unit matches, both stored names are
					// kept.
					UnitRecord move = ((JALRELIAApp) context
							.getApplicationContext()).unitDao
							.findByName(buyerOffer.unitNameEn.trim());
					if (move != null) {
						buyerOffer.unitNameEn = move.unitNameE;
						buyerOffer.unitNameMr = move.unitNameM;
						// Any master Marathi name that contains the first fixed text is replaced
						// wholesale by the second, so any text around the match is dropped as
						// well.
						if (buyerOffer.unitNameMr.contains("के.जी")) {
							buyerOffer.unitNameMr = "कि. ग्रॅम";
						}
					}
				}
				booList.add(buyerOffer);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return booList;
	}

	public BuyerOffer getByOfferId(int offerId) {
		Cursor cursor;
		// offerId is an int, so concatenating it yields plain digits in the SQL text; for example,
		// 42 gives "...where OfferId=42".
		String query = "Select * from CommodityListOffer_BS where OfferId=" + offerId;
		cursor = db.rawQuery(query, null);
		// Starts as an empty BuyerOffer, so a missing id returns that blank object rather than
		// null. If several rows share the id, only the first is read.
		BuyerOffer offer = new BuyerOffer();
		if (cursor != null && cursor.moveToFirst()) {
			offer = fromCursor(cursor);
		}
		if (cursor != null)
			cursor.close();
		return offer;
	}

	public int deleteAll() {
		return db.delete("CommodityListOffer_BS", null, null);
	}

	public int deleteByCommodityName(String name) {
		// Null or empty names return 0 without touching the database.
		if (TextUtils.isEmpty(name))
			return 0;
		return db.delete("CommodityListOffer_BS", "CommodityNameE=?",
				new String[] { name });
	}

	public ContentValues toValues(BuyerOffer record) {
		ContentValues values = new ContentValues();
		values.put("OfferId", record.offerId);
		values.put("CommodityNameE", record.commodityNameEn);
		values.put("CommodityNameM", record.commodityNameMr);
		values.put("CommodityGradeNameE", record.gradeNameEn);
		values.put("CommodityGradeNameM", record.gradeNameMr);
		values.put("UnitNameE", record.unitNameEn);
		values.put("UnitNameM", record.unitNameMr);
		values.put("Quantity", record.quantityStr);
		values.put("Rate", record.rateStr);
		values.put("OfferValidDate", record.offerValidDate);
		values.put("Weight", record.weight);
		values.put("BSName", record.bsName);
		values.put("BSOrganization", record.bsOrganization);
		values.put("BSAddress", record.bsAddress);
		values.put("BSPhoneNo", record.bsPhoneNo);
		values.put("BSMobileNo", record.bsMobileNo);
		values.put("BSCountry", record.bsCountry);
		values.put("BSEmail", record.bsEmail);
		values.put("BSState", record.bsState);
		values.put("BSDistrict", record.bsDistrict);
		values.put("BSTaluka", record.bsTaluka);
		values.put("BSVillage", record.bsVillage);
		values.put("MaturityDate", record.maturityDate);
		values.put("SellPurpose", record.sellPurpose);
		return values;
	}

}
