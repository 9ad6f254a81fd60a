package function;

import b7.c_2;

/** A function that takes one argument. */
public interface UnaryFunction<P1, R> extends c_2<R> {
    /**
     * Applies this function to its single argument and returns the result.
     */
    R invoke(P1 p1);
}
