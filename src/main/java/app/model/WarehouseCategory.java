package app.model;

public class WarehouseCategory{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("APMCCode")
	public String apmcCode;

	@i6.c_2("CategoryNameE")
	public String categoryNameE;

	@i6.c_2("CategoryNameM")
	public String categoryNameM;	

	/**
	 * Count and capacity are held as text; parse them before any arithmetic.
	 */
	@i6.c_2("NoOfWareHouseStr")
	public String noOfWareHouseStr;

	@i6.c_2("CapacityOfWareHouseStr")
	public String capacityOfWareHouseStr;	
	
}
