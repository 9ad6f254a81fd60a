/*
 * Gson model of a market code with E and M names; id carries no annotation.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Market{
	public int id;
	
	@Expose
	@SerializedName("MarketCode")
	public String marketCode;
	
	@Expose
	@SerializedName("MarketNameE")
	public String marketNameE;
	
	@Expose
	@SerializedName("MarketNameM")
	public String marketNameM;
}
