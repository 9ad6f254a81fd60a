/*
 * Gson record for one numbered page: its id, page number, title and description.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PageItem {

    @SerializedName("Id")
    public int recordId;
    @SerializedName("PageNo")
    public int pageNo;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;

}
