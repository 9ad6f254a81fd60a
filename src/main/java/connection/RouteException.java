package connection;

import java.io.IOException;

/**
 * An attempt to connect through a route failed. Keeps the first and the most recent connect
 * exceptions.
 */
public final class RouteException extends RuntimeException {
    /**
     * Fixed at construction. Each later failure is passed with it to ExceptionsKt.addSuppressed.
     */
    private final IOException firstConnectException;
    /**
     * Starts as the constructor's cause, so both getters return the same exception until another
     * one is added.
     */
    private IOException lastConnectException;

    public RouteException(IOException cause) {
        super(cause);
        firstConnectException = cause;
        lastConnectException = cause;
    }

    /**
     * Adds an exception to this failure.
     */
    public final void addConnectException(IOException e) {
        kotlin.ExceptionsKt.addSuppressed(firstConnectException, e);
        lastConnectException = e;
    }

    /** Returns the first connect exception. */
    public final IOException getFirstConnectException() {
        return firstConnectException;
    }

    /** Returns the most recent connect exception. */
    public final IOException getLastConnectException() {
        return lastConnectException;
    }
}
