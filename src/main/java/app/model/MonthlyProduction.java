package app.model;

/**
 * Strings start empty, not null, so they can be read before any value is set.
 */
public class MonthlyProduction{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("Month")
	public String month="";

	@i6.c_2("UserCode")
	public String userCode="";

	@i6.c_2("CommodityGradeName")
	public String commodityGradeName="";

	@i6.c_2("Export")
	public String export="";

	@i6.c_2("Local")
	public String local="";

	@i6.c_2("TotalProduction")
	public String totalProduction="";
	
	/**
	 * Fifteen separate date columns, each held as text.
	 */
	@i6.c_2("Date1")
	public String date1="";
	
	@i6.c_2("Date2")
	public String date2="";
	
	@i6.c_2("Date3")
	public String date3="";
	
	@i6.c_2("Date4")
	public String date4="";	
	
	@i6.c_2("Date5")
	public String date5="";
	
	@i6.c_2("Date6")
	public String date6="";
	
	@i6.c_2("Date7")
	public String date7="";
	
	@i6.c_2("Date8")
	public String date8="";
	
	@i6.c_2("Date9")
	public String date9="";	
	
	@i6.c_2("Date10")
	public String date10="";
	
	@i6.c_2("Date11")
	public String date11="";
	
	@i6.c_2("Date12")
	public String date12="";
	
	@i6.c_2("Date13")
	public String date13="";
	
	@i6.c_2("Date14")
	public String date14="";	
	
	@i6.c_2("Date15")
	public String date15="";
	
	@i6.c_2("UserName")
	public String userName="";
	

}
