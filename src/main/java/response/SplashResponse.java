/*
 * Gson maps Status, StatusCode, Message, MessageM and the Result object onto these fields;
 * statusCode is an Integer here, so it is null rather than zero when StatusCode is missing.
 */
package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplashResponse {

  @Expose
  @SerializedName("Status")
  public String status;

  @Expose
  @SerializedName("StatusCode")
  public Integer statusCode;

  @Expose
  @SerializedName("Message")
  public String message;

  @Expose
  @SerializedName("MessageM")
  public String messageM;

  @Expose
  @SerializedName("Result")
  public SplashResult result;

  /**
   * The keys are matched exactly as spelled, SplanshURLE and SplanshURLM included, and TimeOut is
   * kept as a string.
   */
  public static class SplashResult {
    @Expose
    @SerializedName("SplanshURLE")
    public String splashUrlE;

    @Expose
    @SerializedName("SplanshURLM")
    public String splashUrlM;

    @Expose
    @SerializedName("TimeOut")
    public String timeOut;
  }
}
