/*
 * Keeps static ad network instances, each with its own index, and forwards onResume, onPause and
 * onDestroy to every instance created so far. As a FallbackListener it tracks a shared
 * fallbackIndex: resetFallbackIndex puts it back to 0, and showNextFallback advances it and
 * searches positions up to fallbackLimit for a network to fill the given ad view. All state is
 * static, so every instance of this class sees the same networks and the same index. Within this
 * class, only leadBoltNetwork is ever assigned, and only inside the branch guarded by testMode.
 */
package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next fallback ad network and forwards life-cycle calls to the
 * ad networks created so far.
 */
public final class FallbackAdManager implements FallbackListener
{
    /**
     * testMode is a compile-time constant that only feeds the lower bound of fallbackLimit and the
     * network-creating branch in showNextFallback.
     */
    private final static boolean testMode = false;
    private static final boolean debugMode = false;

    /**
     * Each network stays null until created, and every forwarding method skips null ones. Every
     * index starts at -1 except indexLeadBolt, which starts at 0.
     */
    private static AdNetworkA adNetworkA;
    private static int indexAdNetworkA = -1;

    private static AdNetworkB adNetworkB;
    private static int indexAdNetworkB = -1;

    private static AdNetworkC adNetworkC;
    private static int indexAdNetworkC = -1;

    private static NoOpAdNetworkA noOpNetworkA;
    private static int indexNoOpNetworkA = -1;

    private static AdNetworkD adNetworkD;
    private static int indexAdNetworkD = -1;

    private static LeadBoltNetwork leadBoltNetwork;
    private static int indexLeadBolt = 0;

    private static AdNetworkH adNetworkH;
    private static int indexAdNetworkH = -1;

    private static NoOpAdNetworkD noOpNetworkD;
    private static int indexNoOpNetworkD = -1;

    private static AdNetworkE adNetworkE;
    private static int indexAdNetworkE = -1;

    private static NoOpAdNetworkE noOpNetworkE;
    private static int indexNoOpNetworkE = -1;

    private static AdNetworkF adNetworkF;
    private static int indexAdNetworkF = -1;

    private static NoOpAdNetworkC noOpNetworkC;
    private static int indexNoOpNetworkC = -1;

    private static NoOpAdNetworkB noOpNetworkB;
    private static int indexNoOpNetworkB = -1;

    private static AdNetworkG adNetworkG;
    private static int indexAdNetworkG = -1;

    private static int indexNetworkQ = -1;

    private static int indexNetworkR = -1;

    private static int indexNetworkS = -1;

    private static int indexNetworkT = -1;

    private static int indexNetworkU = -1;

    private static int indexNetworkV = -1;

    private static int indexNetworkW = -1;

    private static int indexNetworkX = -1;

    private static int indexNetworkY = -1;

    private static int indexNetworkZ = -1;

    private static int indexNetworkAa = -1;

    private static int indexNetworkBb = -1;

    private static int indexNetworkCc = -1;

    private static int indexNetworkDd = -1;

    /**
     * Shared by every instance; resetFallbackIndex and showNextFallback are its only writers,
     * setting it to 0 or adding one.
     */
    private static int fallbackIndex = 0;
    private static boolean fallbackActive = false;
    private static final int fallbackLimit;

    static {
        // With testMode false this is max(0, 9) = 9, and with it true max(1, 9) = 9, so the limit
        // is 9 either way.
        fallbackLimit = Math.max(testMode ? 1 : 0, 9);
    }

