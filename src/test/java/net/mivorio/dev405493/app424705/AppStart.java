package net.mivorio.dev405493.app424705;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/**
 * The app's start under Robolectric, its host here: starts the launcher activity, prints what the
 * dashboard lists, taps the first entry and starts the screen that the app asked for, as Android
 * would, then taps that screen's About item. README: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        final MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView grid = (GridView) dashboard.findViewById(R.id.grid);
        final ListAdapter entries = grid.getAdapter();
        System.out.println("Dashboard lists " + entries.getCount() + " screens:");
        for (int i = 0; i < entries.getCount(); i++) {
            System.out.println("  " + ((Map<?, ?>) entries.getItem(i)).get("label"));
        }

        grid.performItemClick(grid.getChildAt(0), 0, entries.getItemId(0));
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        System.out.println("Tapped the first entry; the app started " + started.getComponent().getClassName());

        final ActivityController<?> screen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup();
        final WebView webView = (WebView) screen.get().findViewById(R.id.webView1);
        System.out.println("It shows " + shadowOf(webView).getLastLoadedUrl());
        final ViewGroup content = (ViewGroup) screen.get().findViewById(R.id.contentLayout);
        System.out.println("Below the page: " + ((TextView) content.getChildAt(1)).getText());

        shadowOf(screen.get()).clickMenuItem(R.id.about);
        System.out.println("About opens: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
