/*
 * One price report row. It names the commodity, market, variety and district in two variants, and
 * gives quantity, unit and date. Low, high and modal rates are also kept only as text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PriceRow {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("CommodityCode")
	public String commodityCode;
	@SerializedName("CommodityNameE")
	public String commodityNameEn;
	@SerializedName("CommodityNameM")
	public String commodityNameMr;
	@SerializedName("APMCCode")
	public String apmcCode;
	@SerializedName("ApmcNameE")
	public String apmcNameEn;
	@SerializedName("ApmcNameM")
	public String apmcNameMr;
	@SerializedName("VarietyE")
	public String varietyEn;
	@SerializedName("VarietyM")
	public String varietyMr;
	@SerializedName("Dist_NameE")
	public String distNameEn;
	@SerializedName("Dist_NameM")
	public String distNameMr;
	@SerializedName("Quantity")
	public String quantity;
	@SerializedName("UnitE")
	public String unitEn;
	@SerializedName("UnitM")
	public String unitMr;
	@SerializedName("Date")
	public String date;
	/**
	 * Lrate, Hrate and Mrate bind to lowRate, highRate and modalRate. They stay strings, so any
	 * arithmetic must parse them first.
	 */
	@SerializedName("Lrate")
	public String lowRate;
	@SerializedName("Hrate")
	public String highRate;
	@SerializedName("Mrate")
	public String modalRate;

	/**
	 * remarkText and extraText have no SerializedName, so Gson fills them only from keys with
	 * those exact names; otherwise they stay null.
	 */
	public String remarkText;
	public String extraText;
}
