package app.model;

public class ApmcSummary{
	public int id;
	
	@i6.a_2
	@i6.c_2("ApmcCode")
	public String apmcCode;
	
	@i6.a_2
	@i6.c_2("ApmcNameE")
	public String apmcNameE;	
	
	@i6.a_2
	@i6.c_2("ApmcNameM")
	public String apmcNameM;
	
	
	/**
	 * Plain getters over the name fields; either may return null.
	 */
	public String getNameE()
	{
		return apmcNameE;
	}
	
	public String getNameM()
	{
		return apmcNameM;
	}	
}
