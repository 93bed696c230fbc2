package net.mivorio.dev405493.app424705;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable that starts an Animation on a View, unless the View has been
 * collected or is gone.
 */
final class AnimationStarter implements Runnable {

	/**
	 * Weak, so a delayed post doesn't keep a removed ad view alive.
	 */
	private final WeakReference viewRef;
	private final Animation animation;

	public AnimationStarter(final View v, final Animation a) {

		this.viewRef = new WeakReference(v);
		this.animation = a;
	}

	@Override
	public final void run() {
		final View v = (View) viewRef.get();

		// Only GONE views are skipped; an INVISIBLE view still gets the animation.
		if (null == v || null == animation || View.GONE == v.getVisibility()) {
			return;
		}

		v.startAnimation(animation);
	}
}
