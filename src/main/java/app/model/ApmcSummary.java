/*
 * Gson model of an APMC code with E and M names; id has no annotation, and the two getters return
 * the name fields unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ApmcSummary{
	public int id;
	
	@Expose
	@SerializedName("ApmcCode")
	public String apmcCode;
	
	@Expose
	@SerializedName("ApmcNameE")
	public String apmcNameE;	
	
	@Expose
	@SerializedName("ApmcNameM")
	public String apmcNameM;
	
	
	public String getNameE()
	{
		return apmcNameE;
	}
	
	public String getNameM()
	{
		return apmcNameM;
	}	
}
