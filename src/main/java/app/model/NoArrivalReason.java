package app.model;

public class NoArrivalReason{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("ReasonCode")
	public String reasonCode;
	
	@i6.c_2("ReasonE")
	public String reasonE;
	
	@i6.c_2("ReasonM")
	public String reasonM;	
	
	/**
	 * noArrivalId is an int, so it reads 0 when unset.
	 */
	@i6.c_2("NoArrivalId")
	public int noArrivalId;
	
}
