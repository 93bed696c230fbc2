/*
 * Forwards ad lifecycle callbacks to its helper. A successful or failed load ends the helper's
 * loading state, and a failure or close clears its ad reference. A close also clears the shared
 * active context.
 */
package net.mivorio.dev405493.app424705;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final AdMobInterstitialHelper host;

    InterstitialAdListener(AdMobInterstitialHelper host){
        super();
        this.host = host;
    }

    @Override
    public final void onAdClosed() {
        host.interstitialAd = null;
        InterstitialHelperBase.activeContext = null;
        host.onInterstitialClosed();
    }

    @Override
    public final void onAdFailedToLoad(int errorcode){
        host.finishLoading();
        host.interstitialAd = null;
        host.onInterstitialFailed();
    }

    @Override
    public final void onAdLoaded(){
        host.finishLoading();
    }
}
