package response;

import java.util.ArrayList;
import java.util.List;

import app.model.Contact;
import app.model.Member;
import app.model.Registration;
import json.Expose;
import json.JsonKey;

/**
 * All three lists start empty, so a fresh group iterates as empty rather than failing on null.
 */
public class OfficerGroups {

  @Expose
  @JsonKey("JalreliaOfficerList")
  public List<Contact> jalreliaOfficerList = new ArrayList<>();

  @Expose
  @JsonKey("MangoRegistrationList")
  public List<Registration> mangoRegistrationList = new ArrayList<>();

  @Expose
  @JsonKey("AgricultureOfficerList")
  public List<Member> agricultureOfficerList = new ArrayList<>();

}
