/*
 * Shows a GDT splash ad as a full-screen ad inside the base class's root view, with its own skip
 * label. createAd must run before showAd, because the callbacks that reveal and relabel the label
 * assume it exists. showAd creates a SplashAD that loads and shows itself, so loadAd does nothing.
 * Dismissal, no ad, missing unit ids and a skip tap each call next() to move on.
 */
package wj.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvabex.ads.BaseSplash;
import com.fenvabex.ads.common.AdPlatform;
import com.fenvabex.ads.common.AdSourceType;
import com.fenvabex.ads.mg.ADUnitIdsBean;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import wj.utils.gdt.R;

public class GDTGeneralFullScreenAd extends BaseSplash implements SplashADListener {

    private static final String TAG = GDTGeneralFullScreenAd.class.getSimpleName();

    private TextView mSkipView;

    public GDTGeneralFullScreenAd(Activity activity) {
        super(activity);
    }

    @Override
    public boolean isNeedSkipView() {
        return false;
    }

    @Override
    protected void createAd() {
        mSkipView = new TextView(mHostActivity);
        mSkipView.setBackgroundResource(R.drawable.ad_countdown_background);
        mSkipView.setTextColor(Color.WHITE);
        mSkipView.setTextSize(13);
        mSkipView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.END;
        // Margins are in pixels, so the label sits 5 px from the top and end edges.
        lp.setMargins(0, 5, 5, 0);
        // Hidden until onADPresent, so no skip label appears before an ad is on screen.
        mSkipView.setVisibility(View.GONE);
        mRootView.addView(mSkipView, lp);
        mSkipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void loadAd() { }

    @Override
    protected boolean showAd(String adPosition) {
        List<ADUnitIdsBean> idsBeans = getAdUnitIdsBean();
        if (idsBeans != null && idsBeans.size() > 0) {
            ADUnitIdsBean idsBean = idsBeans.get(0);
            final String appId = idsBean.getMediaId();
            final String posId = idsBean.getOrdinarySplashIds();
            // the splash ad loads and shows itself into mRootView
            new SplashAD(mHostActivity, mRootView, appId,posId,this, mTimeOut);
        } else {
            // Without unit ids the flow moves on at once and the call reports failure.
            next();
            Log.d(TAG, "create ad failed, idsBeans is null ");
            return false;
        }

        return true;
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(TAG, "onNoAD: " + adError.getErrorCode() + "|" + adError.getErrorMsg());
        next();
    }

    @Override
    public void onADPresent() {
        // The label is only revealed once the SDK reports that the ad is presented.
        mSkipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Seconds are rounded, so 2600 ms shows 3 and 1400 ms shows 1; at 1000 ms or less the
        // label drops the count.
        if (millisUntilFinished > 1000) {
            mSkipView.setText(String.format(Locale.CHINA, "点击跳过（%d）", Math.round(millisUntilFinished / 1000f)));
        } else {
            mSkipView.setText("点击跳过");
        }
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure: ");
    }

    @Override
    public AdSourceType adSourceType() {
        return AdSourceType.SDK;
    }

    @Override
    public AdPlatform adPlatformName() {
        return AdPlatform.GDT;
    }
}
