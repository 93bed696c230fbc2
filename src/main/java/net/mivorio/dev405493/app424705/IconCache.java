package net.mivorio.dev405493.app424705;

import android.graphics.drawable.Drawable;

/**
 * Interface for classes which can act as an icon cache for the icon loader
 * class. Responsible for retrieving and storing icons by their index.
 */
public interface IconCache {

    Drawable get(final int locator);

    void put(final int locator, final Drawable icon);

    /**
     * A true result doesn't promise a non-null get, so callers check both.
     */
    boolean contains(final int locator);
}
