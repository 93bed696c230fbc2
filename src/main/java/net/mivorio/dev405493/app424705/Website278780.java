/*
 * Shows a web page inside an action-bar activity. onCreate configures the WebView and its clients,
 * then loads a requested asset page, the restored history or the configured start URL. Lifecycle
 * callbacks are forwarded to AdDispatcher, the WebView is paused and resumed by reflection, and
 * cookie syncing is switched on and off. The refresh item doubles as a progress spinner, and
 * progressVisible lets a spinner requested before the menu exists appear once it is created.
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
import java.lang.reflect.Method;

public class Website278780 extends SherlockActivity {
    /**
     * Static, so every instance shares one IconFactory; it supplies the action bar icon.
     */
    private static IconFactory resourceHelper = new IconFactory();
    WebView webView;
    /**
     * -1 means no theme index has been chosen yet; onCreate fills it in and onStart reapplies it.
     */
    int actionBarStyle = -1;

    /**
     * Stays null until onCreateOptionsMenu runs, so the progress methods do nothing before then.
     */
    private MenuItem refreshItem;
    private int savedIndex = -1;
    boolean autoReloadEnabled = false;
    boolean progressVisible = false;
    /**
     * Read only in onCreate, so it must be set before onCreate to have any effect.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag drives zoom controls, zoom support, overview mode and wide viewport together.
     */
    private boolean zoomControlsEnabled = true;

    // Calls a no-argument WebView method by name, ignoring it when unavailable
    private void callWebViewMethod(String methodName) {
        // Does nothing while webView is still null. Failures from a missing method, an
        // inaccessible one or one that throws are all caught, so none of them escapes a lifecycle
        // callback.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException ex) {

            } catch (IllegalAccessException ex) {

            } catch (InvocationTargetException ex) {

            }
        }
    }

    // Whether the requested page stays inside this activity's asset folder: a ".." segment leaves
    // it, with backslashes counted as separators too.
    private static boolean isAssetPage(final String page) {
        // getPath returns the decoded path, so a percent-encoded dot-dot is caught as well. For
        // example, "\..\x" becomes "/../x" and is rejected.
        final String path = Uri.parse("file:///android_asset/Website278780" + page).getPath();
        // The appended "/" also catches a trailing segment: "/a/.." becomes "/a/../", which
        // matches.
        return !(path.replace('\\', '/') + "/").contains("/../");
    }

    protected final void showActionProgress() {
        if (refreshItem != null) {
            // The indeterminate progress layout replaces the refresh icon; setting a null action
            // view restores the icon.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        AdDispatcher.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.website278780);

        // The theme index is looked up only if nothing has set it already.
        if (actionBarStyle == -1)
            actionBarStyle = ActionBarHelper.getThemeIndex(this);

        ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                ActionBarHelper.setupActionBar(actionBar, false, resourceHelper.getIcon(this, "button_grid"));
                ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
            }

        // The sync manager must exist before onPause and onResume call getInstance on it.
        CookieSyncManager.createInstance(this);

        webView = ((WebView) this.findViewById(R.id.webView1));
        webView.setWebChromeClient(new WebsiteChromeClient(this));

        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new WebsiteViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path points into this app's own data directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState is called only above ECLAIR_MR1, because earlier API levels lack it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);

        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

        webView.setDownloadListener(new WebsiteDownloadListener(this));

        String page = "";
        Intent intent = getIntent();
        if (intent != null)
            page = intent.getStringExtra("net.mivorio.dev405493.app424705.NAVIGATION_PAGE");
        if (page != null && !page.equals("") && isAssetPage(page)) {
            String url = "file:///android_asset/Website278780" + page;
            webView.loadUrl(url);
        } else {
            // Saved state is used only when no page, or one leaving the asset folder, was requested.
            // Otherwise the configured start URL loads.
            if (savedInstanceState != null) {
                // restoreState brings back the history that onSaveInstanceState stored in this
                // bundle.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website278780_webview_content));
            }
        }

        LinearLayout mainLayout = ((LinearLayout) findViewById(R.id.contentLayout));
        AdDispatcher.attachAds(this, mainLayout, ContentAnimation.NONE);

        AnalyticsHelper.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 0:
                // Dialog id 0 is the about dialog; any other id falls back to the default
                // handling.
                dialog = AboutDialog.createAboutDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        // The item is rebound each time the menu is built, and a pending progress state is applied
        // right away.
        refreshItem = menu.findItem(R.id.refresh);
        if (progressVisible) {
            showActionProgress();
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
        boolean handled = false;
        // Returning true skips the default back handling, so onBackPressed and its ad call run
        // only once the WebView has no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                // Refresh counts as handled even when there is no WebView to reload.
                handled = true;
                break;
            default:
                // ActionBarHelper gets the first chance at every other item; only the items it
                // declines reach the superclass.
                if( !ActionBarHelper.handleMenuItem(this, item))
                    handled = super.onOptionsItemSelected(item);
                else
                    handled = true;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        AdDispatcher.onPause(this);
        super.onPause();
        callWebViewMethod("onPause");
        // Cookie syncing stops while the activity is paused, and onResume starts it again.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdDispatcher.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // WebView history is written into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdDispatcher.onStart(this);

        ActionBar actionBar = this.getSupportActionBar();
        // The theme is reapplied on every start, using the index chosen in onCreate.
        ActionBarHelper.applyTheme(actionBar, this.actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdDispatcher.onStop(this);
    }
}
