/*
 * Builds a list by passing three objects, in order, to ObjectArrays.asList.
 */
package com.nlbn.ads.util;

import java.util.List;

public final class ObjectLists {
    public static List listOf(Object first, Object second, Object third) {
        return ObjectArrays.asList(new Object[]{first, second, third});
    }
}
