/*
 * Tender listing entry: its name in two variants, a new flag, RowNumber and Total paging counts, a
 * file name, a tender type and a date range as text.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TenderLink {

	@Expose
	@SerializedName("Link_Name")
	public String linkName;
	@Expose
	@SerializedName("Link_NameM")
	public String linkNameMr;
	@Expose
	@SerializedName("IsNew")
	public Boolean isNew;
	@Expose
	@SerializedName("RowNumber")
	public Integer rowNumber;
	@Expose
	@SerializedName("Total")
	public Integer total;
	@Expose
	@SerializedName("filename")
	public String fileName;
	/**
	 * The t_dt and f_dt keys bind to toDate and fromDate; both dates stay unparsed strings.
	 */
	@Expose
	@SerializedName("t_dt")
	public String toDate;
	@Expose
	@SerializedName("tender_type")
	public String tenderType;
	@Expose
	@SerializedName("f_dt")
	public String fromDate;

}
