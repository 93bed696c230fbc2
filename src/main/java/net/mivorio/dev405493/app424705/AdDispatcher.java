package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The ad layer that the screens call: the banner in each screen's content layout, the fallback
 * networks, the interstitial before a new screen opens, and the screens' life cycle.
 */
final class AdDispatcher {

    static final FallbackAdManager fallbackManager = new FallbackAdManager();
    static final AdMobInterstitialHelper interstitialHelper = new AdMobInterstitialHelper();

    /**
     * Loads the interstitial and shows the banner in the layout, or the next fallback where the
     * banner network shows nothing.
     */
    static void attachAds(final Activity activity, final LinearLayout layout, final ContentAnimation animation) {
        interstitialHelper.load(activity);

        if (!new AdNetworkA().show(activity, layout, animation)) {
            fallbackManager.showNextFallback(activity, layout);
        }
    }

    static void prepare() {
        fallbackManager.resetFallbackIndex();
    }

    /**
     * Runs the action when the loaded interstitial closes, or at once when none is loaded.
     */
    static void dispatch(final Activity activity, final Runnable action) {
        if (!interstitialHelper.show(activity, action)) {
            action.run();
        }
    }

    static void onStart(final Activity activity) {
        FallbackAdManager.onStartup();
    }

    static void onStop(final Activity activity) {
    }

    static void onPause(final Activity activity) {
        FallbackAdManager.onPause(activity);
    }

    static void onResume(final Activity activity) {
        FallbackAdManager.onResume(activity);
    }

    static void onDestroy(final Activity activity) {
        FallbackAdManager.onDestroy(activity);
    }

    static void onBackPressed(final Activity activity) {
    }
}
