package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for an ad network. Implementations of this class
 * override the life-cycle methods as needed.
 */
public abstract class AdNetwork {

	/**
	 * FallbackAdManager sets this before a fallback network fills its view.
	 */
	FallbackListener listener;

	boolean loaded = false;
	private boolean destroyed = false;

	protected void onResume(final Activity activity) {}

	protected abstract boolean isReady();

	protected abstract boolean fillView(final Activity activity, final View v);

	/**
	 * Tries to retrieve and set an ad based on the implementation of the class.
	 *
	 * @param activity The activity from which adding is being carried out.
	 * @param container A view to which to add the ad.
	 * @param contentAnimation Direction in which the ad slides away later, or no animation.
	 * @return  True if the ad is set, false if not.
	 */
	public boolean show(final Activity activity, final ViewGroup container, final ContentAnimation contentAnimation) {

		// A null activity or container returns false before anything is inflated.
		if (null == activity || null == container) {
			return false;
		}

		boolean set = false;

		// Construct the ad.
		final LayoutInflater inflater = activity.getLayoutInflater();
		final int adLayoutId = getLayoutId();
		final View adView;

	    // When the network isn't ready, nothing is inflated and nothing is added.
	    if (isReady() && null != inflater) {
		    // Inflated with no parent; the view only gets attached later by addView.
		    adView = inflater.inflate(adLayoutId, null);

		    // If we managed to create our ad view then fill it.
		    if (null != adView) {
			    // The result of fillView is ignored; an inflated view is added even if filling
			    // fails.
			    fillView(activity, adView);
		    }
		} else {
		    adView = null;
	    }

		// If we managed to create our ad view then add it.
		if (null != adView) {
			container.addView(adView);
			set = true;

			// Slide the ad away some time later.
			switch (contentAnimation) {
				case UP:
				{
					// Offline, the ad stays shown and no slide is scheduled.
					if (!NetworkChecker.isConnected(activity)) {
						// The ad stays set, just without the animation.
						break;
					}

					final Handler handler = new Handler();
					// Moves by -1.0 of its own height, i.e. upward; e.g. a 50 px ad moves 50 px up
					// over 500 ms, starting 20000 ms (20 s) after show.
					final TranslateAnimation slide = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, -1.0f);
					slide.setDuration(500);
					slide.setInterpolator(new AccelerateInterpolator(1.0f));
					slide.setAnimationListener(new SlideOutListener(adView));
					// The starter holds the view weakly, so if the view is collected or GONE by
					// then, the slide is skipped.
					handler.postDelayed(new AnimationStarter(adView, slide), 20000);
				}
				break;

				case DOWN:
				{
					if (!NetworkChecker.isConnected(activity)) {
						// The ad stays set, just without the animation.
						break;
					}

					final Handler handler = new Handler();
					// Same as UP but +1.0 of its own height, so the ad slides down.
					final TranslateAnimation slide = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 1.0f);
					slide.setDuration(500);
					slide.setInterpolator(new AccelerateInterpolator(1.0f));
					slide.setAnimationListener(new SlideOutListener(adView));
					handler.postDelayed(new AnimationStarter(adView, slide), 20000);
				}
				break;

				case NONE:
					break;
			}
		}

		// True whenever a view was added, whether or not fillView succeeded or a slide was
		// scheduled.
		return set;
	}

	protected abstract int getLayoutId();

	protected void onPause(final Activity activity) {}

	protected void onDestroy(final Activity activity) {}
}
