/*
 * A banner whose image comes from the ad server through APIAdRequest and goes into the banner
 * container built by BaseBnAd; loading starts as soon as the ad is created.
 */
package com.fenvabex.ads.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvabex.ads.BaseBnAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;

import java.util.List;

/**
 * A banner from the ad server.
 */
public class APIBanner extends BaseBnAd {
    private ImageView mImageView;

    public APIBanner(Activity activity) {
        super(activity);
    }

    @Override
    protected void createAd() {
        super.createAd();
        mImageView = new ImageView(mHostActivity);
        mBnAdRealContainer.addView(mImageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Loading is started once here; this class starts no other load, so a failed request
        // leaves the banner unloaded.
        load();
    }

    @Override
    protected void loadAd() {
        List<ADUnitIdsBean> ids = getAdUnitIdsBean();
        if (ids != null) {
            // Uses the first and only ids entry, with the app id and the banner position id; a
            // null API_AD_URL or id makes APIAdRequest log and return.
            APIAdRequest.load(getMetaData("API_AD_URL"), ids.get(0).getMediaId(), ids.get(0).getOrdinaryBanIds(),
                    mImageView, new APIAdRequest.Callback() {
                        @Override
                        public void onLoaded() {
                            mAdIsLoaded = true;
                        }
                    });
        }
    }

    @Override
    protected boolean showAd(String adPosition) {
        // Refuses to show before the image has arrived, so the dispatcher goes on to the next
        // banner.
        if (!isLoaded()) {
            return false;
        }
        return super.showAd(adPosition);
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
