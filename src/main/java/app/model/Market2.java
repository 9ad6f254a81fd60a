/*
 * A market code with two name variants. The unannotated marketId is skipped by a Gson that
 * requires Expose.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Market2 {

	public int marketId;

	@SerializedName("MarketCode")
	@Expose
	public String marketCode;

	@SerializedName("MarketNameE")
	@Expose
	public String marketNameEn;
	@SerializedName("MarketNameM")
	@Expose
	public String marketNameMr;
}
