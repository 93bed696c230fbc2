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
     * Both flags are compile-time constants; testMode feeds fallbackLimit and the branch in
     * showNextFallback.
     */
    private final static boolean testMode = false;
    private static final boolean debugMode = false;

    /**
     * Each network stays null until created, and every forwarding method skips null ones. Every
     * index starts at -1 except indexBp, which starts at 0.
     */
    private static AdNetworkA abNetwork;
    private static int indexAb = -1;

    private static AdNetworkB bqNetwork;
    private static int indexBq = -1;

    private static AdNetworkC brNetwork;
    private static int indexBr = -1;

    private static NoOpAdNetworkA afNetwork;
    private static int indexAf = -1;

    private static AdNetworkD boNetwork;
    private static int indexBo = -1;

    /**
     * showNextFallback is the only method here that assigns a network, and it creates this one on
     * demand.
     */
    private static LeadBoltNetwork bpNetwork;
    private static int indexBp = 0;

    private static AdNetworkH zNetwork;
    private static int indexZ = -1;

    private static NoOpAdNetworkD aiNetwork;
    private static int indexAi = -1;

    private static AdNetworkE bwNetwork;
    private static int indexBw = -1;

    private static NoOpAdNetworkE apNetwork;
    private static int indexAp = -1;

    private static AdNetworkF ceNetwork;
    private static int indexCe = -1;

    private static NoOpAdNetworkC ahNetwork;
    private static int indexAh = -1;

    private static NoOpAdNetworkB noOpBNetwork;
    private static int indexAg = -1;

    private static AdNetworkG cfNetwork;
    private static int indexCf = -1;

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
     * Static, so all manager instances share one position; showNextFallback advances it and
     * resetFallbackIndex sets it back to 0.
     */
    private static int fallbackIndex = 0;
    private static boolean fallbackActive = false;
    private static final int fallbackLimit;

    static {
        // With testMode false this is max(0, 9) = 9; with testMode true it is max(1, 9), still 9.
        fallbackLimit = Math.max(testMode ? 1 : 0, 9);
    }

    /**
     * Forwards to every network created so far, in a fixed order; AdNetwork's default onResume
     * does nothing.
     */
    static void onResume(final Activity activity) {
        if (abNetwork != null) abNetwork.onResume(activity);

        if (bqNetwork != null) bqNetwork.onResume(activity);

        if (brNetwork != null) brNetwork.onResume(activity);

        if (afNetwork != null) afNetwork.onResume(activity);

        if (boNetwork != null) boNetwork.onResume(activity);

        if (bpNetwork != null) bpNetwork.onResume(activity);

        if (zNetwork != null) zNetwork.onResume(activity);

        if (aiNetwork != null) aiNetwork.onResume(activity);

        if (bwNetwork != null) bwNetwork.onResume(activity);

        if (apNetwork != null) apNetwork.onResume(activity);

        if (ceNetwork != null) ceNetwork.onResume(activity);

        if (ahNetwork != null) ahNetwork.onResume(activity);

        if (noOpBNetwork != null) noOpBNetwork.onResume(activity);

        if (cfNetwork != null) cfNetwork.onResume(activity);
    }

    static void checkNetworks() {
        if (abNetwork != null) {
            final AdNetworkA network = abNetwork;
        }

        if (bqNetwork != null) {
            final AdNetworkB network = bqNetwork;
        }

        if (brNetwork != null) {
            final AdNetworkC network = brNetwork;
        }

        if (afNetwork != null) {
            final NoOpAdNetworkA network = afNetwork;
        }

        if (boNetwork != null) {
            final AdNetworkD network = boNetwork;
        }

        if (bpNetwork != null) {
            final LeadBoltNetwork network = bpNetwork;
        }

        if (zNetwork != null) {
            final AdNetworkH network = zNetwork;
        }

        if (aiNetwork != null) {
            final NoOpAdNetworkD network = aiNetwork;
        }

        if (bwNetwork != null) {
            final AdNetworkE network = bwNetwork;
        }

        if (apNetwork != null) {
            final NoOpAdNetworkE network = apNetwork;
        }

        if (ceNetwork != null) {
            final AdNetworkF network = ceNetwork;
        }

        if (ahNetwork != null) {
            final NoOpAdNetworkC network = ahNetwork;
        }

        if (noOpBNetwork != null) {
            final NoOpAdNetworkB network = noOpBNetwork;
        }

        if (cfNetwork != null) {
            final AdNetworkG network = cfNetwork;
        }
    }

    /**
     * Same order and null skipping as onResume.
     */
    static void onPause(final Activity activity) {
        if (abNetwork != null) abNetwork.onPause(activity);

        if (bqNetwork != null) bqNetwork.onPause(activity);

        if (brNetwork != null) brNetwork.onPause(activity);

        if (afNetwork != null) afNetwork.onPause(activity);

        if (boNetwork != null) boNetwork.onPause(activity);

        if (bpNetwork != null) bpNetwork.onPause(activity);

        if (zNetwork != null) zNetwork.onPause(activity);

        if (aiNetwork != null) aiNetwork.onPause(activity);

        if (bwNetwork != null) bwNetwork.onPause(activity);

        if (apNetwork != null) apNetwork.onPause(activity);

        if (ceNetwork != null) ceNetwork.onPause(activity);

        if (ahNetwork != null) ahNetwork.onPause(activity);

        if (noOpBNetwork != null) noOpBNetwork.onPause(activity);

        if (cfNetwork != null) cfNetwork.onPause(activity);
    }

    static void checkNetworksAgain() {
        if (abNetwork != null) {
            final AdNetworkA network = abNetwork;
        }

        if (bqNetwork != null) {
            final AdNetworkB network = bqNetwork;
        }

        if (brNetwork != null) {
            final AdNetworkC network = brNetwork;
        }

        if (afNetwork != null) {
            final NoOpAdNetworkA network = afNetwork;
        }

        if (boNetwork != null) {
            final AdNetworkD network = boNetwork;
        }

        if (bpNetwork != null) {
            final LeadBoltNetwork network = bpNetwork;
        }

        if (zNetwork != null) {
            final AdNetworkH network = zNetwork;
        }

        if (aiNetwork != null) {
            final NoOpAdNetworkD network = aiNetwork;
        }

        if (bwNetwork != null) {
            final AdNetworkE network = bwNetwork;
        }

        if (apNetwork != null) {
            final NoOpAdNetworkE network = apNetwork;
        }

        if (ceNetwork != null) {
            final AdNetworkF network = ceNetwork;
        }

        if (ahNetwork != null) {
            final NoOpAdNetworkC network = ahNetwork;
        }

        if (noOpBNetwork != null) {
            final NoOpAdNetworkB network = noOpBNetwork;
        }

        if (cfNetwork != null) {
            final AdNetworkG network = cfNetwork;
        }
    }

    /**
     * Same order and null skipping as onResume; the fields keep their networks after this call.
     */
    static void onDestroy(final Activity activity) {
        if (abNetwork != null) abNetwork.onDestroy(activity);

        if (bqNetwork != null) bqNetwork.onDestroy(activity);

        if (brNetwork != null) brNetwork.onDestroy(activity);

        if (afNetwork != null) afNetwork.onDestroy(activity);

        if (boNetwork != null) boNetwork.onDestroy(activity);

        if (bpNetwork != null) bpNetwork.onDestroy(activity);

        if (zNetwork != null) zNetwork.onDestroy(activity);

        if (aiNetwork != null) aiNetwork.onDestroy(activity);

        if (bwNetwork != null) bwNetwork.onDestroy(activity);

        if (apNetwork != null) apNetwork.onDestroy(activity);

        if (ceNetwork != null) ceNetwork.onDestroy(activity);

        if (ahNetwork != null) ahNetwork.onDestroy(activity);

        if (noOpBNetwork != null) noOpBNetwork.onDestroy(activity);

        if (cfNetwork != null) cfNetwork.onDestroy(activity);
    }

    static void onStartup() {
    }

    @Override
    public final void resetFallbackIndex() {
        final String message = "resetting mCurrentFallbackIndex from " + FallbackAdManager.fallbackIndex + " to 0";
        FallbackAdManager.fallbackIndex = 0;
    }

    @Override
    public final void showNextFallback(final Activity activity, final View adView) {
        // With a null adView nothing happens and the index is not advanced.
        if (adView != null) {
            final String indexMessage = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + FallbackAdManager.fallbackIndex;
            final String startMessage = "getNextFallbackNetwork starting from: " + (FallbackAdManager.fallbackIndex + 1);
            // fallbackIndex stores where the search starts, not where it stops; e.g. index 2
            // becomes 3, and slots 3 to 9 are searched.
            int i = FallbackAdManager.fallbackIndex + 1;
            FallbackAdManager.fallbackIndex = i;
            AdNetwork adNetwork = null;
            while (i <= fallbackLimit) {
                if (testMode && i == -1) {
                    if (FallbackAdManager.bpNetwork == null) {
                        FallbackAdManager.bpNetwork = new LeadBoltNetwork();
                    }
                    adNetwork = FallbackAdManager.bpNetwork;
                    final String choiceMessage = "chose LeadBolt, index: " + i;
                    break;
                }
                ++i;
            }
            // The chosen network reports back to this manager and is marked loaded before its view
            // is filled.
            if (adNetwork != null) {
                adNetwork.listener = this;
                adNetwork.loaded = true;
            }
            if (adNetwork != null) {
                // Only the child found for the network's layout id is filled; if the lookup gives
                // null, nothing is filled.
                final View viewById = ViewFinder.find(adView, adNetwork.getLayoutId());
                if (viewById != null) {
                    adNetwork.fillView(activity, viewById);
                }
            }
        }
    }
}
