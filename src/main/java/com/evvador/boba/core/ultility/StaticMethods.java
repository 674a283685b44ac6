/*
 * Collection helper that treats null and zero-size collections alike as empty, used by BobaUtil's
 * link filters.
 */
package com.evvador.boba.core.ultility;

import java.util.Collection;

public class StaticMethods {
    public static boolean isEmpty(Collection<?> pCollection) {
        return pCollection == null || pCollection.size() == 0;
    }

    public interface Predicate<T> {
    }

    public interface Function<I, O> {
    }
}
