package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.BaseAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves one kind of ad from several sources, tried in the order of their AdSourceType.
 */
public class AdDispatch<T extends BaseAd> {
    protected final List<T> mAds = new ArrayList<>();

    public void addAds(T ad) {
        mAds.add(ad);
    }

    public void sort() {
        Collections.sort(mAds, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return a.adSourceType().compareTo(b.adSourceType());
            }
        });
    }

    /**
     * Shows the first ad that can show.
     */
    public void show(String param) {
        for (T ad : mAds) {
            if (ad.show(param)) {
                return;
            }
        }
    }

    public void close() {
        for (T ad : mAds) {
            ad.close();
        }
    }

    public void destroy() {
        for (T ad : mAds) {
            ad.destroy();
        }
    }

    public boolean adIsShow() {
        for (T ad : mAds) {
            if (ad.adIsShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The size of the ad shown, or null.
     */
    public String getAdWH() {
        for (T ad : mAds) {
            if (ad.adIsShow()) {
                return ad.getAdWH();
            }
        }
        return null;
    }
}
