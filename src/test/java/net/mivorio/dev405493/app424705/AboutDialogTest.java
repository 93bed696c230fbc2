/*
 * Checks under Robolectric that one screen's About menu item opens a dialog with fixed app details
 * and three optional views hidden. It also checks that the logo and the banner each open the same
 * developer profile URL.
 */
package net.mivorio.dev405493.app424705;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

    /**
     * This throws if the id is missing from the dialog's layout, because findViewById then returns
     * null.
     */
    private static String text(final AlertDialog dialog, final int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutItemShowsTheAppsVersionBuildAndLinks() {
        final Activity screen = Robolectric.buildActivity(Website251688.class).setup().get();
        // clickMenuItem sends the item through the activity's own menu handling, so the screen's
        // code builds the dialog.
        shadowOf(screen).clickMenuItem(R.id.about);
        // This is the most recently created AlertDialog, which is the one the About item just
        // built.
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio Websites", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 4.5.1", text(dialog, R.id.app_version));
        assertEquals("Developed by sample_dev", text(dialog, R.id.app_developer));
        assertEquals("Build 4.5.1/329", text(dialog, R.id.build_version));
        assertEquals("Copyright © 2015", text(dialog, R.id.copyright));
        assertEquals("Made with Mivorio", text(dialog, R.id.about_mivorio));
        // For this screen these views must be GONE, not just invisible.
        for (int id : new int[] { R.id.about_separator, R.id.custom_text, R.id.analytics_notice }) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }

        for (int id : new int[] { R.id.mivorio_logo, R.id.mivorio_banner }) {
            assertTrue(dialog.findViewById(id).performClick());
            // getNextStartedActivity takes each started intent off the queue, so each click is
            // checked against its own intent.
            final Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("http://developer.example/profiles/sample_dev"), started.getData());
        }
    }
}
