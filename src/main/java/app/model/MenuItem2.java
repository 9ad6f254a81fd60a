/*
 * Gson model of one content section with E and M menu names and contents; sortOrder has no
 * annotation, unlike the other fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MenuItem2{
	@Expose
	@SerializedName("MenuNameE")
	public String menuNameE;	

	@Expose
	@SerializedName("MenuNameM")
	public String menuNameM;	
	
	
	@Expose
	@SerializedName("ContentE")	
	public String contentE;
	
		
	@Expose
	@SerializedName("ContentM")
	public String contentM;
	
	public int sortOrder;
	
}
