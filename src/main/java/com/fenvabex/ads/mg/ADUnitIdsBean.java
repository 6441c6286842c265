package com.fenvabex.ads.mg;

/**
 * The ids of one ad platform: the app's id and the position ids of its ads.
 */
public class ADUnitIdsBean {
    private String mediaId;
    private String ordinaryBanIds;
    private String nativeInterIds;

    public ADUnitIdsBean(String mediaId, String ordinaryBanIds, String nativeInterIds) {
        this.mediaId = mediaId;
        this.ordinaryBanIds = ordinaryBanIds;
        this.nativeInterIds = nativeInterIds;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getOrdinaryBanIds() {
        return ordinaryBanIds;
    }

    public String getNativeInterIds() {
        return nativeInterIds;
    }
}
