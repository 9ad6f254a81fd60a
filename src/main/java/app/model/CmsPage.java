/*
 * Gson mapping for one content-managed page: its link, name, menu id and menu names, full and
 * short content, and title.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmsPage {
	/**
	 * Every field carries Expose, which matters only to a Gson built to skip unexposed fields. The
	 * Integer ids stay null, not 0, when their keys are absent.
	 */
	@Expose
	@SerializedName("PageLink")
	public String pageLink;
	@Expose
	@SerializedName("CMSPageName")
	public String cmsPageName;
	@Expose
	@SerializedName("MenuId")
	public Integer menuId;
	@Expose
	@SerializedName("PageContent")
	public String pageContent;
	@Expose
	@SerializedName("Title")
	public String title;
	@Expose
	@SerializedName("MenuNameMar")
	public String menuNameMr;
	@Expose
	@SerializedName("MenuNameEng")
	public String menuNameEn;
	@Expose
	@SerializedName("PageShortContent")
	public String pageShortContent;
	@Expose
	@SerializedName("CMSPageId")
	public Integer cMSPageId;
	@Expose
	@SerializedName("MenuName")
	public String menuName;
}
