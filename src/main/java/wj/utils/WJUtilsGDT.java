/*
 * Drives banner and interstitial ads from the com.qq.e ad SDK for the game layer, which requests
 * them through numbered messages in onHandleMessage and queries their state through
 * onHandleRetStringMessage. The app ID is read from manifest meta-data when the activity is
 * created, and each ad reads its own ID when it is started. An interstitial request tries a native
 * ad in an inflated full-screen layout first and falls back to the SDK's popup interstitial. The
 * banner lives in a RelativeLayout container whose visibility is toggled rather than rebuilt, and
 * it can be held back for a window after the build time. Load failures from all three ad kinds go
 * through one delayed retry path.
 */
package wj.utils;

import android.graphics.Point;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;

import wj.utils.gdt.R;

public class WJUtilsGDT extends WJUtilsChina {

    /**
     * Five minutes, or 300,000 ms; the zero-hour term keeps the minutes-plus-hours layout of both
     * constants.
     */
    public static final long TIMEINTERVAL_DEBUG = (5 * 60 * 1000) + (0 * 60 * 60 * 1000);
    /**
     * Thirty-six hours, or 129,600,000 ms. This release value is the one TIME_INTERVAL uses.
     */
    public static final long TIMEINTERVAL_RELEASE = (36 * 60 * 60 * 1000) + (0 * 60 * 1000);
    private static final long TIME_INTERVAL = TIMEINTERVAL_RELEASE;
    /**
     * Set by setBuildTime from the app's BuildConfig. It is 0 when reflection fails and null until
     * start has run.
     */
    private static Long buildTime;

    private String adAppId;

    //banner begin
    private boolean bannerSizeLoaded = false;
    /**
     * True only while startBanner has put up a banner just to measure it. onADExposure then hides
     * that banner once its size is stored.
     */
    private boolean autoGettingAdSize = false;
    /**
     * Banner size in dp. It is converted to pixels for callers by getBannerSizePixels and by
     * message 102.
     */
    private int bannerWidth = 0;
    private int bannerHeight = 0;
    private BannerView bannerView = null;
    private RelativeLayout bannerViewContainer = null;
    /**
     * Set once the SDK reports a received banner ad. Until then, showing only marks the banner as
     * wanted, and the listener makes it visible later.
     */
    private boolean bannerShown = false;
    /**
     * Whether the game currently wants the banner visible. It stays separate from the container's
     * visibility, which a native interstitial may override for a while.
     */
    private boolean bannerVisible = false;
    private String adBannerId;

    public void setOpenTimeCome(boolean openTimeCome) {
        this.openTimeCome = openTimeCome;
    }

    /**
     * Only when this is true can isTimeCome hold the banner back.
     */
    private boolean openTimeCome;
    //banner end

    @Override
    public void start(WJUtilsInterface wjUtilsInterface) {
        // The parent's start runs first, so getActivity is usable by the reflection in
        // setBuildTime.
        super.start(wjUtilsInterface);
        setBuildTime();
    }

