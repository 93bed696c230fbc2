/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: no ad service is here. Only the members
 * that the app calls; each callback does nothing until a listener overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }

    public void onAdLoaded() {
    }
}
