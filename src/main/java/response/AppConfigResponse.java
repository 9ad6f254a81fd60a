package response;

import java.util.ArrayList;

import app.model.Banner;
import json.Expose;
import json.JsonKey;

public class AppConfigResponse {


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
     * Starts as a new AppConfigResult, so result is non-null on a fresh instance.
     */
    @Expose
    @JsonKey("Result")
    public AppConfigResult result = new AppConfigResult();

    /**
     * Non-static inner class, so it needs an enclosing response instance. Banners starts empty.
     */
    public class AppConfigResult {

        @Expose
        @JsonKey("AndroidAppVersion")
        public String androidAppVersion;

        @Expose
        @JsonKey("iOSAppVersion")
        public String iosAppVersion;

        @Expose
        @JsonKey("Banners")
        public ArrayList<Banner> banners = new ArrayList<>();
    }
}
