package app.model;

/**
 * rowNumber and total are Integer, not int, so they are null when unset.
 */
public class FarmerRecord{
	@i6.a_2
	@i6.c_2("RowNumber")
	public Integer rowNumber;	
	
	@i6.a_2
	@i6.c_2("State")
	public String state;

	@i6.a_2
	@i6.c_2("District")
	public String district;
	
	@i6.a_2
	@i6.c_2("Taluka")	
	public String taluka;	
	
	@i6.a_2
	@i6.c_2("Village")	
	public String village;	
	
	@i6.a_2
	@i6.c_2("Name")	
	public String name;
	
	@i6.a_2
	@i6.c_2("MobileNo")
	public String mobileNo;	
	
	@i6.a_2
	@i6.c_2("Type")
	public String type;
	
	@i6.a_2
	@i6.c_2("Total")	
	public Integer total;
}
