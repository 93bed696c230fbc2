/*
 * Stores icons as bitmaps in a Picasso LruCache keyed by the decimal string of the locator.
 * Drawables are turned into bitmaps on put and wrapped back into BitmapDrawables on get. The
 * context is held weakly and is needed only on get, to supply the resources.
 */
package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

/**
 * An implementation of IconCache that uses LruCache internally. It is created
 * with a context, from which it gets resources and the cache gets its size.
 */
public final class LruIconCache implements IconCache {

    private final LruCache cache;
    private WeakReference contextRef = null;

    public LruIconCache(final Context context) {
        this.cache = new LruCache(context);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public final Drawable get(final int locator) {
        // Locator 42 uses the key "42"; the same conversion is used in put and contains, so all
        // three methods agree on keys.
        final Bitmap icon = cache.get(Integer.toString(locator));
        final Context context = null != contextRef ? (Context) contextRef.get() : null;
        final Resources res = null != context ? context.getResources() : null;

        // Returns null when the bitmap is not cached or the context has been collected; otherwise
        // it returns a new BitmapDrawable around the cached bitmap on each call.
        return (null != icon && null != res) ? (new BitmapDrawable(res, icon)) : null;
    }

    @Override
    public final void put(final int locator, final Drawable dIcon) {
        final Bitmap icon;

        // dIcon must not be null: a null value fails the instanceof test and then throws at
        // getIntrinsicWidth.
        if (dIcon instanceof BitmapDrawable) {
            final BitmapDrawable bDrawable = (BitmapDrawable) dIcon;
            icon = bDrawable.getBitmap();
        } else {
            // Non-bitmap drawables are rendered at their intrinsic size, falling back to 1 pixel
            // per side when that size is 0 or less. For example, a ColorDrawable reports -1 and
            // becomes a 1x1 bitmap.
            final int width = (dIcon.getIntrinsicWidth() > 0 ? dIcon.getIntrinsicWidth() : 1);
            final int height = (dIcon.getIntrinsicHeight() > 0 ? dIcon.getIntrinsicHeight() : 1);
            icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(icon);
            dIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            dIcon.draw(canvas);
        }

        if (null != icon) {
            cache.set(Integer.toString(locator), icon);
        }
    }

    @Override
    public final boolean contains(final int locator) {
		// Uses an LRU get, which also marks the entry as recently used.
		return cache.get(Integer.toString(locator)) != null;
    }
}
