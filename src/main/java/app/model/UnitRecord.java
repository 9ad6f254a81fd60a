package app.model;

/**
 * A unit with its code and its names in two forms.
 */
public class UnitRecord extends NamedEntity{

	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("UnitCode")
	public String unitCode;

	@i6.c_2("UnitNameE")
	public String unitNameE;

	@i6.c_2("UnitNameM")
	public String unitNameM;

}
