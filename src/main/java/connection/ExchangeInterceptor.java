package connection;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Copies the chain with an exchange obtained from its call, then proceeds with the chain's request.
 */
public final class ExchangeInterceptor implements Interceptor {
    /**
     * Has no fields, so this one shared instance serves every chain.
     */
    public static final ExchangeInterceptor INSTANCE = new ExchangeInterceptor();

    private ExchangeInterceptor() {}

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The chain must be an o8.g_2; any other Chain throws ClassCastException.
        o8.g_2 realChain = (o8.g_2) chain;

        Interceptor.Chain connectedChain = o8.g_2.b(realChain, 0, realChain.c().y(realChain), null, 0, 0, 0, 61, null);
        return connectedChain.proceed(realChain.g());
    }
}
