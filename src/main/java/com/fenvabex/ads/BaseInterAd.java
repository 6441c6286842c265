package com.fenvabex.ads;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

/**
 * An interstitial, shown in mAdDisplayer.
 */
public abstract class BaseInterAd extends BaseAd {
    protected AdDisplayer mAdDisplayer;
    private TextView mTagView;

    public BaseInterAd(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        mAdDisplayer = new AdDisplayer(mHostActivity, this);
    }

    /**
     * The configured size of the ad; null where none is configured.
     */
    protected Point getAdSize() {
        return null;
    }

    /**
     * The tag that marks the ad as one.
     */
    protected View getTagView() {
        if (mTagView == null) {
            mTagView = new TextView(mHostActivity);
        }
        return mTagView;
    }

    /**
     * Runs when the displayer's close button is pressed.
     */
    public void onClose() {
    }

    @Override
    public void close() {
        mAdDisplayer.close();
    }

    @Override
    public boolean adIsShow() {
        return mAdDisplayer.isShown();
    }

    @Override
    public void destroy() {
        super.destroy();
        mAdDisplayer.destroy();
    }
}
