/*
 * Gson model of the app-wide configuration: paired E and M text blocks for regulations, contact
 * details, FAQ, terms and mobile policy, plus single-text pages. It also holds an auction URL, a
 * default theme, the dashboard menu entries and four lists of MenuItem2 content sections.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AppConfig{
	
	/**
	 * One dashboard menu entry; as a non-static inner class, each instance is tied to an enclosing
	 * AppConfig.
	 */
	public class MenuEntry
	{
		@Expose
		@SerializedName("Id")		
		public int id;		
		
		@Expose
		@SerializedName("Name")
		public String name;
		
		/**
		 * A boxed Boolean, so it is null when the JSON has no IsVisible, which is distinct from
		 * false.
		 */
		@Expose
		@SerializedName("IsVisible")	
		public Boolean isVisible;		

		/**
		 * order and count have no SerializedName or Expose, unlike the fields above.
		 */
		public int order;		
		public int count;
	}



	public int id;

	@Expose
	@SerializedName("RegulationE")
	public String regulationE;


	@Expose
	@SerializedName("RegulationM")
	public String regulationM;

	/**
	 * Kept as a string, so callers must parse it before using it as a day count.
	 */
	@Expose
	@SerializedName("MaxArchivalInDays")
	public String maxArchivalInDays;

	@Expose
	@SerializedName("ContactUsE")
	public String contactUsE;

	@Expose
	@SerializedName("ContactUsM")
	public String contactUsM;

	@Expose
	@SerializedName("GIRCE")
	public String gircE;

	@Expose
	@SerializedName("GIRCM")
	public String gircM;

	@Expose
	@SerializedName("FaqE")
	public String faqE;

	@Expose
	@SerializedName("FaqM")
	public String faqM;

	@Expose
	@SerializedName("HorticultureExportTrainingCourse")
	public String horticultureExportTrainingCourse;

	@Expose
	@SerializedName("HorticultureTrainingCenter")
	public String horticultureTrainingCenter;

	@Expose
	@SerializedName("KpmMagazine")
	public String kpmMagazine;

	@Expose
	@SerializedName("InfoOfFarmerMarket")
	public String infoOfFarmerMarket;

	@Expose
	@SerializedName("Disclaimer")
	public String disclaimer;

	@Expose
	@SerializedName("PrivacyPolicy")
	public String privacyPolicy;


	@Expose
	@SerializedName("TeamConditionE")
	public String teamConditionE;

	@Expose
	@SerializedName("TeamConditionM")
	public String teamConditionM;

	@Expose
	@SerializedName("MobilePolicyM")
	public String mobilePolicyM;

	@Expose
	@SerializedName("MobilePolicyE")
	public String mobilePolicyE;

	@Expose
	@SerializedName("APMCAuctionUrl")
	public String auctionUrl;
	
	@Expose
	@SerializedName("DefaultTheme")
	public String defaultTheme;	

	/**
	 * All five lists start empty rather than null.
	 */
	@Expose
	@SerializedName("DashBoardMenu")
	public ArrayList<MenuEntry> dashboardMenu = new ArrayList<>();

	@Expose
	@SerializedName("AboutUsDetail")
	public ArrayList<MenuItem2> aboutUsDetail = new ArrayList<>();	

	@Expose
	@SerializedName("ExportDetail")
	public ArrayList<MenuItem2> exportDetail = new ArrayList<>();
	
	@Expose
	@SerializedName("ProjectDetail")
	public ArrayList<MenuItem2> projectDetail = new ArrayList<>();

	@Expose
	@SerializedName("Schemes")
	public ArrayList<MenuItem2> schemes = new ArrayList<>();	
}
