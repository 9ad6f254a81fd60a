package response;

import json.Expose;
import json.JsonKey;

public class SplashResponse {

  @Expose
  @JsonKey("Status")
  public String status;

  /**
   * Boxed Integer, so it can be null. Unboxing a null throws NullPointerException.
   */
  @Expose
  @JsonKey("StatusCode")
  public Integer statusCode;

  @Expose
  @JsonKey("Message")
  public String message;

  @Expose
  @JsonKey("MessageM")
  public String messageM;

  @Expose
  @JsonKey("Result")
  public SplashResult result;

  public static class SplashResult {
    /**
     * Keys are matched exactly as spelled, which differs from the field names.
     */
    @Expose
    @JsonKey("SplanshURLE")
    public String splashUrlE;

    @Expose
    @JsonKey("SplanshURLM")
    public String splashUrlM;

    /**
     * TimeOut is a String and must be parsed before use as a number.
     */
    @Expose
    @JsonKey("TimeOut")
    public String timeOut;
  }
}
