/*
 * Opens this app's details settings through PermissionActivity and runs the optional comeback
 * action when that screen returns a result.
 */
package com.fenvabex.utils.permission;

import android.app.Activity;

/**
 * Opens this app's details settings; onComeback runs when the user returns.
 */
public class Setting {
    private final Activity mActivity;
    /**
     * Read when the user comes back, so setting it after start still takes effect if done before
     * the return.
     */
    private Action mComeback;

    Setting(Activity activity) {
        mActivity = activity;
    }

    public Setting onComeback(Action comeback) {
        mComeback = comeback;
        return this;
    }

    public void start() {
        PermissionActivity.start(mActivity, null, new Runnable() {
            @Override
            public void run() {
                if (mComeback != null) {
                    mComeback.onAction();
                }
            }
        });
    }

    public interface Action {
        void onAction();
    }
}
