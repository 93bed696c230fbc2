package net.mivorio.dev405493.app424705;

import android.content.Context;

/**
 * Interface to describe an object that can provide names of activity classes
 * given the application context.
 */
public interface ClassNameProvider {

    /**
     * Implementations get the application context to look the names up.
     */
    String[] getClassNamesArray(final Context appContext);
}
