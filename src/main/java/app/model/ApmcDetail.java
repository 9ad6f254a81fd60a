package app.model;

/**
 * An APMC with its district, named in two forms, E and M.
 */
public class ApmcDetail{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("DistrictId")
	public String districtId;

	@i6.c_2("ApmcCode")
	public String apmcCode;

	@i6.c_2("ApmcNameE")
	public String apmcNameE;

	@i6.c_2("ApmcNameM")
	public String apmcNameM;
}
