package com.fenvabex.utils.permission;

public interface RequestExecutor {
    /**
     * Goes on with the request.
     */
    void execute();

    /**
     * Cancels the request.
     */
    void cancel();
}
