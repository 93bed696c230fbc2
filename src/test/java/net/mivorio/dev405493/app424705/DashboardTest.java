/*
 * Checks the dashboard under Robolectric: its grid of 17 screens, the background icon loader and
 * its cache, what a tap starts, and how ActivityLauncher treats unknown and non-activity class
 * names. Icons are loaded on a worker thread that posts results to the main looper. Tests
 * therefore join the worker and then idle the looper before they read any drawable.
 */
package net.mivorio.dev405493.app424705;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Each test builds its own dashboard, and the grid is looked up from it when the test instance
     * is constructed.
     */
    private final MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GridView grid = (GridView) dashboard.findViewById(R.id.grid);

    /**
     * Waits for the icon worker, then delivers what it posted to the main thread.
     */
    private void finishLoading() throws InterruptedException {
        // join gives up after 10 s without failing, so a stuck worker shows up as a later failed
        // assertion.
        dashboard.loader.workerThread.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Not an activity: ActivityLauncher calls its runIntent methods.
     */
    public static final class Runner {
        /**
         * The list is static so the test can read calls made on a Runner instance it never holds,
         * and it is cleared before use.
         */
        static final List<Activity> calls = new ArrayList<Activity>();

        public void runIntent(final Activity activity) {
            calls.add(activity);
        }
    }

    @Test
    public void listsTheScreensWithTheirIcons() throws InterruptedException {
        // The count is 17 entries, so valid ids run from 0 to 16, as the out-of-range test below
        // relies on.
        assertEquals(17, grid.getAdapter().getCount());
        finishLoading();
        assertEquals(17, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }
        // The first entry in the grid is labelled Website251643.
        assertEquals("Website251643", ((TextView) grid.getChildAt(0).findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void aSecondRequestIsServedFromTheCache() throws InterruptedException {
        finishLoading();
        // Without a context the worker can't load from the array, so only the cache can answer.
        dashboard.loader.contextRef = null;
        final ImageView view = new ImageView(dashboard);
        // Id 5 was already loaded at startup, so with no context only the cache can supply the
        // BitmapDrawable.
        dashboard.setViewValue(view, 5, "5");
        finishLoading();
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aTapOpensThatScreen() {
        // Tapping position 2 must start Website251645 with CLEAR_TOP set, which is checked by
        // masking the flags.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website251645.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theWorkerDropsIdsOutsideTheArray() {
        final IconLoader loader = new IconLoader(new LruIconCache(dashboard), dashboard);
        final List<Drawable> delivered = new ArrayList<Drawable>();
        // -1 is below the range and 17 is one past the last index of the 17 entries, so only 16
        // loads. That gives one delivery, and 16 ends up in the cache.
        for (int id : new int[] { -1, 17, 16 }) {
            final IconRequest request = new IconRequest(loader, (byte) 0);
            request.resourceId = id;
            request.callback = delivered::add;
            loader.queue.add(request);
        }
        // run is called on the test thread, so the queue is drained synchronously, while the
        // posted callbacks still need the looper idled.
        loader.worker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        assertTrue(loader.cache.contains(16));
    }

    @Test
    public void aViewTaggedForAnotherIconIsLeftAlone() {
        final ImageView view = new ImageView(dashboard);
        // The tag says this view now wants icon 4, so a late result for icon 3 must leave both the
        // drawable and the tag unchanged.
        view.setTag(4);
        new SoftImageTarget(view, 3).onIconLoaded(new ColorDrawable(Color.RED));
        assertNull(view.getDrawable());
        assertEquals(4, view.getTag());
    }

    @Test
    public void theCacheTurnsOtherDrawablesIntoBitmaps() {
        final LruIconCache cache = new LruIconCache(dashboard);
        cache.put(7, new ColorDrawable(Color.RED));
        assertTrue(cache.contains(7));
        // A ColorDrawable has no size of its own, and the cache stores it as a bitmap 1 pixel
        // wide.
        assertEquals(1, ((BitmapDrawable) cache.get(7)).getBitmap().getWidth());
    }

    @Test
    public void theLauncherStartsNothingForAnUnknownClassAndRunsOtherClasses() {
        // An unknown class name starts nothing and throws nothing.
        ActivityLauncher.launchActivity(dashboard, "NoSuchScreen", "NoSuchScreen");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        Runner.calls.clear();
        // The nested class is named relative to the package. Because it is not an activity, its
        // runIntent gets the calling activity and no intent is started.
        ActivityLauncher.launchActivity(dashboard, "DashboardTest$Runner", "Runner");
        assertEquals(1, Runner.calls.size());
        assertSame(dashboard, Runner.calls.get(0));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
