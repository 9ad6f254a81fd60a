/*
 * Gson model of a licence type for an APMC; its count arrives as the string key NoOfLicenseStr.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class License{
	@SerializedName("Id")
	public int id;

	@SerializedName("APMCCode")
	public String apmcCode;

	@SerializedName("LicenseNameE")
	public String licenseNameE;

	@SerializedName("LicenseNameM")
	public String licenseNameM;

	@SerializedName("NoOfLicenseStr")
	public String noOfLicense;

}
