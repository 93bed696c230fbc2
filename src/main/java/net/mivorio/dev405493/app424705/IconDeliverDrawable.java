/*
 * Hands a freshly loaded drawable to a request's callback when run from the handler; a null
 * callback skips delivery.
 */
package net.mivorio.dev405493.app424705;

import android.graphics.drawable.Drawable;

final class IconDeliverDrawable implements Runnable {

	final Drawable icon;
	final IconRequest req;
	final IconLoaderWorker worker;

	IconDeliverDrawable(IconLoaderWorker worker, IconRequest req, Drawable icon) {

		this.icon = icon;
		this.req = req;
		this.worker = worker;
	}

	@Override
	public final void run() {

		if (null != req.callback) {
			req.callback.onIconLoaded(icon);
		}
	}
}
