package app.model;

public class CommodityLabel{

	public int id;
	
	@i6.a_2
	@i6.c_2("CommodityCode")	
	public String commodityCode;

	@i6.a_2
	@i6.c_2("CommodityNameE")
	public String commodityNameE;
		
	
	@i6.a_2
	@i6.c_2("CommodityNameM")
	public String commodityNameM;	
	
	/**
	 * Plain getters over the name fields; either may return null.
	 */
	public String getCommodityNameE()
	{
		return commodityNameE;
	}
	
	public String getCommodityNameM()
	{
		return commodityNameM;
	}	
}
