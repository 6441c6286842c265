/*
 * Wraps a GDT BannerView as a banner ad for the shared banner base class. createAd builds the view
 * from the first configured unit ids, attaches it to the base container and starts loading. The
 * SDK then reports back through the listener callbacks, which set mAdIsLoaded. showAd only
 * proceeds once isLoaded() holds, and destroy releases the view so later loadAd calls do nothing.
 */
package wj.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvabex.ads.BaseBnAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTBannerAd extends BaseBnAd implements BannerADListener {
    private static final String TAG = GDTBannerAd.class.getSimpleName();
    private BannerView mBannerView;

    public GDTBannerAd(Activity activity) {
        super(activity);
    }

    @Override
    public void createAd() {
        super.createAd();
        List<ADUnitIdsBean> idsBeans = getAdUnitIdsBean();
        // With a null or empty list no view is made, so loadAd and destroy later skip the SDK
        // calls.
        if (idsBeans != null && idsBeans.size() > 0) {
            // Only the first entry is used; any further unit id entries are ignored.
            ADUnitIdsBean idsBean = idsBeans.get(0);
            final String appId = idsBean.getMediaId();
            final String posId = idsBean.getOrdinaryBanIds();
            mBannerView = new BannerView(mHostActivity, ADSize.BANNER, appId, posId);
            // The refresh interval and close button flag come from fields kept by the base class.
            mBannerView.setRefresh(mBanRefreshInterval);
            mBannerView.setShowClose(mEnableCloseBT);
            // Registering this object routes onNoAD and onADReceiv back here to track the loaded
            // state.
            mBannerView.setADListener(this);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            mBannerView.setLayoutParams(params);

            mBnAdRealContainer.addView(mBannerView);
            load();
        } else {
            Log.d(TAG, "create ad failed, idsBeans is null ");
        }
    }

    @Override
    public void loadAd() {
        if (mBannerView != null) {
            mBannerView.loadAD();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mBannerView != null) {
            mBannerView.destroy();
            // Clearing the reference keeps a later loadAd or destroy from using the destroyed
            // view.
            mBannerView = null;
        }
    }

    @Override
    protected boolean showAd(String adPosition) {
        // When nothing has loaded it returns false without touching the container; otherwise it
        // makes the container visible if hidden and lets the base class show the ad.
        if (isLoaded()) {
            if (!mBnAdRealContainer.isShown()) {
                mBnAdRealContainer.setVisibility(View.VISIBLE);
            }
            super.showAd(adPosition);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean adIsShow() {
        return super.adIsShow();
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.SDK;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }

    @Override
    public void onNoAD(AdError adError) {
        mAdIsLoaded = false;
        Log.e(TAG, "onNoAD: " + adError.getErrorCode() + "|" + adError.getErrorMsg());
    }

    @Override
    public void onADReceiv() {
        mAdIsLoaded = true;
        Log.d(TAG, "ad received.");
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "ad exposure ");
    }

    @Override
    public void onADClosed() {
        Log.d(TAG, "on ad closed.");
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
