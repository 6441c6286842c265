/*
 * A callback taking one value, used to hand the granted or denied permissions back to the caller.
 */
package com.fenvabex.utils.permission;

public interface Action<T> {
    void onAction(T data);
}
