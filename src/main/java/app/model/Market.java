package app.model;

public class Market{
	/**
	 * id has no annotation, unlike the fields below.
	 */
	public int id;
	
	@i6.a_2
	@i6.c_2("MarketCode")
	public String marketCode;
	
	@i6.a_2
	@i6.c_2("MarketNameE")
	public String marketNameE;
	
	@i6.a_2
	@i6.c_2("MarketNameM")
	public String marketNameM;
}
