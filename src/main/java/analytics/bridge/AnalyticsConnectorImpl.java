/*
 * Builds one shared connector around a measurement object and passes calls from named origins on
 * to it after checks. getInstance must run first: it creates the instance lazily under a class
 * lock, and for the default app it also subscribes to DataCollectionState events so later changes
 * reach the same measurement object. registerListener stores a wrapper in a concurrent map for a
 * new "fiam" or "clx" origin. setUserProperty and logEvent drop a call as soon as an a_2 check
 * returns false.
 */
package analytics.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.Preconditions;
import events.Subscriber;
import measurement.AppMeasurementApi;
import platform.DataCollectionState;
import platform.FirebaseOptions;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile so the unlocked null test in getInstance sees an instance fully built by another
     * thread.
     */
    private static volatile AnalyticsConnector instance;
    private final AppMeasurementApi measurement;

    /**
     * Maps each origin to the wrapper built for it in registerListener; being concurrent, threads
     * can share it without a lock.
     */
    final Map<String, Object> listeners;

    private AnalyticsConnectorImpl(AppMeasurementApi measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * Use this method to get the singleton instance of this class.
     *
     * @return AnalyticsConnector instance
     */
    public static AnalyticsConnector getInstance(
            FirebaseOptions options,
            Context context,
            Subscriber subscriber) {
        // These arguments are checked on every call, even after the instance exists.
        Preconditions.checkNotNull(options);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                // The second test under the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (options.isDefaultApp()) {
                        // Forward data collection changes to the measurement instance.
                        subscriber.subscribe(
                                DataCollectionState.class,
                                Runnable::run,
                                event -> {
                                    boolean enabled = ((DataCollectionState) event.getPayload()).enabled;
                                    // The subscriber takes the same lock as creation, so an event
                                    // from another thread during getInstance waits until instance
                                    // is assigned.
                                    synchronized (AnalyticsConnectorImpl.class) {
                                        ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance))
                                                .measurement.setDataCollectionEnabled(enabled);
                                    }
                                });
                        bundle.putBoolean("dataCollectionDefaultEnabled", options.isDataCollectionDefaultEnabled());
                    }
                    // h2_2.f gets the context, three nulls and the bundle; y() on its result gives
                    // the measurement object kept from now on.
                    instance = new AnalyticsConnectorImpl(h2_2.f(context, null, null, null, bundle).y());
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty name mapped to a non-null entry.
     */
    private final boolean isListenerRegistered(String name) {
        return !name.isEmpty() && listeners.containsKey(name) && listeners.get(name) != null;
    }

    @Override
    public AnalyticsConnector.Listener registerListener(
            String origin, AnalyticsConnector.EventListener listener) {
        Preconditions.checkNotNull(listener);
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return null;
        }
        // Listeners are only registered once for each origin.
        if (isListenerRegistered(origin)) {
            return null;
        }
        AppMeasurementApi appMeasurement = this.measurement;
        Object listenerImpl = null;
        // Only these two origins get a wrapper; any other origin that passes a_2.g returns null
        // and stores nothing.
        if ("fiam".equals(origin)) {
            listenerImpl = new com.google.firebase.analytics.connector.internal.d_2(appMeasurement, listener);
        } else if ("clx".equals(origin)) {
            listenerImpl = new f_2(appMeasurement, listener);
        }
        if (listenerImpl != null) {
            listeners.put(origin, listenerImpl);
            // Storing the wrapper marks the origin as registered; the caller gets a new empty
            // Listener, not the wrapper.
            return new Listener() {};
        }
        return null;
    }

    @Override
    public void setUserProperty(
            String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.d(origin, name)) {
            return;
        }
        this.measurement.setUserProperty(origin, name, value);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params becomes an empty Bundle so the checks and the forwarded call always
        // receive one.
        if (params == null) {
            params = new Bundle();
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.c(name, params)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.a_2.e(origin, name, params)) {
            return;
        }
        // a_2.b runs on the same bundle just before forwarding, so anything it changes there
        // reaches the measurement object.
        com.google.firebase.analytics.connector.internal.a_2.b(origin, name, params);
        this.measurement.logEvent(origin, name, params);
    }
}
