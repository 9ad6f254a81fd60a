/*
 * Gson fills this reply from JSON. The getters read the public fields, so both ways of access see
 * the same values.
 */
package response;

import java.util.ArrayList;

import app.model.SellOffer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetCommodityOfferByUser: the user's own offers.
 */
public class OfferListResponse {

    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("StatusCode")
    public int statusCode;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("MessageM")
    public String messageM;

    /**
     * Starts empty, so a reply with no Result key gives an empty list.
     */
    @Expose
    @SerializedName("Result")
    public ArrayList<SellOffer> result = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns the field's own list, not a copy, so any change a caller makes alters this reply.
     */
    public ArrayList<SellOffer> getResult() {
        return result;
    }
}
