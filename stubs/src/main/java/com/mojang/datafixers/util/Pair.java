// Stand-in for DataFixerUpper's Pair: two values.
package com.mojang.datafixers.util;

/**
 * Two pairs with equal parts are not equal here, since there is no equals, unlike DataFixerUpper's
 * Pair.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
