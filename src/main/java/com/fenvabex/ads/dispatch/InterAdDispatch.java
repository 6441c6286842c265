/*
 * Serves the interstitials in the plain first-that-can-show order of AdDispatch.
 */
package com.fenvabex.ads.dispatch;

import com.fenvabex.ads.BaseInterAd;

public class InterAdDispatch extends AdDispatch<BaseInterAd> {
}
