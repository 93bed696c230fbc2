/*
 * Delivers a cached icon to a request's callback when run from the handler.
 */
package net.mivorio.dev405493.app424705;

import android.graphics.drawable.Drawable;

final class IconDeliverCached implements Runnable {

	final IconRequest req;
	final IconLoaderWorker worker;

	IconDeliverCached(IconLoaderWorker worker, IconRequest req) {

		this.req = req;
		this.worker = worker;
	}

	@Override
	public final void run() {

		if (null != req.callback) {
			// Reads the cache again at delivery time, so an icon evicted since it was queued skips
			// the callback.
			final Drawable icon = worker.loader.cache.get(req.resourceId);

			if (null != icon) {
				req.callback.onIconLoaded(icon);
			}
		}
	}
}
