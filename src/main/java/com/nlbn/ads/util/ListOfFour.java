/*
 * Builds an unmodifiable four-element list; any null argument throws NullPointerException.
 */
package com.nlbn.ads.util;

import java.util.List;

public final class ListOfFour {
    public static List listOfFour(Object item1, Object item2, Object item3, Object item4) {
        return ObjectArrays.copyNonNullList(new Object[]{item1, item2, item3, item4});
    }
}
