package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' action bar: its theme colour, home icon and the items every screen shares.
 */
final class ActionBarHelper {

    /**
     * The app's action bar theme, an index into the colour array action_bar_colors.
     */
    static int getThemeIndex(final Activity activity) {
        return activity.getResources().getInteger(R.integer.action_bar_theme);
    }

    /**
     * The home icon can always be tapped; it shows the given icon when there is one.
     */
    static void setupActionBar(final ActionBar bar, final boolean homeAsUp, final Drawable icon) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
        bar.setHomeButtonEnabled(true);
        if (null != icon) {
            bar.setIcon(icon);
        }
    }

    static void applyTheme(final Activity activity, final ActionBar bar, final int index) {
        applyTheme(bar, index);
    }

    /**
     * The bar's background becomes colour number index of action_bar_colors.
     */
    static void applyTheme(final ActionBar bar, final int index) {
        final TypedArray colors = bar.getThemedContext().getResources().obtainTypedArray(R.array.action_bar_colors);
        bar.setBackgroundDrawable(new ColorDrawable(colors.getColor(index, Color.BLACK)));
        colors.recycle();
    }

    /**
     * Home goes back to the dashboard and About opens dialog 0.
     *
     * @return False for any other item, which the caller handles.
     */
    static boolean handleMenuItem(final Activity activity, final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                final Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityLauncher.startIntent(activity, intent);
                return true;
            }
            case R.id.about:
                activity.showDialog(0);
                return true;
            default:
                return false;
        }
    }
}
