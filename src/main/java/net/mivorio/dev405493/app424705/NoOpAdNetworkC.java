/*
 * Declares an ad network that never shows anything: show returns false at once, so no layout is
 * inflated and nothing is added to the container.
 */
package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network that never shows an ad.
 */
public final class NoOpAdNetworkC extends AdNetwork {

	@Override
	protected final boolean isReady() { return false; }

	/**
	 * Like isReady, this reports failure and does not touch the view.
	 */
	@Override
	protected final boolean fillView(final Activity activity,
                                     final View v) { return false; }

	@Override
	public final boolean show(final Activity activity, final ViewGroup container, final ContentAnimation contentAnimation) { return false; }

	@Override
	protected final int getLayoutId() { return 0; }
}
