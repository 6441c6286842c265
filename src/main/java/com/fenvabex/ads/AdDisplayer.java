package com.fenvabex.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A full-screen layer over the activity's content that shows an interstitial's view with a close
 * button; hidden until shown.
 */
public class AdDisplayer extends FrameLayout {
    private final Button mCloseButton;

    public AdDisplayer(Activity activity, final BaseInterAd ad) {
        super(activity);
        setBackgroundColor(0x99000000);
        // Takes the touches while shown, so that the game below gets none.
        setClickable(true);
        setVisibility(GONE);
        mCloseButton = new Button(activity);
        mCloseButton.setText("关闭");
        mCloseButton.setTextColor(Color.WHITE);
        mCloseButton.setBackgroundColor(Color.DKGRAY);
        mCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                ad.onClose();
            }
        });
        addView(mCloseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        activity.addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Places the ad's view in the middle, below the close button.
     */
    public void addChildView(View child) {
        addView(child, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void close() {
        setVisibility(GONE);
    }

    public void destroy() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
