package com.fenvabex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenvabex.ads.oppo.v2.WJUtilsOPPO;

import wj.utils.WJUtilsInterface;

/**
 * The game activity. The game's engine draws into its content; WJUtilsOPPO serves the engine's
 * commands and follows this activity's lifecycle.
 */
public class AppActivity extends Activity implements WJUtilsInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        new WJUtilsOPPO().start(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
