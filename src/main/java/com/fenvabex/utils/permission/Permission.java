/*
 * Turns permission names into the localized names of their groups, for showing to the user. Each
 * permission maps through a switch to a string resource id, with 0 for any permission outside the
 * listed groups. transformText skips those and drops repeats.
 */
package com.fenvabex.utils.permission;

import android.Manifest;
import android.content.Context;

import com.fenvabex.utils.R;

import java.util.ArrayList;
import java.util.List;

public class Permission {

    /**
     * The names of the permission groups of the permissions, each name once, in the order first
     * met. A permission of no known group gives no name.
     */
    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            int nameId = groupName(permission);
            // 0 is never a valid resource id, so it marks a permission of no listed group.
            if (nameId != 0) {
                String name = context.getString(nameId);
                // Compared by the loaded text, so two groups whose strings read the same give one
                // entry; for example READ_SMS, SEND_SMS and CAMERA give the SMS name, then the
                // camera name.
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static int groupName(String permission) {
        // A string switch compares with equals, so a null permission throws a NullPointerException
        // here.
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return R.string.permission_name_calendar;
            case Manifest.permission.CAMERA:
                return R.string.permission_name_camera;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
            case Manifest.permission.GET_ACCOUNTS:
                return R.string.permission_name_contacts;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.string.permission_name_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_name_microphone;
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
            case Manifest.permission.ADD_VOICEMAIL:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
                return R.string.permission_name_phone;
            case Manifest.permission.BODY_SENSORS:
                return R.string.permission_name_sensors;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.RECEIVE_MMS:
                return R.string.permission_name_sms;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.permission_name_storage;
            // Permissions not listed, such as INTERNET, yield no group name.
            default:
                return 0;
        }
    }
}
