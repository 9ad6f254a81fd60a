/*
 * Plain holder of two strings, with no Gson annotations.
 */
package app.model;

public class NamePair {
    public String firstValue;
	public String secondValue;

}
