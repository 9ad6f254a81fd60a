package app.model;

import java.util.ArrayList;

public class AppConfig{
	
	/**
	 * A non-static inner class, so each instance holds an enclosing AppConfig and cannot be made
	 * without one.
	 */
	public class MenuEntry
	{
		@i6.a_2
		@i6.c_2("Id")		
		public int id;		
		
		@i6.a_2
		@i6.c_2("Name")
		public String name;
		
		/**
		 * Boolean, not boolean, so a missing value is null; check it before unboxing.
		 */
		@i6.a_2
		@i6.c_2("IsVisible")	
		public Boolean isVisible;		

		/**
		 * order and count have no annotation and start at 0.
		 */
		public int order;		
		public int count;
	}



	public int id;

	@i6.a_2
	@i6.c_2("RegulationE")
	public String regulationE;


	@i6.a_2
	@i6.c_2("RegulationM")
	public String regulationM;

	/**
	 * Held as text; parse it before using it as a number of days.
	 */
	@i6.a_2
	@i6.c_2("MaxArchivalInDays")
	public String maxArchivalInDays;

	@i6.a_2
	@i6.c_2("ContactUsE")
	public String contactUsE;

	@i6.a_2
	@i6.c_2("ContactUsM")
	public String contactUsM;

	@i6.a_2
	@i6.c_2("GIRCE")
	public String gircE;

	@i6.a_2
	@i6.c_2("GIRCM")
	public String gircM;

	@i6.a_2
	@i6.c_2("FaqE")
	public String faqE;

	@i6.a_2
	@i6.c_2("FaqM")
	public String faqM;

	@i6.a_2
	@i6.c_2("HorticultureExportTrainingCourse")
	public String horticultureExportTrainingCourse;

	@i6.a_2
	@i6.c_2("HorticultureTrainingCenter")
	public String horticultureTrainingCenter;

	@i6.a_2
	@i6.c_2("KpmMagazine")
	public String kpmMagazine;

	@i6.a_2
	@i6.c_2("InfoOfFarmerMarket")
	public String infoOfFarmerMarket;

	@i6.a_2
	@i6.c_2("Disclaimer")
	public String disclaimer;

	@i6.a_2
	@i6.c_2("PrivacyPolicy")
	public String privacyPolicy;


	@i6.a_2
	@i6.c_2("TeamConditionE")
	public String teamConditionE;

	@i6.a_2
	@i6.c_2("TeamConditionM")
	public String teamConditionM;

	@i6.a_2
	@i6.c_2("MobilePolicyM")
	public String mobilePolicyM;

	@i6.a_2
	@i6.c_2("MobilePolicyE")
	public String mobilePolicyE;

	@i6.a_2
	@i6.c_2("APMCAuctionUrl")
	public String auctionUrl;
	
	@i6.a_2
	@i6.c_2("DefaultTheme")
	public String defaultTheme;	

	/**
	 * Lists start empty rather than null, so they can be iterated before being filled.
	 */
	@i6.a_2
	@i6.c_2("DashBoardMenu")
	public ArrayList<MenuEntry> dashboardMenu = new ArrayList<>();

	@i6.a_2
	@i6.c_2("AboutUsDetail")
	public ArrayList<MenuItem2> aboutUsDetail = new ArrayList<>();	

	@i6.a_2
	@i6.c_2("ExportDetail")
	public ArrayList<MenuItem2> exportDetail = new ArrayList<>();
	
	@i6.a_2
	@i6.c_2("ProjectDetail")
	public ArrayList<MenuItem2> projectDetail = new ArrayList<>();

	@i6.a_2
	@i6.c_2("Schemes")
	public ArrayList<MenuItem2> schemes = new ArrayList<>();	
}
