package app.model;

public class ArrivalsPrice{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("APMCCode")
	public String apmcCode;

	@i6.c_2("FinancialYear")
	public String financialYear;

	/**
	 * Arrivals and price are held as text, as the Str names show.
	 */
	@i6.c_2("ArrivalsStr")
	public String arrivalsStr;

	@i6.c_2("PriceStr")
	public String priceStr;

}
