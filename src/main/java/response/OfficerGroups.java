/*
 * Gson fills three lists from the JalreliaOfficerList, MangoRegistrationList and
 * AgricultureOfficerList keys, holding Contact, Registration and Member entries; each starts empty
 * and stays empty if its key is absent.
 */
package response;

import java.util.ArrayList;
import java.util.List;

import app.model.Contact;
import app.model.Member;
import app.model.Registration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficerGroups {

  @Expose
  @SerializedName("JalreliaOfficerList")
  public List<Contact> jalreliaOfficerList = new ArrayList<>();

  @Expose
  @SerializedName("MangoRegistrationList")
  public List<Registration> mangoRegistrationList = new ArrayList<>();

  @Expose
  @SerializedName("AgricultureOfficerList")
  public List<Member> agricultureOfficerList = new ArrayList<>();

}
