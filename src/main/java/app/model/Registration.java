package app.model;

public class Registration{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("RegistrationNo")
	public String registrationNo;	
	
	/**
	 * Returns only registrationNo; id is left out.
	 */
	@Override
	public String toString()
	{
		return registrationNo;
	}
}
