/*
 * Attaches a FutureCallback to a CallbackFuture. addCallback registers a CallbackRunnable as the
 * future's listener. When that runnable runs on the given executor, it reads the finished future
 * and calls onSuccess with the result or onFailure with the cause. getDoneValue requires a future
 * that has already completed.
 */
package app.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

public final class Futures extends FuturesBase
{
	public static <V> void addCallback(CallbackFuture<V> future, FutureCallback<? super V> callback, Executor executor)
	{
		Preconditions.checkNotNull(callback);
		// Only the callback is null-checked here; when and where the runnable runs is left to the
		// future's own addListener.
		future.addListener(new CallbackRunnable<>(future, callback), executor);
	}

	private static final class CallbackRunnable<V>
	implements Runnable
	{
		final Future<V> future;
		final FutureCallback<? super V> callback;

		CallbackRunnable(Future<V> future, FutureCallback<? super V> callback)
		{
			this.future = future;
			this.callback = callback;
		}

		@Override
		public void run()
		{
			// A non-null throwable from InternalFutures.tryInternalFastPathGetFailure goes to onFailure, and the return skips reading
			// the value.
			if ((future instanceof InternalFutureFailureAccess))
			{
				Throwable throwable = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess)future);
				if (throwable != null) {
					callback.onFailure(throwable);
					return;
				}
			}
			Object result;
			try {
				// A cancelled future throws CancellationException, which is a RuntimeException, so
				// the second catch passes it to onFailure.
				result = getDoneValue(future);
			} catch (ExecutionException e) {
				callback.onFailure(e.getCause());
				return;
			} catch (RuntimeException | Error throwable) {
				callback.onFailure(throwable);
				return;
			}
			callback.onSuccess((V)result);
		}

		@Override
		public String toString()
		{
			return MoreObjects.toStringHelper(this).addValue(callback).toString();
		}
	}

	public static <V> V getDoneValue(Future<V> future)
	throws ExecutionException
	{
		// A future that is not yet done fails here with IllegalStateException; a done one is read
		// at once without waiting.
		Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
		return Uninterruptibles.getUninterruptibly(future);
	}
}
