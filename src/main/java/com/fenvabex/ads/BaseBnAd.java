package com.fenvabex.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner: its view goes into mBnAdRealContainer, which sits in the root view, hidden until
 * shown.
 */
public abstract class BaseBnAd extends BaseAd {
    protected int mBanRefreshInterval = 30;
    protected boolean mEnableCloseBT = false;
    protected FrameLayout mBnAdRealContainer;
    private ViewGroup mRootView;

    public BaseBnAd(Activity activity) {
        super(activity);
    }

    public BaseBnAd setRootView(ViewGroup rootView) {
        mRootView = rootView;
        return this;
    }

    @Override
    protected void createAd() {
        mBnAdRealContainer = new FrameLayout(mHostActivity);
        mBnAdRealContainer.setVisibility(View.GONE);
        mRootView.addView(mBnAdRealContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The position comes as ",x,y,w,h,...": y -1 puts the banner at the top, any other value at
     * the bottom; it is centred across.
     */
    @Override
    protected boolean showAd(String adPosition) {
        String[] values = adPosition == null ? new String[0] : adPosition.split(",");
        boolean top = values.length > 2 && "-1".equals(values[2].trim());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBnAdRealContainer.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM);
        mBnAdRealContainer.setLayoutParams(params);
        mBnAdRealContainer.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void close() {
        mBnAdRealContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean adIsShow() {
        return mBnAdRealContainer.isShown();
    }

    /**
     * The banner's size in pixels, as "{w,h}".
     */
    @Override
    public String getAdWH() {
        return "{" + mBnAdRealContainer.getWidth() + "," + mBnAdRealContainer.getHeight() + "}";
    }

    @Override
    public void destroy() {
        super.destroy();
        mRootView.removeView(mBnAdRealContainer);
    }
}
