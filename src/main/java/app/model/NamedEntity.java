/*
 * Three plain string slots, with no annotations; Country extends this class.
 */
package app.model;

public class NamedEntity {

	public String valueOne;
	public String valueTwo;
	public String valueThree;

}
