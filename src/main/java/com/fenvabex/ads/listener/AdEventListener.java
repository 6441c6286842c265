package com.fenvabex.ads.listener;

import com.fenvabex.ads.common.AdPositionType;

/**
 * Told of an ad's events; a caller hands it in through setAdEventListener.
 */
public interface AdEventListener {
    void onStart(AdPositionType type);

    void onClick(AdPositionType type);

    void onClosed(AdPositionType type);

    void onRewarded(AdPositionType type);
}
