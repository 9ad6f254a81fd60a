/*
 * Two plain strings with no Gson annotations.
 */
package app.model;

public class StringPair {

	public String firstText;
	public String secondText;

}
