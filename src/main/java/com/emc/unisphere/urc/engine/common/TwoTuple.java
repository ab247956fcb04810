package com.emc.unisphere.urc.engine.common;

/**
 * An immutable pair of two values, e.g. a result together with its status.
 *
 * @param <A> type of the first value
 * @param <B> type of the second value
 */
public class TwoTuple<A, B> {

    public final A first;
    public final B second;

    public TwoTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
