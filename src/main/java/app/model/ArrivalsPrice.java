/*
 * Gson model of one APMC's arrivals and price figures for a financial year, with both figures held
 * as strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ArrivalsPrice{
	@SerializedName("Id")
	public int id;

	@SerializedName("APMCCode")
	public String apmcCode;

	@SerializedName("FinancialYear")
	public String financialYear;

	@SerializedName("ArrivalsStr")
	public String arrivalsStr;

	@SerializedName("PriceStr")
	public String priceStr;

}
