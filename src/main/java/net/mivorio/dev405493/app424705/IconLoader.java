package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A simple queued thread-based icon loader. This class holds the request
 * queue, the icon cache and the icon array used by the worker thread.
 */
public final class IconLoader {

    final IconCache cache;
    final ArrayList queue;

    /**
     * Bound to the looper of the constructing thread, so construct on a thread that has one;
     * results are posted back to it.
     */
    final Handler handler = new Handler();
    /**
     * The worker reads the queue, cache, handler and array references from this loader.
     */
    final IconLoaderWorker worker = new IconLoaderWorker(this, (byte) 0);

    Thread workerThread;

    WeakReference contextRef = null;
    WeakReference arrayRef = null;
    private int iconArrayId = 0;

    /**
     * Allocates a new icon loader.
     *
     * @param cacheImpl     The icon cache to use.
     * @param appContext    The application context used to get resources.
     */
    IconLoader(final IconCache cacheImpl, final Context appContext) {

        // Created but not started here.
        this.workerThread = new Thread(worker);
        this.cache = cacheImpl;
        this.queue = new ArrayList();
        this.iconArrayId = R.array.activity_000_icons;

        this.contextRef = new WeakReference(appContext);
        final Resources res = appContext.getResources();

        if (null != res) {
            // Held weakly; the worker reloads the array through reloadArray once it has been
            // collected.
            this.arrayRef = new WeakReference(res.obtainTypedArray(iconArrayId));
        }
    }

    public final void recycleArray() {
        if (null != arrayRef) {
            final TypedArray icons = (TypedArray) arrayRef.get();

            if (null != icons) {
                icons.recycle();
            }
        }
    }

    /**
     * Recycles the old array first, so only one obtained TypedArray is held at a time.
     */
    public final void reloadArray(final Resources res) {
        recycleArray();

        if (null != res) {
            arrayRef = new WeakReference(res.obtainTypedArray(iconArrayId));
        }
    }
}
