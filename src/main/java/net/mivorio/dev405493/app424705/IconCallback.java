package net.mivorio.dev405493.app424705;

import android.graphics.drawable.Drawable;

/**
 * Interface that is called when an icon has been loaded.
 */
public interface IconCallback {

	/**
	 * Called on the loader's handler thread, and only with a non-null icon.
	 */
	void onIconLoaded(final Drawable newIcon);
}
