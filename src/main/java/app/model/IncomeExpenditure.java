/*
 * Gson model of one year's income, expenditure and surplus or deficit for an APMC, all held as
 * strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class IncomeExpenditure{
	@SerializedName("Id")
	public int id;

	@SerializedName("ApmcCode")
	public String apmcCode;

	@SerializedName("Year")
	public String year;

	@SerializedName("Income")
	public String income;

	@SerializedName("Expenditure")
	public String expenditure;

	@SerializedName("SurplusDeficit")
	public String surplusDeficit;

}
