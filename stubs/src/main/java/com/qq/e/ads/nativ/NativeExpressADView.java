/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here: only what the app calls.
 * Plain: a coloured view of the ad's size; render answers onRenderSuccess on the main looper,
 * and a tap answers onADClicked.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeExpressADView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (size.width * density);
        setMinimumWidth(width);
        setMinimumHeight(size.height == ADSize.AUTO_HEIGHT ? (int) (width / 1.78) : (int) (size.height * density));
        setBackgroundColor(Color.rgb(0x2e, 0x9d, 0x4f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeExpressADView.this.listener != null) {
                    NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
