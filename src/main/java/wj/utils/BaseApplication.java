/*
 * Application base that sets up shared utilities and a log tag at startup and keeps a growing list
 * of permission names. attachBaseContext hands the base context to a delegate after the framework
 * attaches it. onCreate then initialises UtilsManager, sets the log tag and appends two default
 * permissions, and subclasses can add more through addBasicPermission.
 */
package wj.utils;

import android.app.Application;
import android.content.Context;

import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.UtilsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseApplication extends Application {

    private static final String TAG = "WJUtils";
    private List<String> mBasicpermissions = new ArrayList<>();

    public static final String ACTIVITY_ACTION_SPLASH = ".splash_activity";
    public static final String ACTIVITY_ACTION_HOST = ".game_activity";
    public static final String ACTIVITY_ACTION_FIRST_TRANSITION = ".first_transition_activity";
    public static final String ACTIVITY_ACTION_SECOND_TRANSITION = ".second_transition_activity";


    protected void addBasicPermission(String... permission) {
        mBasicpermissions.addAll(Arrays.asList(permission));
    }

    /**
     * Returns the list itself, so callers see later additions and can change it.
     */
    public List<String> getBasicPermissions() {
        return mBasicpermissions;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        new MultiDexApplicationDelegte().attachBaseContext(base);
    }

	@Override
	public void onCreate() {
		super.onCreate();
        UtilsManager.init(this);
        LogUtils.getCONFIG().setLogTag(TAG);
        addBasicPermission("android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE");
	}
}
