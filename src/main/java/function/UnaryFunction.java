package function;

import kotlin.Function;

/** A function that takes one argument. */
public interface UnaryFunction<P1, R> extends Function<R> {
    /**
     * Applies this function to its single argument and returns the result.
     */
    R invoke(P1 p1);
}
