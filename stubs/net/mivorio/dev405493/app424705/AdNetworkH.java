/*
 * Stand-in for a third-party banner ad network: no ad service is here. It is always ready and
 * shows the placeholder banner ad_banner.
 */
package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.view.View;

public final class AdNetworkH extends AdNetwork {

	@Override
	protected final boolean isReady() { return true; }

	@Override
	protected final boolean fillView(final Activity activity,
                                     final View v) { return true; }

	@Override
	protected final int getLayoutId() { return R.layout.ad_banner; }
}
