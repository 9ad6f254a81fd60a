package app.model;

/**
 * Yearly income, expenditure and surplus or deficit, all held as text.
 */
public class IncomeExpenditure{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("ApmcCode")
	public String apmcCode;

	@i6.c_2("Year")
	public String year;

	@i6.c_2("Income")
	public String income;

	@i6.c_2("Expenditure")
	public String expenditure;

	@i6.c_2("SurplusDeficit")
	public String surplusDeficit;

}
