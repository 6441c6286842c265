/*
 * Wraps a GDT native express ad as an interstitial shown through the base class's displayer.
 * createAd builds the NativeExpressAD and a FrameLayout container, then asks for one ad.
 * onADLoaded hands the view to intoView, which places it in the container. showAd only asks for
 * rendering, and onRenderSuccess or onRenderFail then shows or closes the displayer. The isLoading
 * flag keeps one request in flight, and isClicked makes an ad that arrives after a click render at
 * once. Failed loads are retried on a shared main-thread Handler, with this object as the token so
 * destroy can cancel them.
 */
package wj.utils;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvabex.ads.BaseInterAd;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdPositionType;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.common.NativeAd;
import com.fenvabex.ads.listener.AdEventListener;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.fenvabex.utils.ConvertUtils;
import com.fenvabex.utils.ScreenUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import wj.utils.gdt.R;

public class GDTNativeInterAd extends BaseInterAd implements NativeAd<NativeExpressADView>,
        NativeExpressAD.NativeExpressADListener {
    private static final String TAG = GDTNativeInterAd.class.getSimpleName();
    /**
     * Shared by every instance; each retry is posted with its owning instance as token, so
     * removeCallbacksAndMessages(this) drops only that instance's retries.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Ads asked for per loadAD call; onADLoaded uses only the first element of the returned list.
     */
    private static final int COUNT = 1;

    /**
     * Retry delays picked by error code in retryCacheITAd: 60 s for one code and 10 s for the
     * other listed groups.
     */
    private static final long RETRY_DELAY_MILLS_INTERNAL_ERROR = 60 * 1000;
    private static final long RETRY_DELAY_MILLS_AD_SERVER_ERROR = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_AD_NOT_FULL = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_NETWORK_ERROR = 10 * 1000;

    private String appId;
    private String posId;
    private AdEventListener adEventListener;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private ViewGroup mViewContainer;
    /**
     * True from the moment a retry is posted until it runs, so a failure in between schedules
     * nothing more.
     */
    private boolean mRetryTaskRunning;
    /**
     * Counts scheduled retries; a successful load does not reset it, only a failure that finds it
     * above 3.
     */
    private int retryCount;
    /**
     * Set when loadAD is called and cleared by onNoAD or onADLoaded; loadAd ignores calls while it
     * is set.
     */
    private boolean isLoading;
    /**
     * Set by onADClicked so that the next ad handed to intoView is rendered straight away.
     */
    private boolean isClicked;

    public GDTNativeInterAd(Activity activity) {
        super(activity);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAdEventListener(AdEventListener callback) {
        adEventListener = callback;
    }

    @Override
    protected void createAd() {
        super.createAd();
        createNativeView();
    }

    @Override
    public void createNativeView() {
        // With no configured size the width defaults to 69% of the screen width; for a 1080 px
        // screen that is (int) 745.2 = 745 px, and the height is (int) (745 / 1.78) = 418 px.
        Point nativeAdSize = getAdSize();
        if (nativeAdSize == null) {
            Point point = ScreenUtils.getScreenMetrics(mHostActivity);
            int width = (int) (point.x * 0.69);
            int height = (int) (width / 1.78);
            nativeAdSize = new Point(width, height);
        }

        // Only the first ad unit bean is read, and only to fill an appId or posId the setters left
        // empty; with a null or empty list nothing is built and no load starts.
        List<ADUnitIdsBean> adUnitIdsBean = getAdUnitIdsBean();
        if (adUnitIdsBean != null && adUnitIdsBean.size() > 0) {
            ADUnitIdsBean bean = adUnitIdsBean.get(0);
            if (TextUtils.isEmpty(appId)) {
                appId = bean.getMediaId();
            }

            if (TextUtils.isEmpty(posId)) {
                posId = bean.getNativeInterIds();
            }

            // Only the width reaches the SDK, converted from px to dip; the SDK sets the height.
            ADSize adSize = new ADSize(ConvertUtils.px2dip(nativeAdSize.x), ADSize.AUTO_HEIGHT);
            nativeExpressAD = new NativeExpressAD(mHostActivity, adSize, appId, posId, this);

            // The container wraps its content and is added to the displayer once here; intoView
            // later swaps what sits inside it.
            mViewContainer = new FrameLayout(mHostActivity);
            mViewContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            mAdDisplayer.addChildView(mViewContainer);

            load();
        }
    }

    @Override
    public void intoView(NativeExpressADView nativeADView) {
        // The previous ad view is destroyed before being replaced, so only one SDK view is held at
        // a time.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = nativeADView;

        if (nativeExpressADView != null) {
            if (mViewContainer.getChildCount() > 0) {
                mViewContainer.removeAllViews();
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ConvertUtils.dip2px(53),
                    ConvertUtils.dip2px(18));
            // The tag view is 53 x 18 dp, pinned to the bottom-end corner, with its text cleared
            // and the GDT logo as background, and it is added before the ad view.
            layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
            ((TextView) getTagView()).setText("");
            getTagView().setBackgroundResource(R.drawable.gdt_logo);
            mViewContainer.addView(getTagView(), layoutParams);
            mViewContainer.addView(nativeExpressADView);
            mViewContainer.requestLayout();

            // After a click, the ad preloaded by onADClicked is rendered as soon as it arrives,
            // and the flag is cleared so later ads wait for showAd.
            if (isClicked) {
                showAd(null);
                isClicked = false;
            }
        }
    }

    @Override
    protected void loadAd() {
        // Does nothing before createNativeView has built the loader or while a request is pending.
        if (nativeExpressAD != null && !isLoading) {
            isLoading = true;
            nativeExpressAD.loadAD(COUNT);
        }
    }

    @Override
    protected boolean showAd(String scene) {
        boolean success;

        // With no ad ready this returns false and starts a load; otherwise it only requests
        // rendering.
        if (nativeExpressADView == null) {
            load();
            success = false;
        } else {
            nativeExpressADView.render();
            success = true;
        }

        return success;
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.NATIVE;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }

    @Override
    public boolean adIsShow() {
        return nativeExpressADView != null && nativeExpressADView.isShown();
    }

    @Override
    public void destroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
            nativeExpressADView = null;
        }

        // With the loader dropped, a later loadAd does nothing until createNativeView runs again.
        if (nativeExpressAD != null) {
            nativeExpressAD = null;
        }
        HANDLER.removeCallbacksAndMessages(this);

        super.destroy();
    }

    @Override
    public void onClose() {
        if (adEventListener != null) {
            // The listener hears both closed and rewarded before the view is torn down and the
            // next load begins.
            adEventListener.onClosed(AdPositionType.VIDEO);
            adEventListener.onRewarded(AdPositionType.VIDEO);
        }
        // Destroys and drops the view and starts loading the next ad.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        nativeExpressADView = null;
        mViewContainer.removeAllViews();
        load();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "onNoAD: " + adError.getErrorCode() + " -> " + adError.getErrorMsg());
        // Clearing the flag first lets the retry's loadAd send a new request.
        isLoading = false;
        retryCacheITAd(adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Log.d(TAG, "onADLoaded: ");
        isLoading = false;
        intoView(list.get(0));
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onRenderFail: ");
        // A failed render closes the displayer and reports a close, with no start reported.
        mAdDisplayer.close();
        if (adEventListener != null) {
            adEventListener.onClosed(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onRenderSuccess: ");
        mAdDisplayer.show();
        if (adEventListener != null) {
            adEventListener.onStart(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADExposure: ");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // A click also starts loading the next ad now; with isClicked set, intoView renders it on
        // arrival.
        isClicked = true;
        //预缓存下一个广告
        loadAd();

        if (adEventListener != null) {
            adEventListener.onClick(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.d(TAG, "onADClosed: " + (nativeExpressADView == null));
        // Unlike onClose, this leaves the container as it is and starts no new load.
        if (this.nativeExpressADView != null) {
            this.nativeExpressADView.destroy();
        }
        this.nativeExpressADView = null;

        if (adEventListener != null) {
            adEventListener.onClosed(AdPositionType.VIDEO);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }

    private void retryCacheITAd(AdError adError) {
        // A failure while a retry is pending is ignored. Failures that find retryCount at 0 to 3
        // post a retry; the one that finds 4 resets it to 0 and schedules nothing.
        if (!mRetryTaskRunning) {
            if (retryCount > 3) {
                retryCount = 0;
                return;
            }

            // the retry delay depends on the error code; unknown codes are not retried
            long delayTimeMills;
            switch (adError.getErrorCode()) {
                case 3001:
                case 3003:
                    delayTimeMills = RETRY_DELAY_MILLS_AD_NOT_FULL;
                    break;
                case 2002:
                    delayTimeMills = RETRY_DELAY_MILLS_INTERNAL_ERROR;
                    break;
                case 5004:
                case 5007:
                case 5008:
                    delayTimeMills = RETRY_DELAY_MILLS_AD_SERVER_ERROR;
                    break;
                case 5001:
                case 5002:
                case 5003:
                case 6000:
                    delayTimeMills = RETRY_DELAY_MILLS_NETWORK_ERROR;
                    break;
                case 5009:
                    // 61 * 60 * 1000 = 3,660,000 ms, a wait of 61 minutes.
                    delayTimeMills = 61 * 60 * 1000;
                    break;
                default:
                    return;
            }

            // Set before posting so overlapping failures cannot stack retries; the runnable clears
            // it after calling loadAd.
            mRetryTaskRunning = true;
            Log.d(TAG, "retry cache ad after" + delayTimeMills + " millis.");
            HANDLER.postAtTime(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                    mRetryTaskRunning = false;
                }
            }, this, SystemClock.uptimeMillis() + delayTimeMills);
            // Only posted retries are counted; codes that reach the default branch return earlier
            // and leave the count unchanged.
            retryCount++;
        }
    }
}
