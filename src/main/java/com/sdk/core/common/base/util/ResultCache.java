/*
 * A keyed store that can only add or replace an entry, or drop it.
 */
package com.sdk.core.common.base.util;

public interface ResultCache<T> {
    void put(String key, T value);

    void remove(String key);
}
