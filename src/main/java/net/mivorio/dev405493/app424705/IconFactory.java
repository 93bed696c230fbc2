package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Finds the app's drawables by name.
 */
final class IconFactory {

    /**
     * The drawable resource of that name in the app's package, or null where there is none.
     */
    Drawable getIcon(final Context context, final String name) {
        final Resources res = context.getResources();
        final int id = res.getIdentifier(name, "drawable", context.getPackageName());

        return 0 != id ? res.getDrawable(id) : null;
    }
}
