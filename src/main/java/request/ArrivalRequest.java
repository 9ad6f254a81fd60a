package request;

import com.google.gson.annotations.SerializedName;

/**
 * Names the daily arrival to delete by its Id.
 */
public class ArrivalRequest {
	@SerializedName("Id")
	public int id;
}
