package net.mivorio.dev405493.app424705;

import android.content.Context;

abstract class InterstitialHelperBase {

    /**
     * The screen that an interstitial is shown over; InterstitialAdListener clears it when the ad
     * closes.
     */
    static Context activeContext;
}
