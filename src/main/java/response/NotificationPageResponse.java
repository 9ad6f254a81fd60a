/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result, a list of page
 * entries with no initializer, is null unless Result is present.
 */
package response;

import java.util.ArrayList;

import app.model.PageItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationPageResponse {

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
    @SerializedName("Result")
    public ArrayList<NotificationPage> result;


    /**
     * Each page entry gives the TotalPages count and that page's PageItem list read from
     * Notifications.
     */
    public class NotificationPage {

        @Expose
        @SerializedName("TotalPages")
        public int totalPages;

        @Expose
        @SerializedName("Notifications")
        public ArrayList<PageItem> notifications;
    }
}
