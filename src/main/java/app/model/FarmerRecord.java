/*
 * Gson model of one farmer row: row number, state, district, taluka, village, name, mobile number,
 * type and a total. Row number and total are boxed Integers, so they are null when the JSON omits
 * them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FarmerRecord{
	@Expose
	@SerializedName("RowNumber")
	public Integer rowNumber;	
	
	@Expose
	@SerializedName("State")
	public String state;

	@Expose
	@SerializedName("District")
	public String district;
	
	@Expose
	@SerializedName("Taluka")	
	public String taluka;	
	
	@Expose
	@SerializedName("Village")	
	public String village;	
	
	@Expose
	@SerializedName("Name")	
	public String name;
	
	@Expose
	@SerializedName("MobileNo")
	public String mobileNo;	
	
	@Expose
	@SerializedName("Type")
	public String type;
	
	@Expose
	@SerializedName("Total")	
	public Integer total;
}
