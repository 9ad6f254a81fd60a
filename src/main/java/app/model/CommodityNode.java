/*
 * Node of a commodity and grade tree. Each node keeps its own JSON-bound names, codes and ids,
 * plus a children list of further nodes. It extends the Android data-binding BaseObservable.
 */
package app.model;

import java.util.ArrayList;
import androidx.databinding.BaseObservable;
import com.google.gson.annotations.SerializedName;

public class CommodityNode extends BaseObservable {

    /**
     * level and position carry no SerializedName, so they stay 0 unless code sets them or keys
     * with those exact names arrive.
     */
    public int level;
    public int position;

    @SerializedName("Id")
	public int recordId;

	@SerializedName("CommodityNameE")
	public String commodityNameEn;
	@SerializedName("CommodityNameM")
	public String commodityNameMr;
	@SerializedName("CommodityGradeE")
	public String commodityGradeEn;
	@SerializedName("CommodityGradeM")
	public String commodityGradeMr;

	@SerializedName("AgricultureId")
	public int agricultureId;
	@SerializedName("CommodityCode")
	public String commodityCode;
	@SerializedName("CommodityGradeCode")
	public String commodityGradeCode;

    /**
     * Each instance gets its own empty list, so a leaf has zero children rather than null.
     */
    public ArrayList<CommodityNode> children = new ArrayList<CommodityNode>();

}
