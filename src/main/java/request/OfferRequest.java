package request;

import com.google.gson.annotations.SerializedName;

/**
 * A buy or sell offer; an empty offerId makes a new offer, any other updates that offer. Dates are yyyy-MM-dd HH:mm:ss or empty.
 */
public class OfferRequest {
	@SerializedName("OfferId")
	public String offerId;
	
	@SerializedName("CommodityCode")
	public String commodityCode;
	
	@SerializedName("GradeNameE")
	public String gradeNameEn;
	
	@SerializedName("GradeNameM")
	public String gradeNameMr;
	
	@SerializedName("TagText")
	public String tagText;
	
	@SerializedName("UnitCode")
	public String unitCode;
	
	@SerializedName("UnitName")
	public String unitName;
	
	@SerializedName("Quantity")
	public String quantity;
	
	@SerializedName("Rate")
	public String rate;
	
	@SerializedName("OfferValidDate")
	public String offerValidDate;
	
	@SerializedName("MaturityDate")
	public String maturityDate;
	
	@SerializedName("SellPurpose")
	public String sellPurpose;
	
	@SerializedName("RegistrationNo")
	public String registrationNo;
	
	@SerializedName("UserName")
	public String userName;
	
	@SerializedName("ApmcId")
	public String apmcId;
	
	@SerializedName("SellMode")
	public String sellMode;
}
