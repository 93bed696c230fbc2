/*
 * Runs one set of Robolectric checks against each of seventeen website screens. The parameter list
 * yields one class name per id, and the constructor turns that name into the Activity class and
 * its expected asset start page. Each test builds a fresh screen through start, then uses the
 * small helpers to reach its WebView, its shadow or its window's options menu. Through these it
 * fires callbacks and reads what the screen did.
 */
package net.mivorio.dev405493.app424705;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Every website screen, started as the dashboard starts it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreensTest {

    /**
     * Extra key under which start passes a requested page, when one is given.
     */
    private static final String NAVIGATION_PAGE = "net.mivorio.dev405493.app424705.NAVIGATION_PAGE";

    /**
     * The name pattern "{0}" labels each run with its class name, for example Website251643.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        final List<Object[]> screens = new ArrayList<Object[]>();
        // Each space-separated id becomes one parameter row, so a new screen is covered by adding
        // its id here.
        for (String id : "251643 251644 251645 251646 251648 251685 251686 251687 251688 251689 251766 251769 251772 251774 251776 251893 278780".split(" ")) {
            screens.add(new Object[] { "Website" + id });
        }
        return screens;
    }

    private final String name;
    private final Class<? extends Activity> screenClass;
    private final String startPage;

    public WebsiteScreensTest(final String name) throws ClassNotFoundException {
        this.name = name;
        // Fails the whole parameterized run with ClassNotFoundException if an id has no matching
        // class, and with ClassCastException if that class is not an Activity.
        this.screenClass = Class.forName("net.mivorio.dev405493.app424705." + name).asSubclass(Activity.class);
        this.startPage = "file:///android_asset/" + name + "/index.html";
    }

    private Activity start(final String page) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        // A null page leaves the extra out, which is the plain launch with no requested page.
        if (page != null) {
            intent.putExtra(NAVIGATION_PAGE, page);
        }
        // setup drives the screen through create, start and resume, so its views and options menu
        // exist before a test reads them.
        return Robolectric.buildActivity(screenClass, intent).setup().get();
    }

    private static WebView webView(final Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    /**
     * The options menu that the window built through the screen's onCreateOptionsMenu.
     */
    private static MenuItem refreshItem(final Activity screen) {
        // Calls the window's non-public getPanelState by reflection so the test gets the MenuItem
        // instance the screen actually changes. This depends on that method's signature and on the
        // private field name "menu".
        final Object panel = ReflectionHelpers.callInstanceMethod(screen.getWindow(), "getPanelState",
                ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
        return ((Menu) ReflectionHelpers.getField(panel, "menu")).findItem(R.id.refresh);
    }

    private static ShadowWebView web(final Activity screen) {
        return shadowOf(webView(screen));
    }

    @Test
    public void opensOnItsStartPageOrTheAssetPageItIsGiven() {
        // With no extra, with a page inside the assets, and with a path that climbs out of the
        // screen's folder, the last loaded URL is the start page in every case.
        assertEquals(startPage, web(start(null)).getLastLoadedUrl());
        assertEquals(startPage, web(start("/index.html")).getLastLoadedUrl());
        assertEquals(startPage, web(start("/../x.html")).getLastLoadedUrl());
    }

    @Test
    public void showsTheBannerBelowTheWebView() {
        final LinearLayout content = (LinearLayout) start(null).findViewById(R.id.contentLayout);
        // Exactly two children, with the WebView first, puts the banner below it.
        assertEquals(2, content.getChildCount());
        assertEquals(R.id.webView1, content.getChildAt(0).getId());
    }

    @Test
    public void refreshItemSpinsWhileAPageLoads() {
        final Activity screen = start(null);
        final WebViewClient client = web(screen).getWebViewClient();
        MenuItem refresh = refreshItem(screen);
        assertNull(refresh.getActionView());

        // Calling the client's callbacks directly simulates a page load without any network.
        client.onPageStarted(webView(screen), startPage, null);
        assertNotNull(refresh.getActionView());
        // A menu built while the page loads shows the spinner too.
        screen.invalidateOptionsMenu();
        // The menu rebuild from invalidateOptionsMenu happens only after the main looper is idled.
        // refreshItem is then read again, because the rebuilt menu holds a new item.
        shadowOf(Looper.getMainLooper()).idle();
        refresh = refreshItem(screen);
        assertNotNull(refresh.getActionView());

        client.onPageFinished(webView(screen), startPage);
        // The item from the rebuilt menu must lose its spinner once the page finishes.
        assertNull(refresh.getActionView());
    }

    @Test
    public void refreshReloads() {
        final Activity screen = start(null);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        // One click must produce exactly one reload, not zero and not two.
        assertEquals(1, web(screen).getReloadInvocations());
    }

    @Test
    public void aboutOpensTheAboutDialog() {
        final Activity screen = start(null);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.build_version));
    }

    @Test
    public void homeGoesBackToTheDashboard() {
        final Activity screen = start(null);
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        final Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The CLEAR_TOP bit is tested by mask, so other flags may also be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void downloadGoesToTheViewerForItsUrl() {
        final Activity screen = start(null);
        // The arguments are the URL, user agent, an empty content disposition, the MIME type and a
        // length of 10.
        web(screen).getDownloadListener().onDownloadStart("http://example.com/file.pdf", "agent", "", "application/pdf", 10);
        final Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://example.com/file.pdf"), started.getData());
    }

    @Test
    public void backWalksThePageHistory() {
        final Activity screen = start(null);
        // Giving the shadow back history lets Back go to the previous page. A true result with the
        // screen not finishing shows the key was consumed.
        web(screen).setCanGoBack(true);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(screen).getGoBackInvocations());
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void locationRequestsGetTheScreensAnswer() {
        final Activity screen = start(null);
        // An array lets the anonymous callback record its arguments, because it cannot reassign
        // local variables.
        final Object[] answer = new Object[3];
        web(screen).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://example.com",
                new GeolocationPermissions.Callback() {
                    @Override
                    public void invoke(final String origin, final boolean allow, final boolean retain) {
                        answer[0] = origin;
                        answer[1] = allow;
                        answer[2] = retain;
                    }
                });
        // The origin must come back unchanged, with the permission both denied and not retained.
        assertEquals(Arrays.asList("http://example.com", false, false), Arrays.asList(answer));
    }
}
