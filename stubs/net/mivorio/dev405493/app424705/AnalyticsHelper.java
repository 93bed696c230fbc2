/*
 * Stand-in for the analytics service's screen tracking: no analytics service is here. When
 * AnalyticsConfig says analytics is on, the screen's class name goes to the log.
 */
package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.util.Log;

final class AnalyticsHelper {

    static void track(final Activity activity) {
        if (AnalyticsConfig.isEnabled()) {
            Log.i("AnalyticsHelper", activity.getClass().getName());
        }
    }
}
