/*
 * Callback interface with one method that receives a value of type T.
 */
package com.data.http.data.utils;

public interface Updatable<T> {
    void update(T obj);
}
