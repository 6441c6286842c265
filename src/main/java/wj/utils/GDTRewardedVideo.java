/*
 * Loads and shows a GDT rewarded video ad and reports its show, reward and close to native code
 * through WJUtils.call_cpp_back. create must run after setAppId and setPosId and before load, show
 * or adIsShow, which use the RewardVideoAD without a null check. mLoading keeps one request in
 * flight and mAdLoaded tracks whether an unplayed ad is cached. Errors schedule a delayed reload
 * on a shared main-thread Handler, which destroy cancels.
 */
package wj.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.fenvabex.ads.common.Ads;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GDTRewardedVideo implements Ads, RewardVideoADListener {
    private static final String TAG = GDTRewardedVideo.class.getSimpleName();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One second; also the unit for reLoad's delays, which are 2 s, 5 s, 3600 s or 1 s depending
     * on the code.
     */
    private static final long AD_EXPOSE_TIMEOUT = 1000;

    private Activity mActivity;
    private RewardVideoAD rewardVideoAD;
    private String appId;
    private String posId;

    /**
     * Set by onADLoad; cleared by onVideoComplete, onADClose and onError.
     */
    private boolean mAdLoaded;
    private boolean mLoading;

    public GDTRewardedVideo(Activity activity) {
        mActivity = activity;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void create() {
        rewardVideoAD = new RewardVideoAD(mActivity, appId, posId, this);
    }

    @Override
    public void load() {
        // Calls while a request is pending are ignored; onADLoad and onError clear the flag.
        if (!mLoading) {
            Log.d(TAG, "load ad");
            mLoading = true;
            rewardVideoAD.loadAD();
        }
    }

    private void reLoad(int error) {
        // the reload delay depends on the error code; unknown codes are not reloaded
        long delayTimeMills;
        switch (error) {
            case 5001:
            case 5002:
            case 5003:
                delayTimeMills = AD_EXPOSE_TIMEOUT * 2;
                break;
            case 5007:
            case 5008:
                delayTimeMills = AD_EXPOSE_TIMEOUT * 5;
                break;
            case 5009:
                delayTimeMills = AD_EXPOSE_TIMEOUT * 3600;
                break;
            case 4015:
            case 5012:
                delayTimeMills = AD_EXPOSE_TIMEOUT;
                break;
            default:
                return;
        }
        // Each error schedules at most one reload, posted with this ad as its token so that
        // destroy cancels it.
        HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }, this, SystemClock.uptimeMillis() + delayTimeMills);
    }

    @Override
    public boolean show(String scene) {
        boolean success = false;

        // An ad is shown only if it is cached, not yet shown, and more than one second before its
        // expire timestamp; with an expiry of 100000 the call must come before elapsedRealtime
        // reaches 99000.
        if (isLoaded()) {
            if (!rewardVideoAD.hasShown()) {
                // only show while the ad is still at least one second away from expiring
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - AD_EXPOSE_TIMEOUT)) {
                    success = true;
                    rewardVideoAD.showAD();
                } else {
                    Log.d(TAG, "ad sources out of date.");
                }
            } else {
                Log.d(TAG, "ad sources has been shown.");
            }
        } else {
            Log.d(TAG, "ad sources is not cached.");
        }

        // Any failure to show starts a load, which is ignored if one is already running.
        if (!success) {
            load();
        }

        return success;
    }

    @Override
    public void close() {

    }

    @Override
    public void destroy() {
        HANDLER.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isLoaded() {
        return mAdLoaded;
    }

    @Override
    public boolean adIsShow() {
        return rewardVideoAD.hasShown();
    }

    @Override
    public String getAdWH() {
        return null;
    }

    @Override
    public void onADLoad() {
        Log.d(TAG, "onADLoad: ");
        mAdLoaded = true;
        mLoading = false;
    }

    @Override
    public void onVideoCached() {
        //不需要回调。。
        //加载完视频素材的时候回调
    }

    @Override
    public void onADShow() {
        WJUtils.call_cpp_back(0, "3", 54);
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward() {
        WJUtils.call_cpp_back(0, "3", 53);
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {
        // Clearing the flag when the video ends makes a later show fail and reload instead of
        // reusing this ad.
        mAdLoaded = false;
    }

    @Override
    public void onADClose() {
        mAdLoaded = false;
        // Reloads right after the close so the next ad can be cached, then tells the native side
        // of the close.
        load();
        WJUtils.call_cpp_back(0, "3", 55);
    }

    @Override
    public void onError(AdError adError) {
        Log.d(TAG, "onError: " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        mAdLoaded = false;
        mLoading = false;
        // The native side gets the same call as for a close, then a delayed reload is scheduled
        // for the listed codes.
        WJUtils.call_cpp_back(0, "3", 55);
        reLoad(adError.getErrorCode());
    }
}
