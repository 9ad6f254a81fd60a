package app.model;

public class License{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("APMCCode")
	public String apmcCode;

	@i6.c_2("LicenseNameE")
	public String licenseNameE;

	@i6.c_2("LicenseNameM")
	public String licenseNameM;

	/**
	 * The count is held as text, as the Str in the annotation name shows.
	 */
	@i6.c_2("NoOfLicenseStr")
	public String noOfLicense;

}
