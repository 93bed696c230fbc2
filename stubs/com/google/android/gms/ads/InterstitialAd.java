/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad service is here. loadAd reports a
 * loaded ad at once; show displays nothing and reports the ad closed at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded = false;

    public InterstitialAd(final Context context) {
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (null != listener) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (null != listener) {
            listener.onAdClosed();
        }
    }
}
