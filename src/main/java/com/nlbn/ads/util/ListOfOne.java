/*
 * Wraps one non-null element in an unmodifiable single-element list.
 */
package com.nlbn.ads.util;

import java.util.List;

public final class ListOfOne {
    public static List listOfOne(Object element) {
        return ObjectArrays.copyNonNullList(new Object[]{element});
    }
}
