package app.model;

/**
 * A name and mobile number with an id.
 */
public class Contact{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("Name")
	public String name;
	
	@i6.c_2("Mobile")
	public String mobile;	
}
