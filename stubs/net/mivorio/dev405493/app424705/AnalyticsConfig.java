/*
 * Stand-in for the analytics service's settings: no analytics service is here, and analytics is
 * off in this build.
 */
package net.mivorio.dev405493.app424705;

final class AnalyticsConfig {

    /**
     * A compile-time constant, like FallbackAdManager's flags.
     */
    private static final boolean enabled = false;

    static boolean isEnabled() {
        return enabled;
    }
}
