package net.mivorio.dev405493.app424705;

import android.view.View;

final class ViewFinder {

	/**
	 * The view with that id in the tree under root, root included, or null.
	 */
	static View find(final View root, final int id) {
		return root.findViewById(id);
	}
}
