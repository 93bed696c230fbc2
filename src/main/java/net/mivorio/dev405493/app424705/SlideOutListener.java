/*
 * Hides an ad view once its animation ends, so the view no longer takes up space. Start and repeat
 * events do nothing.
 */
package net.mivorio.dev405493.app424705;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the ad view once its slide has ended.
 */
final class SlideOutListener implements Animation.AnimationListener {

	private final View adView;

	SlideOutListener(final View adView) {

		this.adView = adView;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// GONE frees the view's space in the layout, which INVISIBLE would keep.
		adView.setVisibility(View.GONE);
	}
}
