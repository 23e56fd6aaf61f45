/*
 * Packs four arguments into an unmodifiable list in argument order, rejecting any null with
 * NullPointerException.
 */
package com.nlbn.ads.util;

import java.util.List;

public final class ListOfFourEntries {
    public static List listOfFourEntries(Object element1, Object element2, Object element3, Object element4) {
        Object[] elements = new Object[]{element1, element2, element3, element4};
        return ObjectArrays.copyNonNullList(elements);
    }
}
