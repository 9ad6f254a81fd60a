/*
 * Gson record for one listed link. It holds display names, URL, type, sequence, start and end
 * dates as text, and the Total and RowNo paging counters.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LinkItem {
	/**
	 * The Integer and Boolean fields are wrapper types, so each stays null rather than 0 or false
	 * when its key is absent.
	 */
	@Expose
	@SerializedName("Sequence")
	public Integer sequence;
	@Expose
	@SerializedName("LinkName")
	public String linkName;
	@Expose
	@SerializedName("IsNew")
	public Boolean isNew;
	@Expose
	@SerializedName("LinkNameM")
	public String linkNameMr;
	@Expose
	@SerializedName("LinkUrl")
	public String linkUrl;
	@Expose
	@SerializedName("LinkType")
	public Integer linkType;
	@Expose
	@SerializedName("Total")
	public Integer total;
	@Expose
	@SerializedName("RowNo")
	public Integer rowNo;
	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives: a map, a list, a string,
	 * a Double or a Boolean.
	 */
	@Expose
	@SerializedName("LinkImage")
	public Object linkImage;
	@Expose
	@SerializedName("EndDate")
	public String endDate;
	@Expose
	@SerializedName("StartDate")
	public String startDate;
}
