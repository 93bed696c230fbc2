package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Implements the Runnable used by the worker thread as it loads icons.
 */
final class IconLoaderWorker implements Runnable {

	final IconLoader loader;

	private IconLoaderWorker(final IconLoader loader) {

		this.loader = loader;
	}

	IconLoaderWorker(final IconLoader loader, final byte b) {

		this(loader);
	}

	@Override
	public final void run() {
		// The lock is this worker; the loop runs until the queue is empty.
		synchronized (this) {
			while (loader.queue.size() > 0) {
				final IconRequest req = (IconRequest) loader.queue.remove(0);

				if (null != req) {
					// Both calls are checked because an entry can drop out between them; delivery
					// reads the cache again on the handler thread.
					if (loader.cache.contains(req.resourceId) && null != loader.cache.get(req.resourceId)) {
						loader.handler.post(new IconDeliverCached(this, req));
					} else {
						final Context context = (null != loader.contextRef ? (Context) loader.contextRef.get() : null);
						TypedArray icons = (null != loader.arrayRef ? (TypedArray) loader.arrayRef.get() : null);

						// If the icons array has become null, in this case recovered by the
						// garbage collector, then reload the array.
						if (null == icons && null != context) {
							final Resources res = context.getResources();

							loader.reloadArray(res);
							icons = (null != loader.arrayRef ? (TypedArray) loader.arrayRef.get() : null);
						}

						// Requests with no context, no array or a negative id are dropped, and no
						// callback is made.
						if (null == context || null == icons || null == req || req.resourceId < 0) {
							continue;
						}

						// Ids must be below 16777215 and within the array; e.g. with 40 icons, 39
						// loads and 40 is dropped.
						if (req.resourceId < 16777215) {
							if (req.resourceId >= icons.length()) {
								continue;
							}
						} else {
							continue;
						}

						try {
							final Drawable icon = icons.getDrawable(req.resourceId);

							// Into the cache unless null.
							if (null != icon) {
								// Cached before posting, so a repeat request takes the cached
								// branch.
								loader.cache.put(req.resourceId, icon);
								loader.handler.post(new IconDeliverDrawable(this, req, icon));
							}

						} catch (Resources.NotFoundException nfe) {
							// No changes.
						}
					}
				}
			}
		}
	}
}
