package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.BaseBnAd;

public class BnAdDispatch extends AdDispatch<BaseBnAd> {

    /**
     * Shows the first banner that can show and closes the others.
     */
    @Override
    public void show(String param) {
        boolean shown = false;
        for (BaseBnAd ad : mAds) {
            if (!shown && ad.show(param)) {
                shown = true;
            } else {
                ad.close();
            }
        }
    }
}
