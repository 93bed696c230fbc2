package net.mivorio.dev405493.app424705;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads one interstitial at a time and shows it over a screen, running an action when it closes.
 */
final class AdMobInterstitialHelper extends InterstitialHelperBase {

    /**
     * Null when no ad is loaded or loading; InterstitialAdListener clears it when the ad closes or
     * fails to load.
     */
    InterstitialAd interstitialAd;
    boolean loading = false;
    private Runnable closeAction;

    /**
     * Starts loading an interstitial, unless one is loaded or loading.
     */
    void load(final Activity activity) {
        if (null != interstitialAd || loading) {
            return;
        }
        loading = true;
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Shows the loaded interstitial over the activity; the action runs when it closes or fails.
     *
     * @return False when no ad is loaded: nothing is shown and the caller runs the action.
     */
    boolean show(final Activity activity, final Runnable action) {
        if (null == interstitialAd || !interstitialAd.isLoaded()) {
            return false;
        }
        activeContext = activity;
        closeAction = action;
        interstitialAd.show();
        return true;
    }

    void finishLoading() {
        loading = false;
    }

    void onInterstitialClosed() {
        runCloseAction();
    }

    void onInterstitialFailed() {
        runCloseAction();
    }

    private void runCloseAction() {
        final Runnable action = closeAction;
        closeAction = null;

        if (null != action) {
            action.run();
        }
    }
}
