package app.model;

/**
 * A commodity under one APMC code, named in two forms, E and M.
 */
public class ImportCommodity{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("APMCCode")
	public String apmcCode;

	@i6.c_2("CommodityNameE")
	public String commodityNameE;

	@i6.c_2("CommodityNameM")
	public String commodityNameM;

}
