/*
 * Extends Future with a way to run a listener on a chosen executor.
 */
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract interface CallbackFuture<V> extends Future<V>
{	
	void addListener(java.lang.Runnable listener, Executor executor);

}
