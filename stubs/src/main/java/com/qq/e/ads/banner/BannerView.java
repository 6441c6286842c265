/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here: only what the app calls.
 * Plain: no ad network. A load with an empty position id answers onNoAD(5004); any other id
 * fills the view with a plain coloured banner and answers onADReceiv, both on the main looper.
 * A tap answers onADClicked.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ADSize size;
    private final String posId;
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.size = size;
        this.posId = posId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    public void setShowClose(boolean showClose) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (size.width * density));
                setMinimumHeight((int) (size.height * density));
                setBackgroundColor(Color.rgb(0xf5, 0x8a, 0x07));
                listener.onADReceiv();
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
