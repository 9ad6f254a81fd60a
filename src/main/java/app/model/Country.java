/*
 * A country's id, name and nested state list. It also inherits the three NamedEntity strings,
 * which Gson fills as well when those keys are present.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country extends NamedEntity {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("CountryId")
	public String countryId;
	@SerializedName("CountryName")
	public String countryName;
	/**
	 * Null, not empty, when StateList is absent.
	 */
	@Expose
	@SerializedName("StateList")
    public ArrayList<StateWithDistricts> stateList = null;

}
