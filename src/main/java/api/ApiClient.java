/*
 * Keeps one process-wide Retrofit client and the JalreliaApi proxy built from it. init creates
 * both on its first call, and the static getters hand them out. Each request passes first through
 * a header-stamping interceptor and then through a logging interceptor that is set to log nothing.
 */
package api;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import app.util.AppConstants;

public class ApiClient {

    /**
     * Set only by the first init call; later calls find it non-null and change nothing, so the
     * first Context passed is the one kept.
     */
    private static ApiClient instance;
    private static Context appContext;
    private JalreliaApi api;
    Retrofit retrofit;
    private String authHeaderName = "SecurityKey";
    private ApiClient() {

    }
    private Interceptor createHeaderInterceptor() {
        return chain -> addHeaders(chain);
    }
    public static Retrofit getRetrofit() {

        return instance.retrofit;

    }
    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        // Added before the logging interceptor, so any logged request would show the headers this
        // one adds.
        builder.addInterceptor(createHeaderInterceptor());

        builder.addInterceptor(createLoggingInterceptor());

        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);

        return builder.build();
    }

    public static JalreliaApi getApi() {

        if (instance == null)
            throw new IllegalStateException("Please initialise retrofit first");

        return instance.api;

    }

    public static void init(Context appContext) {

        if (instance == null) {
            instance = new ApiClient();
            instance.createRetrofit();

            ApiClient.appContext = appContext;

        }

    }

    private void createRetrofit() {

        // Retrofit resolves relative paths such as "login" against this base URL and rejects one
        // without a trailing slash, so a jalrelia.baseUrl override must end in "/".
        retrofit = new Retrofit.Builder()
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("jalrelia.baseUrl", "https://agri-market.example/api/api/market/"))
                .build();

        api = retrofit.create(JalreliaApi.class);

    }

    /**
     * header() replaces rather than appends, so a value of these three names set by a caller is
     * overwritten; the method and body are carried over unchanged.
     */
    private okhttp3.Response addHeaders(Interceptor.Chain chain) throws IOException {

        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header(authHeaderName, AppConstants.SECURITY_KEY)
                .header("Content-Type", "application/json")
                .header("DeviceType", "A")
                .method(original.method(), original.body());

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    private Interceptor createLoggingInterceptor() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return interceptor;

    }

}
