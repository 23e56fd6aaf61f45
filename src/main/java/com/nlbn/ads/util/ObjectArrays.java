/*
 * Turns an object array into a list: either an unmodifiable copy that rejects nulls, or a
 * fixed-size view over the array.
 */
package com.nlbn.ads.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ObjectArrays {
    public static List copyNonNullList(Object raw[]) {
        ArrayList ret = new ArrayList(raw.length);
        for (Object item : raw) {
            // A null element throws NullPointerException partway through the loop, and no list is
            // returned.
            Objects.requireNonNull(item);
            ret.add(item);
        }
        return Collections.unmodifiableList(ret);
    }

    /**
     * Returns a fixed-size list in array order; null elements are kept.
     */
    public static List asList(Object raw[]) {
        return Arrays.asList(raw);
    }
}
