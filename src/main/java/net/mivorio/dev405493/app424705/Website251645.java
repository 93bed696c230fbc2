/*
 * Activity that presents web content in a WebView. The page is one of three: a page from its own
 * asset folder named by an intent extra, the restored history of an earlier instance, or a default
 * address from string resources. onCreate prepares the action bar theme, the WebView settings and
 * its chrome, page and download handlers, then picks what to load. Lifecycle callbacks forward to
 * AdDispatcher and pause or resume the WebView and cookie syncing in step. The refresh item is
 * kept once the menu is built, and the progress methods affect it only from then on.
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

public class Website251645 extends SherlockActivity {
    WebView webView;

    /**
     * -1 stands for no theme chosen yet, so onCreate obtains one from ActionBarHelper. onStart
     * then reuses the stored value on every start.
     */
    int themeIndex = -1;
    private int pendingIndex = -1;
    boolean allowCache = false;
    /**
     * Consulted only when the menu is built. The progress methods are no-ops while refreshItem is
     * null, so this flag is how a load already under way gets its spinner.
     */
    boolean showProgressOnMenu = false;
    /**
     * Read once in onCreate, before loading; later changes do not reach the WebView.
     */
    boolean geolocationEnabled = false;
    /**
     * Controls four settings together in onCreate: zoom controls, zoom support, overview mode and
     * wide viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Null until onCreateOptionsMenu has run.
     */
    private MenuItem refreshItem;

    /**
     * Static, so a single factory serves every instance of this activity.
     */
    private static IconFactory imageLoader = new IconFactory();

    // Calls a no-argument WebView method by name, ignoring it if unavailable
    private void invokeWebViewMethod(String name) {
        Method method;
        if (webView != null) {
            try {
                // Resolving the method by name means a missing method is skipped; an exception
                // thrown by the method itself is swallowed as well.
                method = WebView.class.getMethod(name);
                method.invoke(webView);
                return;
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    // Whether the requested page stays inside this activity's asset folder: a ".." segment leaves
    // it, with backslashes counted as separators too.
    private static boolean isAssetPage(final String page) {
        final String path = Uri.parse("file:///android_asset/Website251645" + page).getPath();
        // Example: page "/p/../q" gives path "/android_asset/Website251645/p/../q", which contains
        // "/../", so the result is false. The trailing slash added here also catches a page ending
        // in "/..".
        return !(path.replace('\\', '/') + "/").contains("/../");
    }

    protected final void showActionProgress() {
        if (refreshItem != null) {
            // Shows an indeterminate spinner in place of the item's icon; hideActionProgress
            // passes null to put the icon back.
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
        // Ads get the back press before the base class processes it and may finish the activity.
        AdDispatcher.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come first, since each findViewById below looks in this layout.
        setContentView(R.layout.website251645);
        if (themeIndex == -1)
            themeIndex = ActionBarHelper.getThemeIndex(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, imageLoader.getIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, themeIndex);
        }

        // Must run before onPause and onResume, whose CookieSyncManager.getInstance calls throw
        // IllegalStateException without it.
        CookieSyncManager.createInstance(this);
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website251645ChromeClient(this, (byte) 0));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Website251645WebClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState is only called on platforms above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website251645DownloadListener(this));

        String navigationParameter = "";
        final Intent intent = getIntent();
        if (intent != null)
            navigationParameter = intent.getStringExtra("net.mivorio.dev405493.app424705.NAVIGATION_PAGE");
        // getStringExtra gives null when the extra is missing; the null check here handles that.
        if (navigationParameter != null && !navigationParameter.equals("") && isAssetPage(navigationParameter)) {
            final String assetPrefix = "file:///android_asset/Website251645";
            final String webviewContent = assetPrefix + navigationParameter;
            webView.loadUrl(webviewContent);
        }
        else {
            // Saved state is only used when no extra, or one leaving the asset folder, is given. A
            // recreated activity keeps the same intent, so a page given by the extra is loaded
            // again rather than restored from history.
            if (savedInstanceState != null)
                webView.restoreState(savedInstanceState);
            else
                webView.loadUrl(getString(R.string.Website251645_webview_content));
        }

        AdDispatcher.attachAds(this, (LinearLayout) findViewById(R.id.contentLayout), ContentAnimation.NONE);
        AnalyticsHelper.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 0: {
                dialog = AboutDialog.createAboutDialog(this);
                break;
            }
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu)
            showActionProgress();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        AdDispatcher.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back goes through the WebView history first; the key reaches default handling only when
        // no history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }
        else
            handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh case returns handled even if webView is null.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.refresh: {
                if (webView != null)
                    webView.reload();
                break;
            }
            default:
                if (!ActionBarHelper.handleMenuItem(this, item))
                    handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // Ads pause ahead of the base class, and onResume reverses this by resuming ads last.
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
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        AdDispatcher.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history into the bundle that onCreate later gives to restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdDispatcher.onStart(this);
        // Reapplies the theme at each start, using the index set in onCreate.
        ActionBarHelper.applyTheme(getSupportActionBar(), themeIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdDispatcher.onStop(this);
    }
}
