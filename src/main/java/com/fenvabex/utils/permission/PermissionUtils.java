/*
 * Requests runtime permissions through a builder. with(activity).runtime() gives a Request, which
 * gathers the permissions and the rationale, granted and denied actions. start then checks which
 * permissions are denied, may show the rationale, and otherwise launches PermissionActivity to
 * ask. Results reach the actions through callback: granted gets the full list when none remain
 * denied, and denied gets the ones still denied otherwise.
 */
package com.fenvabex.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: {@code with(activity).runtime().permission(..).onGranted(..).start()}.
 */
public class PermissionUtils {
    private final Activity mActivity;

    private PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    public Request runtime() {
        return new Request(mActivity);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // True for an empty list, since nothing in it is denied.
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /**
     * Whether any of the permissions is denied and the system no longer shows a rationale for it,
     * so that only the settings can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String permission : denied(activity, permissions)) {
            // A permission never yet asked for also shows no rationale, so it counts here too.
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static class Request implements RequestExecutor {
        private final Activity mActivity;
        private List<String> mPermissions = new ArrayList<>();
        private Rationale<List<String>> mRationale;
        private Action<List<String>> mDenied;
        private Action<List<String>> mGranted;

        Request(Activity activity) {
            mActivity = activity;
        }

        public Request permission(String... permissions) {
            // Replaces, rather than adds to, any permissions given earlier; the list is
            // fixed-size.
            mPermissions = Arrays.asList(permissions);
            return this;
        }

        public Request rationale(Rationale<List<String>> rationale) {
            mRationale = rationale;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            mDenied = denied;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            mGranted = granted;
            return this;
        }

        public Setting setting() {
            return new Setting(mActivity);
        }

        public void start() {
            List<String> denied = denied(mActivity, mPermissions);
            if (denied.isEmpty()) {
                // Nothing is denied, so the granted action runs at once, without starting any
                // activity.
                callback(denied);
                return;
            }
            if (mRationale != null) {
                // The rationale shows once if any denied permission wants one; the rationale then
                // decides between execute and cancel on this request.
                for (String permission : denied) {
                    if (mActivity.shouldShowRequestPermissionRationale(permission)) {
                        mRationale.showRationale(mActivity, denied, this);
                        return;
                    }
                }
            }
            execute();
        }

        @Override
        public void execute() {
            // Asks for all the requested permissions again, not just the denied ones.
            PermissionActivity.start(mActivity, mPermissions.toArray(new String[0]), new Runnable() {
                @Override
                public void run() {
                    // Checks anew after the answer rather than reading the grant results.
                    callback(denied(mActivity, mPermissions));
                }
            });
        }

        @Override
        public void cancel() {
            // A cancel still reports: the denied action gets whatever is denied now.
            callback(denied(mActivity, mPermissions));
        }

        private void callback(List<String> denied) {
            if (denied.isEmpty()) {
                if (mGranted != null) {
                    // The granted action receives every requested permission, not only those just
                    // granted.
                    mGranted.onAction(mPermissions);
                }
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }
    }
}
