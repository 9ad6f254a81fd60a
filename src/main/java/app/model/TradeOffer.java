/*
 * Gson model of one trade offer row: type, the offering party's name and mobile, commodity grade
 * names, quantity, rate, validity, unit names and a total.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TradeOffer{
	/**
	 * RowNumber and Total are primitive ints, so missing keys read as 0.
	 */
	@Expose
	@SerializedName("RowNumber")
	public int rowNumber;	
	
	@Expose
	@SerializedName("Type")
	public String type;

	@Expose
	@SerializedName("Name")
	public String name;
	
	@Expose
	@SerializedName("MobileNo")	
	public String mobileNo;	
	
	@Expose
	@SerializedName("CommodityGradeNameE")
	public String commodityGradeNameE;
	
	@Expose
	@SerializedName("CommodityGradeNameM")
	public String commodityGradeNameM;

	/**
	 * Quantity, rate and validity date are strings, so compare or sort them only after parsing.
	 */
	@Expose
	@SerializedName("Quantity")
	public String quantity;
	
	@Expose
	@SerializedName("Rate")
	public String rate;
	
	@Expose
	@SerializedName("OfferValidTill")
	public String offerValidTill;	

	@Expose
	@SerializedName("Total")
	public int total;	
	
	@Expose
	@SerializedName("Unit")	
	public String unit;

	@Expose
	@SerializedName("UnitM")	
	public String unitM;	
	
	/**
	 * typeSelected and commodityName have no annotation, unlike the fields above: BuyerSellerDao sets them.
	 */
	public String typeSelected;
	public String commodityName;	
	
}
