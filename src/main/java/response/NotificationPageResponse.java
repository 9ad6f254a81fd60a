package response;

import java.util.ArrayList;

import app.model.PageItem;
import json.Expose;
import json.JsonKey;

public class NotificationPageResponse {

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
     * No initializer, so result is null until assigned.
     */
    @Expose
    @JsonKey("Result")
    public ArrayList<NotificationPage> result;


    /**
     * Non-static inner class, so it needs an enclosing response. totalPages reads 0 until set.
     */
    public class NotificationPage {

        @Expose
        @JsonKey("TotalPages")
        public int totalPages;

        @Expose
        @JsonKey("Notifications")
        public ArrayList<PageItem> notifications;
    }
}