    @Override
    protected void onActivityCreate() {
        // adAppId is passed to every ad object, so this must run before startBanner or
        // startInterstitial.
        adAppId = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                "GDT_APP_ID");
    }


    //nativeInter begin

    private static final int AD_WIDTH_AUTO = 0;
    /**
     * AD_WIDTH_FULLSCREEN is unused here, because transBNADParams maps every width other than
     * AD_WIDTH_AUTO to MATCH_PARENT.
     */
    private static final int AD_WIDTH_FULLSCREEN = -1;

    private static final int AD_POS_X_LEFT = -1;
    private static final int AD_POS_X_CENTER = -2;
    private static final int AD_POS_Y_TOP = -1;
    private static final int AD_POS_Y_BOTTOM = -2;

    /**
     * Retry delays in ms, chosen by error code in retryCacheITAd.
     */
    private static final long RETRY_DELAY_MILLS_NETWORK_ERROR = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_AD_SERVER_ERROR = 10 * 1000;
    private static final long RETRY_DELAY_MILLS_AD_NOT_FULL = 5 * 1000;
    private static final long RETRY_DELAY_MILLS_INTERNAL_ERROR = 60 * 1000;

    private NativeAd nativeInter;
    /**
     * True while the native interstitial is on screen. While it is true, banner callbacks will not
     * make the banner visible.
     */
    private boolean nativeInterShow;

    public void startInterstitial(){
        // Both kinds are loaded up front, so showInterstitial can fall back at once if the native
        // ad is not ready.
        startInterstitialNative();
        startInterstitialNomal();
    }

    public void startInterstitialNative(){
        final View nativeLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_native_ad,
                null);
        // The layout stays GONE until onSuccess reports a loaded ad. It is added at full size so
        // it can cover the game when shown.
        nativeLayout.setVisibility(View.GONE);
        getAbsLayout().addView(nativeLayout,new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ImageView imageholder = nativeLayout.findViewById(R.id.splash_holder);
        imageholder.setVisibility(View.GONE);
        final CountDownTextView countDownTextView = nativeLayout.findViewById(R.id.skip_view);
        // A 4,000 ms countdown ticking every 1,000 ms. The close text appears only as the finish
        // text.
        countDownTextView.setMaxMillsFauther(4000);
        countDownTextView.setCountDownInterval(1000);
        countDownTextView.setShowTextOnStart(CLOSE_TEXT_FORMAT);
        countDownTextView.setShowTextOnTick(CLOSE_TEXT_FORMAT);
        countDownTextView.setShowTextOnFinish(CLOSE_TEXT);
        countDownTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown do nothing. The ad closes only once the view shows
                // CLOSE_TEXT.
                if (CLOSE_TEXT.equals(countDownTextView.getText())) {
                    closeNativeInter();
                }
            }
        });

        FrameLayout container = nativeLayout.findViewById(R.id.splash_container);
        String interId = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                "GDT_NATIVE_INTERSTITIAL_ID");
        // The two zero arguments are passed to NativeAd as they stand.
        nativeInter = new NativeAd(container, 0,
                0, adAppId, interId, new NativeAd.AdCallBack() {

            @Override
            public void onSuccess(boolean showOnFirstTime) {
                nativeLayout.setVisibility(View.VISIBLE);
                // The countdown starts only when NativeAd reports showOnFirstTime, so a later
                // cached load does not start a timer off screen.
                if (showOnFirstTime) {
                    countDownTextView.startCountTimer();
                }
            }

            @Override
            public void onFailed(AdError adError) {
                nativeLayout.setVisibility(View.GONE);
                // true routes the retry back to nativeInter.loadNativeAdData.
                retryCacheITAd(true, adError);
            }

            @Override
            public void onClosed() {
                nativeLayout.setVisibility(View.GONE);
                // Closing records the show time, reports a rewarded show as the normal
                // interstitial does, and preloads the next native ad right away.
                updateADShowSucTime(System.currentTimeMillis());
                if (isRewardedInterstitial) {
                    WJUtils.call_cpp_back(0, "", 54);
                    WJUtils.call_cpp_back(1, "", 53);
                    WJUtils.call_cpp_back(0, "", 55);
                }
                cacheITAD(true);
            }
        });
        nativeInter.setRefreshAfterClicking(true);// 用户点击后自动刷新广告
        nativeInter.creatNativeAd(getActivity());
        nativeInter.loadNativeAdData();
    }


    public void startInterstitialNomal(){

        // The InterstitialAD and its listener are built once. Later calls only trigger another
        // load.
        if(interstitialAd == null){
            String interId = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                    "GDT_INTERSTITIAL_ID");
            interstitialAd = new InterstitialAD(getActivity(), adAppId, interId);
            interstitialAd.setADListener(new AbstractInterstitialADListener() {


                @Override
                public void onADReceive() {
                    // showInterstitialNomal checks this flag and clears it after each show, so
                    // every ad is shown only once.
                    interstitialAdLoaded = true;
                    WJLog.LOGD("nomal inter ad is loaded.");
                }

                @Override
                public void onNoAD(AdError adError) {
                    WJLog.LOGE("nomal inter ad load failed." + adError.getErrorCode()+ " -> " + adError.getErrorMsg());
                    retryCacheITAd(false, adError);
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClosed() {
                    // Mirrors the native onClosed: it records the time, reports rewarded
                    // completion, then reloads the normal interstitial.
                    updateADShowSucTime(System.currentTimeMillis());
                    if (isRewardedInterstitial) {
                        WJUtils.call_cpp_back(0, "", 54);
                        WJUtils.call_cpp_back(1, "", 53);
                        WJUtils.call_cpp_back(0, "", 55);
                    }
                    cacheITAD(false);
                }
            });
        }
        interstitialAd.loadAD();
    }

    private boolean mRetryTaskRunning;
    // Schedules another load after a delay that depends on the GDT error code; unknown codes are not retried.
    // isNative is null for the banner.
    private void retryCacheITAd(final Boolean isNative, AdError adError) {
        // One flag covers all three ad kinds, so while any retry is pending, failures of the
        // others are dropped rather than queued.
        if (mRetryTaskRunning) {
            return;
        }
        long delay = 0l;
        switch (adError.getErrorCode()) {
            case 2002:
                delay = RETRY_DELAY_MILLS_INTERNAL_ERROR;
                break;
            case 5004:
            case 5007:
            case 5008:
                delay = RETRY_DELAY_MILLS_AD_NOT_FULL;
                break;
            case 5001:
            case 5002:
            case 5003:
            case 6000:
                delay = RETRY_DELAY_MILLS_AD_SERVER_ERROR;
                break;
            case 3001:
            case 3003:
                delay = RETRY_DELAY_MILLS_NETWORK_ERROR;
                break;
            case 5009:
                // 61 minutes, or 3,660,000 ms, the longest delay here.
                delay = 61 * 60 * 1000;
                break;
            default:
                return;
        }
        Log.d("gdt ad", "retry cache ad , ad type is native " + isNative);
        Log.d("gdt ad", "retry cache ad after" + delay + " millis.");

        // No reload is scheduled while offline, and the flag stays clear so a later failure can.
        if(WJUtils.isInternetConnected()){
            mRetryTaskRunning = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cacheITAD(isNative);
                    // The flag is cleared only after the reload has been issued. A failure
                    // reported during that reload is then still ignored.
                    mRetryTaskRunning  = false;
                }
            }, delay);
        }
    }

    /**
     * null means the banner, true the native interstitial, and false the popup interstitial. Each
     * branch skips an ad that was never created or was removed.
     */
    private void cacheITAD(Boolean isNative) {
        if (isNative == null) {
            if (bannerView != null) {
                bannerView.loadAD();
            }
        } else if (isNative) {
            if (nativeInter != null) {
                nativeInter.loadNativeAdData();
            }
        } else {
            if (interstitialAd != null) {
                interstitialAd.loadAD();
            }
        }
    }


    // Banners are held back only for GDT/BAIDU builds within TIME_INTERVAL of the build time, when enabled.
    private boolean isTimeCome() {

        String uChannel = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                "UMENG_CHANNEL");
        String fenvabexChannel = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                "FENVABEX_CHANNEL");

        // isEmpty is redundant beside equals, which is already false for null or empty.
        boolean isGDT = !TextUtils.isEmpty(uChannel) && "GDT".equals(uChannel);
        boolean isBaidu = !TextUtils.isEmpty(fenvabexChannel) && "BAIDU".equals(fenvabexChannel);
        // Returns false only when all four conditions hold. For example, with openTimeCome true,
        // both channels matched and a build 10 hours old, 36,000,000 ms is within 129,600,000 ms,
        // so showBanner returns early. If buildTime is 0, the elapsed time is the whole epoch
        // span, so the banner is never held back.
        return !(openTimeCome && isGDT && isBaidu
                && System.currentTimeMillis() - buildTime.longValue() <= TIME_INTERVAL);
    }

    private void setBuildTime() {
        // 使用反射获取构建时间
        buildTime = 0l;
        Class cl;
        try {
            // The generated BuildConfig sits in the app package, so its name is built from
            // getPackageName.
            cl = Class.forName(getActivity().getPackageName() + ".BuildConfig");
            Field field_build_time = cl.getField("BUILD_TIME");
            field_build_time.setAccessible(true);
            // The field is static, so get takes null. A primitive long comes back boxed as a Long.
            buildTime = (Long) field_build_time.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean onHandleMessage(Message msg){
        // Messages the parent handles are reported as handled here too, without this switch.
        if(!super.onHandleMessage(msg)){
            int action = msg.what;
            boolean handled = true;
            String param = msg.getData().getString("param");
            switch (action) {
                case 12:
                    showBanner(param);
                    break;
                case 13:
                    hideBanner();
                    break;
                case 35:
                    removeBanner();
                    break;
                // 41 and 42 are consumed as handled, with no action.
                case 41:
                case 42:
                    break;

                case 31:
                    showInterstitial(false);
                    break;

                case 51:
                    showInterstitial(true);
                    break;

                default:
                    handled = false;
                    break;
            }
            return handled;
        }
        return true;
    }


    @Override
    protected String onHandleRetStringMessage(int actiontype,String param) {
        String ret = null;
        switch(actiontype){
            case 36:
                // "Y" means the banner was requested and not hidden, even if no ad has arrived
                // yet. Compare 57, which needs a received ad and a visible container.
                ret = (bannerViewContainer != null) && bannerVisible ? "Y" : "N";
                break;
            case 52:
                ret = interstitialReady() ? "1" : "0";
                break;
            case 57:
                ret = bannerShown && bannerViewContainer != null
                        && (bannerViewContainer.getVisibility() == View.VISIBLE)? "Y" : "N";
                break;
            case 102: {
                // Converts the stored dp size to pixels. Before any measurement, this is the
                // screen width and the saved or default height.
                int x = WJUtils.dip2px(activityInterface.getActivity(), bannerWidth);
                int y = WJUtils.dip2px(activityInterface.getActivity(), bannerHeight);
                ret = "{" + x + "," + y + "}";
            }
            break;
            default:
                break;

        }
        if(ret == null ){
            // Only actions this class did not answer fall through to the parent.
            ret = super.onHandleRetStringMessage(actiontype,param);
        }

        return ret ;
    }

    /* /return width,height */
    public Point getBannerSizePixels() {
        return new Point(
                WJUtils.dip2px(activityInterface.getActivity(), bannerWidth),
                WJUtils.dip2px(activityInterface.getActivity(), bannerHeight));
    }
    public void startBanner(){
        bannerWidth = WJUtils.readSharedPreferencesInt("bannerWidth", 0);
        // A stored width under 10 dp counts as not measured. The screen width in dp is used until
        // the real ad is measured.
        if (bannerWidth < 10) {
            bannerWidth = WJUtils.px2dip(getActivity(),WJUtils.getScreenSize().x);
        } else {
            bannerSizeLoaded = true;
        }
        bannerHeight = WJUtils.readSharedPreferencesInt("bannerHeight", BANNER_HEIGHT_DEFAULT);

        adBannerId = AppInfoUtils.INST.getMetaDataString(getActivity().getApplicationContext(),
                "GDT_BANNER_ID");
        if (!bannerSizeLoaded) {
            showBannerTop();
            // Set after showBannerTop, because showBanner clears this flag on entry.
            autoGettingAdSize = true;
        }
    }
    public void showBannerTop() {
        // Fields after the leading comma are x, y, width and height. Here -2,-1 means centred at
        // the top, and widths and heights of 0 mean wrap content.
        showBanner(",-2,-1,0,0,0,0,0");
    }
    public void showBannerBottom() {
        showBanner(",-2,-2,0,0,0,0,0");
    }
    private static final int BANNER_HEIGHT_MAX = 100;
    private static final int BANNER_HEIGHT_DEFAULT = 65;

    private void refreshAdSize(boolean force) {

        // A height of 0 means the view has not been laid out yet, so the size is taken only after
        // a real measurement. Passing force re-measures even if a size is already cached.
        if(bannerShown && (!bannerSizeLoaded|| force) && bannerView.getMeasuredHeight() != 0){
            bannerWidth = WJUtils.px2dip(getActivity(),bannerView.getMeasuredWidth());
            bannerHeight = WJUtils.px2dip(getActivity(),bannerView.getMeasuredHeight());
            // Saved in dp, so startBanner can skip the measuring banner on later launches.
            WJUtils.writeSharedPreferencesInt("bannerWidth",bannerWidth);
            WJUtils.writeSharedPreferencesInt("bannerHeight",bannerHeight);
            bannerSizeLoaded = true;
        }

    }

    public void showBanner(final String param) {

        if(!isTimeCome()){
            WJLog.LOGD("time limit...");
            return;
        }

        // A real show request ends any measuring pass, so onADExposure will no longer hide the
        // banner.
        autoGettingAdSize = false;

        bannerVisible = true;

        RelativeLayout.LayoutParams containerParams = transBNADParams(param);

        if(bannerView == null) {
            bannerViewContainer = new RelativeLayout(getActivity());
            bannerViewContainer.setLayoutParams(containerParams);
            // The container starts GONE and is made visible only by onADReceiv, so no empty area
            // shows before an ad arrives.
            bannerViewContainer.setVisibility(View.GONE);
            getAbsLayout().addView(bannerViewContainer);
            bannerView = new BannerView(getActivity(), ADSize.BANNER, adAppId, adBannerId);
            bannerView.setRefresh(30);
            RelativeLayout.LayoutParams bannerParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerViewContainer.addView(bannerView, bannerParams);
            bannerView.setADListener(new AbstractBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    WJLog.LOGD("GDT Banner NO Ad. ErrorCode " + adError.getErrorCode());
                    retryCacheITAd(null, adError);
                }

                @Override
                public void onADReceiv() {
                    bannerShown = true;
                    // Stays hidden if the game hid the banner while loading or if a native
                    // interstitial is covering the screen.
                    if (bannerVisible && !nativeInterShow
                            && bannerViewContainer.getVisibility() != View.VISIBLE) {
                        bannerViewContainer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onADExposure() {
                    // Every exposure re-measures and overwrites the saved size.
                    refreshAdSize(true);
                    if (autoGettingAdSize) {
                        autoGettingAdSize = false;
                        hideBanner();
                    }
                }
            });

            bannerView.loadAD();
        } else {
            bannerViewContainer.setLayoutParams(containerParams);
            if(bannerShown){
                // Re-adds the container when it has no parent, before making it visible.
                if(bannerViewContainer.getParent() == null){
                    activityInterface.getLayout().addView(bannerViewContainer);
                }
                if(!nativeInterShow){
                    bannerViewContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private static final String CLOSE_TEXT_FORMAT = "（%s）";
    private static final String CLOSE_TEXT = " 关闭 ";
    private InterstitialAD interstitialAd;
    private boolean interstitialAdLoaded;
    private boolean isRewardedInterstitial = false;

    private RelativeLayout.LayoutParams transBNADParams(String param){

        int verticalRule;
        int horizontalRule;


        // The string needs at least five comma-separated fields: index 0 is ignored and indices 1
        // to 4 must parse as integers. Otherwise split or parseInt throws.
        String[] values = param.split(",");
        int x = Integer.parseInt(values[1]);
        int y = Integer.parseInt(values[2]);
        int w = Integer.parseInt(values[3]);
        int h = Integer.parseInt(values[4]);

        w = w == AD_WIDTH_AUTO ? RelativeLayout.LayoutParams.WRAP_CONTENT :
                RelativeLayout.LayoutParams.MATCH_PARENT;


        h = h == -1 ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;

        // Only -1 means top and only -2 means centred. Any other y aligns to the bottom, and any
        // other x aligns to the left, so a parameter of -2,-2 puts the banner bottom-centre.
        verticalRule = y == AD_POS_Y_TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
        horizontalRule = x == AD_POS_X_CENTER ? RelativeLayout.CENTER_HORIZONTAL : RelativeLayout.ALIGN_PARENT_LEFT;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,h);
        params.addRule(verticalRule);
        params.addRule(horizontalRule);
        return params;
    }

    public void hideBanner() {
        if (bannerViewContainer != null) {
            WJLog.LOGD("GDT hide banner");
            bannerVisible = false;
            // Only visibility changes here, so the loaded BannerView keeps refreshing and a later
            // showBanner can reveal it at once.
            bannerViewContainer.setVisibility(View.GONE);
        }
    }

    public void removeBanner() {
        if(bannerViewContainer != null) {
            WJLog.LOGD("GDT remove banner");
            hideBanner();
            getAbsLayout().removeView(bannerViewContainer);
            // Dropping both references makes the next showBanner build a new container and
            // BannerView.
            bannerViewContainer = null;
            bannerView = null;
        }
    }

    public void showInterstitial(boolean isRewarded) {
        // Stored so the close callback of whichever interstitial shows can report the rewarded
        // result.
        isRewardedInterstitial = isRewarded;
        boolean showNativeInterSuccess = showInterstitialNative();
        if(showNativeInterSuccess){
            return;
        }
        showInterstitialNomal();
    }

    public void showInterstitialNomal(){
        if (interstitialAd != null) {
            if (interstitialAdLoaded) {
                interstitialAd.showAsPopupWindow();
                // The flag is cleared so the same loaded ad is not shown twice. The close callback
                // loads the next one.
                interstitialAdLoaded = false;
            } else {
                // When nothing is loaded, this call only starts a load and shows nothing.
                interstitialAd.loadAD();
            }
        }
    }


    public boolean showInterstitialNative(){
        if(nativeInter != null){
            nativeInterShow = nativeInter.showNativeAd();
            if(nativeInterShow){
                if(bannerVisible && bannerViewContainer != null ){
                    // INVISIBLE keeps the banner's layout space while the native ad covers the
                    // screen. closeNativeInter restores it only if the banner is still wanted.
                    bannerViewContainer.setVisibility(View.INVISIBLE);
                }
            }else {
                // A failed show starts a new load, so a later request can succeed.
                nativeInter.loadNativeAdData();
            }
            return nativeInterShow;
        }
        return false;
    }


    private void closeNativeInter(){
        if(nativeInter != null){
            nativeInter.hideNativeAd();
        }
        if(bannerVisible && bannerViewContainer != null ){
            bannerViewContainer.setVisibility(View.VISIBLE);
        }
        nativeInterShow = false;
    }


    public boolean interstitialReady() {
        // Ready if either kind can be shown, matching the native-first fallback in
        // showInterstitial.
        return (nativeInter != null && nativeInter.isCached()) || (interstitialAd != null && interstitialAdLoaded);
    }

    public static String blankToNull(String s) {
        // Maps both null and "" to null and returns any other string unchanged.
        return s == null || s.equals("") ? null : s;
    }


    /**
     * The IAP, lifecycle, OBB and notification hooks below are empty, because this class handles
     * only ads.
     */
    @Override
    public void registerIap() {

    }

    @Override
    public void unRegisterIap() {

    }

    @Override
    protected void requestIap(String param) {

    }

    @Override
    protected void onActivityStart() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override
    protected void onActivityPause() {

    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    protected String getPlatformMoreGameUrl() {
        return null;
    }

    @Override
    public void extractObbFile() {

    }

    @Override
    public void registerNotification() {

    }

    @Override
    public String getStoreName() {
        return "google";
    }

    @Override
    public String getPlatformName() {
        return "googleplay";
    }
}
