/*
 * Shows one set of web pages inside a single themed activity that has an action bar, ad hooks and
 * analytics. onCreate builds the WebView and attaches its chrome, view and download handlers. It
 * then picks the first page from an intent extra, from saved state or from a string resource. The
 * lifecycle callbacks pass each stage to AdDispatcher, and pause or resume the WebView and cookie
 * syncing with it. The options menu adds a refresh item whose action view also serves as a loading
 * spinner through showLoading and hideLoading.
 */
package net.mivorio.dev405493.app424705;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website251689 extends SherlockActivity {

    /**
     * Shared by every instance of this activity; onCreate asks it for the action bar icon.
     */
    private static IconFactory iconFactory = new IconFactory();
    /**
     * -1 means no theme has been chosen yet; onCreate fills it from ActionBarHelper, and onStart
     * applies it again on each start.
     */
    int themeId = -1;
    private int pendingTheme = -1;
    boolean debugMode = false;
    /**
     * When true at the time the menu is created, the refresh item starts out showing the spinner.
     */
    boolean showProgress = false;
    /**
     * Read only once, in onCreate, so it must be set before the WebView is configured.
     */
    boolean geolocationEnabled = false;
    /**
     * Drives four WebView settings together in onCreate: zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;




    WebView webView;
    /**
     * Null until onCreateOptionsMenu runs, so showLoading and hideLoading do nothing before the
     * menu exists.
     */
    private MenuItem refreshItem;

    /**
     * Calls a public no-argument WebView method by its name through reflection, so this compiles
     * and runs even where the platform lacks that method. A missing method, an access failure or
     * an exception thrown inside the call is dropped, and nothing happens.
     */
    private void invokeWebViewMethod(String name){
        if (webView != null){
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }


    }

    // Whether the requested page stays inside this activity's asset folder: a ".." segment leaves
    // it, with backslashes counted as separators too.
    private static boolean isAssetPage(final String page) {
        // getPath returns the decoded path, so percent-escaped dots are checked as dots. The
        // appended slash catches a trailing "..": for page "/a/.." the string becomes
        // "/android_asset/Website251689/a/../", which contains "/../", so the page is rejected.
        final String path = Uri.parse("file:///android_asset/Website251689" + page).getPath();
        return !(path.replace('\\', '/') + "/").contains("/../");
    }

    protected final void showLoading() {
        // Replaces the refresh icon with the progress layout; hideLoading brings the icon back by
        // clearing the action view.
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);


    }

    protected final void hideLoading() {
        if (refreshItem != null)
            refreshItem.setActionView(null);


    }


    @Override
    public void onBackPressed() {
        // Ads are told of the back press before the default handling, which may finish the
        // activity.
        AdDispatcher.onBackPressed(this);
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.website251689);

        if (themeId == -1) {
            themeId = ActionBarHelper.getThemeIndex(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, iconFactory.getIcon(this,"button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, themeId);
        }

        // Must run before onResume and onPause call CookieSyncManager.getInstance, which needs an
        // instance created first.
        CookieSyncManager.createInstance(this);
														
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website251689ChromeClient(this));

        if (geolocationEnabled) {
             webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website251689ViewClient(this));

        // Script, window opening, database and DOM storage are on for every page this WebView
        // shows; databases are stored under the app's private data folder.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // The plugin state is set only on platform levels above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Website251689DownloadHandler(this));

        String initialPage = "";
        Intent i = getIntent();
        if (i != null) {
            // getStringExtra returns null when the extra is absent, and the check below treats
            // null the same as an empty page.
            initialPage = i.getStringExtra("net.mivorio.dev405493.app424705.NAVIGATION_PAGE");
        }


        // An explicit page wins over saved history, unless it leaves the asset folder. The string
        // resource URL loads only on a fresh start.
        if (initialPage == null || initialPage.equals("") || !isAssetPage(initialPage)) {

            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website251689_webview_content));
            }
        } else {
            String url = "file:///android_asset/Website251689" + initialPage;
            webView.loadUrl(url);
        }

        AdDispatcher.attachAds(this, (LinearLayout)findViewById(R.id.contentLayout), ContentAnimation.NONE);
        AnalyticsHelper.track(this);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Dialog id 0 builds the about dialog; any other id goes to the default handling.
        case 0:
            dialog = AboutDialog.createAboutDialog(this);
            break;

        default:
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Keeps the refresh item for showLoading and hideLoading; both menu resources are inflated
        // into the same menu.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress) {
            showLoading();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        AdDispatcher.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. It falls to the default handling, which
        // can end the activity, only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result;
        switch (item.getItemId()) {
            // The reload is skipped if the WebView does not exist yet, but the item still counts
            // as handled.
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                result = true;
                break;
            default:
                // Other items go to ActionBarHelper first; the result is true when it handles
                // them, otherwise the superclass decides.
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    result = super.onOptionsItemSelected(item);
                } else {
                    result = true;
                }
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Ads pause before the superclass does; the WebView and cookie sync stop afterwards, the
        // reverse of the order in onResume.
        AdDispatcher.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        // The superclass runs first, then the WebView and cookie syncing resume, and ads come
        // last.
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdDispatcher.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate only when no navigation page extra inside the asset folder is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdDispatcher.onStart(this);
        // Applies the theme again each time the activity becomes visible, using the index chosen
        // in onCreate.
        ActionBarHelper.applyTheme(getSupportActionBar(), themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdDispatcher.onStop(this);
    }

}
