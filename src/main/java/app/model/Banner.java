/*
 * Holds one banner read by Gson: a numeric id, the banner URL string and a title in two variants,
 * keyed TitleE and TitleM.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Banner {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("BannerURL")
	public String bannerUrl;
	@SerializedName("TitleE")
	public String titleEn;
	@SerializedName("TitleM")
	public String titleMr;

}
