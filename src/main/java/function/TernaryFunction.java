package function;

import kotlin.Function;

/** A function that takes three arguments. */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    /**
     * Applies this function to the three arguments, in declared order, and returns the result.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
