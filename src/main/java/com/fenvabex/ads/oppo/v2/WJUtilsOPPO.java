/*
 * Adapts the shared WJUtils base to the OPPO build. start creates one banner and one interstitial
 * from each of two ad providers and hands each pair to a dispatcher. The two handler methods then
 * route numeric action codes to those dispatchers. The string handler falls back to the superclass
 * whenever its own cases leave the result null. The dispatcher fields stay null until start runs,
 * so every use checks them first, and onDestroy releases both.
 */
package com.fenvabex.ads.oppo.v2;

import android.os.Message;
import android.text.TextUtils;

import com.fenvabex.ads.api.APIBanner;
import com.fenvabex.ads.api.APIInterstitial;
import com.fenvabex.ads.dispatch.BnAdDispatch;
import com.fenvabex.ads.dispatch.InterAdDispatch;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.DeviceUtils;

import wj.utils.GDTBannerAd;
import wj.utils.GDTNativeInterAd;
import wj.utils.WJLog;
import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

public class WJUtilsOPPO extends WJUtils {
	private static final String GOOGLE_PLAY_URL = "https://play.google.com/";
	
    private BnAdDispatch mBnAd;
    private InterAdDispatch mInterAd;

	@Override
	public String getStoreName() {
		return "OPPO";
	}
	@Override
	public String getPlatformName() {
		return "OPPO";
	}

	
	@Override
	public void start(WJUtilsInterface activity) {
		super.start(activity);

		APIBanner apiBanner = new APIBanner(getActivity());
		apiBanner.setRootView(getAbsLayout()).create();
		GDTBannerAd gdtBanner = new GDTBannerAd(getActivity());
        gdtBanner.setRootView(getAbsLayout()).create();

        APIInterstitial apiInterstitial = new APIInterstitial(getActivity());
        apiInterstitial.create();
        GDTNativeInterAd gdtInterstitial = new GDTNativeInterAd(getActivity());
        gdtInterstitial.create();

        mBnAd = new BnAdDispatch();
        mBnAd.addAds(apiBanner);
        mBnAd.addAds(gdtBanner);
        // Sorting runs only after both providers' banners have been added, so the order covers
        // both of them.
        mBnAd.sort();

        mInterAd = new InterAdDispatch();
        mInterAd.addAds(apiInterstitial);
        mInterAd.addAds(gdtInterstitial);
        mInterAd.sort();
	}


	@Override
	protected void onActivityCreate() {
		
	}
	@Override
	protected void onActivityStart() {
		
	}
	@Override
	protected void onActivityResume() {
		
	}
	@Override
	protected void onActivityPause() {
		
	}
	@Override
	protected void onActivityStop() {
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();

        if(mBnAd != null) {
            mBnAd.destroy();
        }
        if(mInterAd != null) {
            mInterAd.destroy();
        }
	}

	
	@Override
	protected boolean canExitGame() {
		return true;
	}
	@Override
	public void registerNotification() {
		
	}
	@Override
	public void registerIap() {
		
	}
	@Override
	public void unRegisterIap() {
		
	}
	@Override
	public void extractObbFile() {
		
	}


	
	@Override
	protected String onHandleRetStringMessage(int actiontype, String param)
	{
		// Null means this class gave no answer, and the superclass is then asked at the end.
		String ret = null;
		switch (actiontype)
		{
		case 52:
			if (WJUtils.isInternetConnected()) {
                ret = "1";
            } else {
                ret = "0";
            }
			break;
		case 79:
			ret = "0";
			break;
		case 36:
        case 57:
            // Before start has run, mBnAd is null, so these codes get the superclass's answer
            // rather than "N".
            if(mBnAd != null) {
                if(mBnAd.adIsShow()) {
                    ret = "Y";
                } else {
                    ret = "N";
                }
            }
            break;
		case 102:
            if(mBnAd != null) {
                ret = mBnAd.getAdWH();
            }
            break;
		case 105:
            ret = DeviceUtils.getDeviceIdV2();
		    break;
		}
		
		if (ret == null) {
			ret = super.onHandleRetStringMessage(actiontype, param);
		}
		return ret;
	}
	
	@Override
	protected boolean onHandleMessage(Message msg)
	{
		// True reports the message as handled; the default branch and the skipped-placement branch
		// set false.
		boolean ret = true;
		int action = msg.what;
		String param = msg.getData().getString("param");
		switch (action)
		{
		case 2:
			sendMail(param);
			break;
		case 12:
            if(mBnAd != null) {
                mBnAd.show(param);
            }
			break;
		case 13:
            if(mBnAd != null) {
                mBnAd.close();
            }
			break;
		// These codes are reported as handled but trigger no work.
		case 19:
		case 20:
		case 21:
		case 25:
			break;
		case 51:
            playVideoAd();
			break;
		case 35:
            WJLog.LOGD("remove ads ");
            if(mBnAd != null) {
                mBnAd.destroy();
            }
			break;
		case 31:
            // A param of "1" or "2" skips the interstitial and returns false. Any other value,
            // including empty or null, shows it.
            if(!TextUtils.isEmpty(param) && ("2".equals(param) || "1".equals(param))) {
                WJLog.LOGD("skip chartboost home screen ad location");
                ret = false;
            } else {
                showInterAd();
            }
			break;
		default:
			ret = false;
            break;
		}
		return ret;
	}

    /**
     * Video requests are served by the interstitial dispatcher, so no separate video ad exists
     * here.
     */
    private void playVideoAd() {
        WJLog.LOGD("show video ad");
        showInterAd();
    }

    private void showInterAd() {
        if(mInterAd != null) {
            mInterAd.show(null);
        }
    }

	@Override
	protected String getPlatformMoreGameUrl() {
		return null;
	}
    @Override
    protected void requestIap(String productID) {
    }

	/**
	 * param holds up to four pipe-separated fields in the order recipient, subject, text,
	 * attachment, and any missing trailing fields stay null. For example, "a@b|Hi" gives recipient
	 * "a@b", subject "Hi", and null text and attachment. An empty first field leaves the recipient
	 * null, and param itself must not be null.
	 */
	public static void sendMail(String param) {
		String mailto    = null;
		String subject   = null;
		String text      = null;
		String attachment= null;
		String[] values = param.split("\\|");
		if(!"".equals(values[0])) mailto     = values[0];
		if(values.length >= 2)    subject    = values[1];
		if(values.length >= 3)    text       = values[2];
		if(values.length >= 4)    attachment = values[3];
		
		// The text is rewritten only when an attachment is present. Everything from the first
		// occurrence of the store URL onward is cut and replaced by a store-search line naming the
		// app. If the text is null or has no URL, it becomes that line alone.
		if(attachment != null) {
			if(text != null && text.contains(GOOGLE_PLAY_URL)){
				text = text.substring(0, text.indexOf(GOOGLE_PLAY_URL));
				text += "请打开“软件商店”搜索 “"+ AppInfoUtils.getAppName() +"”。";
			} else {
				text = "请打开“软件商店”搜索 “"+ AppInfoUtils.getAppName() +"”。";
			}
		}
		// The recipient array overload receives null when no address was given.
		sendMail(mailto==null?null:new String[]{mailto}, subject, text, attachment);
	}

}
