/*
 * An interstitial whose image comes from the ad server and is shown centred in an AdDisplayer. It
 * loads on creation, again whenever it is asked to show before loading, and again after each
 * close.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.widget.ImageView;

import com.fenvabex.ads.BaseInterAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;

import java.util.List;

/**
 * An interstitial from the ad server, shown in the displayer.
 */
public class APIInterstitial extends BaseInterAd {
    private ImageView mImageView;

    public APIInterstitial(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        super.createAd();
        mImageView = new ImageView(mHostActivity);
        mAdDisplayer.addChildView(mImageView);
        load();
    }

    @Override
    protected void loadAd() {
        List<ADUnitIdsBean> ids = getAdUnitIdsBean();
        if (ids != null) {
            // The position id here is the one read from API_NATIVE_INTERSTITIAL_ID.
            APIAdRequest.load(getMetaData("API_AD_URL"), ids.get(0).getMediaId(), ids.get(0).getNativeInterIds(),
                    mImageView, new APIAdRequest.Callback() {
                        @Override
                        public void onLoaded() {
                            mAdIsLoaded = true;
                        }
                    });
        }
    }

    @Override
    protected boolean showAd(String param) {
        if (!isLoaded()) {
            // A show before the image arrives starts another request and returns false, so the
            // dispatcher tries the next source.
            load();
            return false;
        }
        mAdDisplayer.show();
        return true;
    }

    /**
     * A closed ad is not shown again: the next one loads.
     */
    @Override
    public void onClose() {
        // Cleared before the reload, so showAd refuses until the new image has arrived; the old
        // image stays in the view meanwhile.
        mAdIsLoaded = false;
        load();
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.API;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.API;
    }
}