    /**
     * Forwards in a fixed order and skips each network still null; the indexNetworkQ to
     * indexNetworkDd counters have no instance and get nothing forwarded.
     */
    static void onResume(final Activity activity) {
        if (adNetworkA != null) adNetworkA.onResume(activity);

        if (adNetworkB != null) adNetworkB.onResume(activity);

        if (adNetworkC != null) adNetworkC.onResume(activity);

        if (noOpNetworkA != null) noOpNetworkA.onResume(activity);

        if (adNetworkD != null) adNetworkD.onResume(activity);

        if (leadBoltNetwork != null) leadBoltNetwork.onResume(activity);

        if (adNetworkH != null) adNetworkH.onResume(activity);

        if (noOpNetworkD != null) noOpNetworkD.onResume(activity);

        if (adNetworkE != null) adNetworkE.onResume(activity);

        if (noOpNetworkE != null) noOpNetworkE.onResume(activity);

        if (adNetworkF != null) adNetworkF.onResume(activity);

        if (noOpNetworkC != null) noOpNetworkC.onResume(activity);

        if (noOpNetworkB != null) noOpNetworkB.onResume(activity);

        if (adNetworkG != null) adNetworkG.onResume(activity);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    static void checkNetworks() {
    }

    /**
     * Uses the same order and null skipping as onResume.
     */
    static void onPause(final Activity activity) {
        if (adNetworkA != null) adNetworkA.onPause(activity);

        if (adNetworkB != null) adNetworkB.onPause(activity);

        if (adNetworkC != null) adNetworkC.onPause(activity);

        if (noOpNetworkA != null) noOpNetworkA.onPause(activity);

        if (adNetworkD != null) adNetworkD.onPause(activity);

        if (leadBoltNetwork != null) leadBoltNetwork.onPause(activity);

        if (adNetworkH != null) adNetworkH.onPause(activity);

        if (noOpNetworkD != null) noOpNetworkD.onPause(activity);

        if (adNetworkE != null) adNetworkE.onPause(activity);

        if (noOpNetworkE != null) noOpNetworkE.onPause(activity);

        if (adNetworkF != null) adNetworkF.onPause(activity);

        if (noOpNetworkC != null) noOpNetworkC.onPause(activity);

        if (noOpNetworkB != null) noOpNetworkB.onPause(activity);

        if (adNetworkG != null) adNetworkG.onPause(activity);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    static void checkNetworksAgain() {
    }

    /**
     * Instances are not cleared here, so a later onResume still reaches networks that were already
     * destroyed.
     */
    static void onDestroy(final Activity activity) {
        if (adNetworkA != null) adNetworkA.onDestroy(activity);

        if (adNetworkB != null) adNetworkB.onDestroy(activity);

        if (adNetworkC != null) adNetworkC.onDestroy(activity);

        if (noOpNetworkA != null) noOpNetworkA.onDestroy(activity);

        if (adNetworkD != null) adNetworkD.onDestroy(activity);

        if (leadBoltNetwork != null) leadBoltNetwork.onDestroy(activity);

        if (adNetworkH != null) adNetworkH.onDestroy(activity);

        if (noOpNetworkD != null) noOpNetworkD.onDestroy(activity);

        if (adNetworkE != null) adNetworkE.onDestroy(activity);

        if (noOpNetworkE != null) noOpNetworkE.onDestroy(activity);

        if (adNetworkF != null) adNetworkF.onDestroy(activity);

        if (noOpNetworkC != null) noOpNetworkC.onDestroy(activity);

        if (noOpNetworkB != null) noOpNetworkB.onDestroy(activity);

        if (adNetworkG != null) adNetworkG.onDestroy(activity);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    static void onStartup() {
    }

    @Override
    public final void resetFallbackIndex() {
        // Writes the static field, so it resets the index seen by every instance.
        FallbackAdManager.fallbackIndex = 0;
    }

    @Override
    public final void showNextFallback(final Activity activity, final View adView) {
        // A null ad view leaves fallbackIndex unchanged and does nothing else.
        if (adView != null) {
            // The index is advanced before the search and stays advanced even if no network is
            // found: from 0, the call stores 1 and i then runs from 1 to 9. After nine calls
            // without a reset the stored index is 9, and the tenth call starts at i = 10 and skips
            // the loop.
            int i = FallbackAdManager.fallbackIndex + 1;
            FallbackAdManager.fallbackIndex = i;
            AdNetwork adNetwork = null;
            while (i <= fallbackLimit) {
                // When this matches, the network is created on first use and then reused, because
                // the static field keeps it.
                if (testMode && i == -1) {
                    if (FallbackAdManager.leadBoltNetwork == null) {
                        FallbackAdManager.leadBoltNetwork = new LeadBoltNetwork();
                    }
                    adNetwork = FallbackAdManager.leadBoltNetwork;
                    break;
                }
                // When no position matches, i counts past fallbackLimit and the loop ends with
                // adNetwork still null.
                ++i;
            }
            if (adNetwork != null) {
                // The chosen network gets this manager as its listener and is marked loaded before
                // it is asked to fill anything.
                adNetwork.listener = this;
                adNetwork.loaded = true;
            }
            if (adNetwork != null) {
                // The network's layout id is used as the id to look up inside adView; fillView
                // runs only if a view is found, and its boolean result is ignored.
                final View viewById = ViewFinder.find(adView, adNetwork.getLayoutId());
                if (viewById != null) {
                    adNetwork.fillView(activity, viewById);
                }
            }
        }
    }
}
