package net.mivorio.dev405493.app424705;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * An IconCallback instance that sets a loaded icon on an image view,
 * as long as the softly referenced view still exists. Only icons that
 * are still the expected icon for the tag of the image view are set.
 */
public final class SoftImageTarget implements IconCallback {

	/**
	 * Soft, so a pending icon delivery doesn't keep a discarded view alive.
	 */
	private final SoftReference viewRef;
	private final int expectedTag;

	public SoftImageTarget(final ImageView imageView, final int expectedTag) {

		this.viewRef = new SoftReference(imageView);
		this.expectedTag = expectedTag;
	}

	@Override
	public final void onIconLoaded(final Drawable newIcon) {
		final ImageView imageView = (ImageView) this.viewRef.get();

		if (null == imageView) {
			// No image view to set.
			return;
		}

		// Icon ids in the tag are Integers.
		final Object tag = imageView.getTag();

		// Guards against reused views: if the view was given another icon id before delivery, the
		// late icon is dropped.
		if (null == tag || !(tag instanceof Integer) || ((Integer) tag) != expectedTag) {
			// Image view has null tag or it's a tag of a different type or it's a different value.
			return;
		}

		// Clear the tag so that we can prevent setting more than once.
		imageView.setTag(null);
		imageView.setImageDrawable(newIcon);
	}
}
