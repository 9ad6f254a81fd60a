package app.model;

public class MenuItem2{
	@i6.a_2
	@i6.c_2("MenuNameE")
	public String menuNameE;	

	@i6.a_2
	@i6.c_2("MenuNameM")
	public String menuNameM;	
	
	
	@i6.a_2
	@i6.c_2("ContentE")	
	public String contentE;
	
		
	@i6.a_2
	@i6.c_2("ContentM")
	public String contentM;
	
	/**
	 * sortOrder has no annotation, unlike the fields above it.
	 */
	public int sortOrder;
	
}
