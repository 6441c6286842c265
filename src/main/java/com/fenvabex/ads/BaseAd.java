/*
 * Base of every ad in this package. The public create, load and show only forward to the abstract
 * createAd, loadAd and showAd that each subclass supplies, and isLoaded reports mAdIsLoaded, which
 * subclasses set and destroy clears. The ad ids come from the application's manifest meta-data,
 * keyed by the name of the ad's platform.
 */
package com.fenvabex.ads;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;

import java.util.Collections;
import java.util.List;

/**
 * What the banners and the interstitials share: create, load and show, and their ids.
 */
public abstract class BaseAd {
    protected Activity mHostActivity;
    /**
     * Set by subclasses once an ad is ready; destroy resets it to false.
     */
    protected boolean mAdIsLoaded;

    public BaseAd(Activity activity) {
        mHostActivity = activity;
    }

    public void create() {
        createAd();
    }

    public void load() {
        loadAd();
    }

    public boolean show(String param) {
        return showAd(param);
    }

    public boolean isLoaded() {
        return mAdIsLoaded;
    }

    protected abstract void createAd();

    protected abstract void loadAd();

    protected abstract boolean showAd(String param);

    public abstract void close();

    public void destroy() {
        mAdIsLoaded = false;
    }

    public abstract boolean adIsShow();

    public String getAdWH() {
        return null;
    }

    public abstract AdSourceType adSourceType();

    public abstract AdPlatform adPlatformName();

    /**
     * The ids from the manifest's meta-data PLATFORM_APP_ID, PLATFORM_BANNER_ID and
     * PLATFORM_NATIVE_INTERSTITIAL_ID; null without an app id.
     */
    public List<ADUnitIdsBean> getAdUnitIdsBean() {
        String platform = adPlatformName().name();
        // For AdPlatform.API the keys read are API_APP_ID, API_BANNER_ID and
        // API_NATIVE_INTERSTITIAL_ID.
        String appId = getMetaData(platform + "_APP_ID");
        if (appId == null) {
            return null;
        }
        return Collections.singletonList(new ADUnitIdsBean(appId, getMetaData(platform + "_BANNER_ID"),
                getMetaData(platform + "_NATIVE_INTERSTITIAL_ID")));
    }

    protected String getMetaData(String key) {
        try {
            Bundle metaData = mHostActivity.getPackageManager().getApplicationInfo(
                    mHostActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Any meta-data value, a number included, comes back as its string form; a missing
            // meta-data bundle, key or package gives null.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
