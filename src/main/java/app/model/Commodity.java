package app.model;

public class Commodity{

	/**
	 * id has no annotation, unlike the fields below.
	 */
	public int id;

	@i6.a_2
	@i6.c_2("CommodityCode")
	public String commodityCode;

	@i6.a_2
	@i6.c_2("CommodityNameM")
	public String commodityNameM;

	@i6.a_2
	@i6.c_2("CommodityNameE")
	public String commodityNameE;
	
}
