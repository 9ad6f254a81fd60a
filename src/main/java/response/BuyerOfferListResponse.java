package response;

import java.util.List;

import app.model.BuyerOffer;
import json.Expose;
import json.JsonKey;

public class BuyerOfferListResponse {


    @Expose
    @JsonKey("Status")
    public String status;

    @Expose
    @JsonKey("StatusCode")
    public int statusCode;

    @Expose
    @JsonKey("Message")
    public String message;

    /**
     * No initializer, so this stays null until assigned. Check before iterating.
     */
    @Expose
    @JsonKey("Result")
    public List<BuyerOffer> result;

}
