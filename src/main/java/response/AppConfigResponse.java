/*
 * Gson maps Status, StatusCode, Message and the Result object onto these fields; result starts as
 * an empty AppConfigResult, so it is non-null even without Result.
 */
package response;

import java.util.ArrayList;

import app.model.Banner;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigResponse {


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
    public AppConfigResult result = new AppConfigResult();

    /**
     * The Result object carries the Android and iOS version strings and a Banner list read from
     * Banners.
     */
    public class AppConfigResult {

        @Expose
        @SerializedName("AndroidAppVersion")
        public String androidAppVersion;

        @Expose
        @SerializedName("iOSAppVersion")
        public String iosAppVersion;

        @Expose
        @SerializedName("Banners")
        public ArrayList<Banner> banners = new ArrayList<>();
    }
}
