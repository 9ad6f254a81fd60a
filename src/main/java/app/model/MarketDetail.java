/*
 * Market row holding its APMC code, its own and its main market's names in two variants, and its
 * area and date, all as strings. The JSON Id binds to marketId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MarketDetail {

	@SerializedName("Id")
	public int marketId;

	@SerializedName("APMCCode")
	public String apmcCode;
	@SerializedName("MarketNameE")
	public String marketNameEn;
	@SerializedName("MarketNameM")
	public String marketNameMr;
	@SerializedName("MainMarketNameE")
	public String mainMarketNameEn;
	@SerializedName("MainMarketNameM")
	public String mainMarketNameMr;
	@SerializedName("Area")
	public String area;
	@SerializedName("MarketDate")
	public String marketDate;

}
