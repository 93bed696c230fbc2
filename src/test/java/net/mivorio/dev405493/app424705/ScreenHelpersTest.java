/*
 * Robolectric checks on two pieces shared by the screens: IconFactory resolving a drawable by its
 * resource name against a running screen, and a screen's menu handling when given an id that
 * matches none of its items.
 */
package net.mivorio.dev405493.app424705;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {

    @Test
    public void iconFactoryFindsDrawablesByNameOnly() {
        final Activity screen = Robolectric.buildActivity(Website251643.class).setup().get();
        assertNotNull(new IconFactory().getIcon(screen, "button_grid"));
        assertNull(new IconFactory().getIcon(screen, "no_such_icon"));
    }

    @Test
    public void anUnknownMenuItemIsNotHandled() {
        final Activity screen = Robolectric.buildActivity(Website278780.class).setup().get();
        // 12345 is an arbitrary id expected to match no item, so a false result and no started
        // activity show that the click fell through without navigating anywhere.
        assertFalse(shadowOf(screen).clickMenuItem(12345));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
