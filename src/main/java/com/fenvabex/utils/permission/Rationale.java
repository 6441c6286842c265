package com.fenvabex.utils.permission;

import android.content.Context;

/**
 * Shows why the permissions are needed; the executor goes on with the request or cancels it.
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}
