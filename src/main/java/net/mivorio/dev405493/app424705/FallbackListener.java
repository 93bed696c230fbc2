package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.view.View;

/**
 * Picks fallback ad networks when the banner network shows nothing.
 */
interface FallbackListener {

    void resetFallbackIndex();

    void showNextFallback(final Activity activity, final View adView);
}
