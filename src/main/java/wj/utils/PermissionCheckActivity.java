/*
 * Asks for the runtime permissions the application lists before moving on to the next activity.
 * onCreate skips the check when the target SDK is below 23. startPermissionCheck also skips it
 * when the application is not a BaseApplication, lists no permissions or already has them all.
 * Otherwise the request shows a rationale dialog, then sends a denial either to a settings dialog
 * or to a failure dialog. Each path ends in toNextActivity, which starts the next screen and
 * finishes this one, or in the failure dialog, which finishes the activity and kills the process.
 */
package wj.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.permission.Action;
import com.fenvabex.utils.permission.Permission;
import com.fenvabex.utils.permission.PermissionUtils;
import com.fenvabex.utils.permission.Rationale;
import com.fenvabex.utils.permission.RequestExecutor;
import com.fenvabex.utils.permission.Setting;
import com.fenvabex.utils.widget.NoNavigationDialog;

import java.util.List;

import wj.utils.base.R;

public class PermissionCheckActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //since target sdk 23, we need to manage the runtime permission.
        if (this.getApplicationInfo().targetSdkVersion >= 23) {
            startPermissionCheck();
        } else {
            LogUtils.D("Since this application target sdk version is lower than 23, skip the permission check.");
            this.toNextActivity();
        }
    }

    private void startPermissionCheck() {
        Application application = this.getApplication();
        if (application instanceof BaseApplication) {
            // The list comes from the application object and is turned into an array for the
            // permission calls.
            List<String> basicPermissions = ((BaseApplication) application).getBasicPermissions();
            String[] permissions = basicPermissions.toArray(new String[0]);

            //only check when there are permissions and not all of them are granted
            if (permissions.length > 0
                    && !PermissionUtils.hasPermissions(this, permissions)) {
                //start permission check
                PermissionUtils.with(this)
                        .runtime()
                        .permission(permissions)
                        .rationale(new BasicPermissionRationale())
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> data) {
                                // If any denied permission is marked as always denied, the user is
                                // offered the system settings; otherwise the failure dialog
                                // follows.
                                if (PermissionUtils.hasAlwaysDeniedPermission(PermissionCheckActivity.this, data)) {
                                    showSettingDialog(PermissionCheckActivity.this, data);
                                } else {
                                    requestPermissionFailed();
                                }
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Reached once all requested permissions are granted.
                                requestPermissionSuccess();
                            }
                        })
                        .start();
            } else {
                //skip the permission check
                toNextActivity();
            }
        } else {
            //skip the permission check
            toNextActivity();
        }

    }

    /**
     * Lists the denied permissions one per line in a dialog that cannot be cancelled; the positive
     * button opens the permission settings and the negative one leads to the failure dialog.
     */
    private void showSettingDialog(final PermissionCheckActivity activity, final List<String> data) {
        List<String> permissionNames = Permission.transformText(activity, data);
        String message = activity.getString(R.string.msg_permission_rationale_always_failed, TextUtils.join("\n", permissionNames));
        new NoNavigationDialog.MyBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.dialog_title_permission_rationale)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils
                                .with(activity)
                                .runtime()
                                .setting()
                                .onComeback(new Setting.Action() {
                                    @Override
                                    public void onAction() {
                                        // On return from settings the same denied permissions are
                                        // checked again: if all are granted the app goes on, and
                                        // if any is still missing the failure dialog follows.
                                        if (PermissionUtils.hasPermissions(activity, data.toArray(new String[0]))) {
                                            requestPermissionSuccess();
                                        } else {
                                            requestPermissionFailed();
                                        }
                                    }
                                })
                                .start();
                    }
                })
                .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionFailed();
                    }
                })
                .show();
    }

    private void requestPermissionSuccess() {
        this.toNextActivity();
    }

    private void requestPermissionFailed() {
        // The dialog cannot be cancelled, so its OK button is the only way out, and it finishes
        // the activity and ends the whole process.
        new NoNavigationDialog.MyBuilder(this)
                .setCancelable(false)
                .setTitle(R.string.dialog_title_permission_rationale)
                .setMessage(R.string.dialog_msg_permission_failed)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionCheckActivity.this.finish();

                        //结束整个程序
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .show();
    }

    /**
     * Order of preference: the splash action, then the game action, both built from the package
     * name, then the com.fenvabex.AppActivity class found by name.
     */
    private void toNextActivity() {
        //splash页面优先判断是否填写了自定义启动页名
        Intent intentSplash = new Intent(getPackageName() + BaseApplication.ACTIVITY_ACTION_SPLASH);
        Intent intentHost = new Intent(getPackageName() + BaseApplication.ACTIVITY_ACTION_HOST);
        // Nothing is started once the activity is finishing, so a second call cannot launch the
        // next screen again.
        if (!isFinishing()) {
            try {
                if (AppInfoUtils.specifiedActivityExist(intentSplash)) {
                    this.startActivity(intentSplash);
                } else if (AppInfoUtils.specifiedActivityExist(intentHost)) {
                    this.startActivity(intentHost);
                } else {
                    // Found by reflection; if the class is absent the exception is only printed,
                    // and the activity still finishes without starting anything.
                    Intent intentHostDefault = new Intent(this, Class.forName("com.fenvabex.AppActivity"));

                    this.startActivity(intentHostDefault);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Runs after any of the three starts and after a missing class, so this activity never
            // stays on the back stack.
            this.finish();
        }
    }

    /**
     * Inner class that startPermissionCheck uses as the rationale for its request.
     */
    class BasicPermissionRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
            List<String> permissionNames = Permission.transformText(context, data);
            String message = context.getString(R.string.msg_permission_rationale, TextUtils.join("\n", permissionNames));
            new NoNavigationDialog.MyBuilder(context)
                    .setCancelable(false)
                    .setTitle(R.string.dialog_title_permission_rationale)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_button_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton(R.string.dialog_button_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    })
                    .show();
        }
    }
}
