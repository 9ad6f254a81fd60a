package locale;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Wraps an activity's base context in attachBaseContext so that the ViewPump installed by
 * JALRELIAApp (the Calligraphy font interceptor) sees every view the activity inflates.
 */
public class LocaleWrapper {
    public static ContextWrapper wrap(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
