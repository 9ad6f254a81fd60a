package app.model;

/**
 * Quantity and rate are held as text; only rowNumber and total are ints.
 */
public class TradeOffer{
	@i6.a_2
	@i6.c_2("RowNumber")
	public int rowNumber;	
	
	@i6.a_2
	@i6.c_2("Type")
	public String type;

	@i6.a_2
	@i6.c_2("Name")
	public String name;
	
	@i6.a_2
	@i6.c_2("MobileNo")	
	public String mobileNo;	
	
	@i6.a_2
	@i6.c_2("CommodityGradeNameE")
	public String commodityGradeNameE;
	
	@i6.a_2
	@i6.c_2("CommodityGradeNameM")
	public String commodityGradeNameM;

	@i6.a_2
	@i6.c_2("Quantity")
	public String quantity;
	
	@i6.a_2
	@i6.c_2("Rate")
	public String rate;
	
	@i6.a_2
	@i6.c_2("OfferValidTill")
	public String offerValidTill;	

	@i6.a_2
	@i6.c_2("Total")
	public int total;	
	
	@i6.a_2
	@i6.c_2("Unit")	
	public String unit;

	@i6.a_2
	@i6.c_2("UnitM")	
	public String unitM;	
	
	/**
	 * remarks and notes have no annotation, unlike the fields above.
	 */
	public String remarks;
	public String notes;	
	
}
