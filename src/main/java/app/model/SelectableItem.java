/*
 * A label paired with a selected index, mapped to the lower-case keys name and selecteditem.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectableItem {

    @Expose
    @SerializedName("name")
    public String label;
    @Expose
    @SerializedName("selecteditem")
    public int selectedIndex;

    /**
     * This is the only constructor. With no no-arg constructor, Gson builds instances without
     * running it.
     */
    public SelectableItem(String label, int selectedIndex) {
        this.label = label;
        this.selectedIndex = selectedIndex;
    }
}
