package connection;

import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.Route;

/**
 * A set of routes that failed to connect, to be avoided when creating a new connection.
 */
public final class RouteDatabase {
    /**
     * Keeps routes in order of first failure. A repeated failure of the same route adds nothing.
     */
    private final Set<Route> failedRoutes = new LinkedHashSet<>();

    /** Records the failure of connecting to the route. */
    public final synchronized void failed(Route failedRoute) {
        failedRoutes.add(failedRoute);
    }

    /** Records the success of connecting to the route. */
    public final synchronized void connected(Route route) {
        failedRoutes.remove(route);
    }

    /** Returns true if the route is recorded as failed and should be avoided. */
    public final synchronized boolean shouldPostpone(Route route) {
        return failedRoutes.contains(route);
    }
}
