package wj.utils;

import android.app.Activity;

/**
 * Implemented by the game activity that hosts a WJUtils.
 */
public interface WJUtilsInterface {
    Activity getActivity();
}
