/*
 * Hosts one embedded web page screen. onCreate inflates the layout, styles the action bar and
 * configures the WebView with its chrome, page and download handlers. It then loads one of three
 * things: a requested page from the Website251685 asset folder, the history saved in the state
 * bundle, or a default URL from a string resource. The other lifecycle callbacks forward to
 * AdDispatcher and pause or resume the WebView and cookie syncing along with the activity. The
 * back key steps through the page history before leaving the screen. The refresh item reloads the
 * page, and showProgress and hideProgress swap that item for a progress layout and back.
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

public class Website251685 extends SherlockActivity {
	
	/**
	 * One instance is shared by every activity instance. It is created in the static initializer
	 * and used in onCreate to fetch the action bar icon.
	 */
	private static IconFactory iconProvider;
	
	/**
	 * Assigned in onCreate from the layout. onKeyDown and onSaveInstanceState use it without a
	 * null check, so they rely on onCreate having run first.
	 */
	WebView webView;
	/**
	 * -1 marks the theme as not chosen yet, and onCreate then asks ActionBarHelper for it. onStart
	 * reapplies the same value each time.
	 */
	int actionBarMode;
	
	private int unusedCounter;
	boolean unusedFlag;
	/**
	 * Read when the options menu is built, so a progress state set before the menu exists is still
	 * shown once it does.
	 */
	boolean progressVisible;
	boolean geolocationEnabled;
	/**
	 * True after construction, and drives all four zoom and viewport settings in onCreate
	 * together.
	 */
	private boolean zoomEnabled;
	
	/**
	 * Null until onCreateOptionsMenu runs, which is why both progress methods check it before use.
	 */
	private MenuItem refreshItem;	
	
	static {
		iconProvider = new IconFactory();
	}
	
	public Website251685() {
		this.actionBarMode = -1;
		this.unusedCounter = -1;
		this.unusedFlag = false;
		this.progressVisible = false;
		this.geolocationEnabled = false;
		this.zoomEnabled = true;
	}
	
	// Calls a no-argument WebView method by name, if this platform version has it
	private void invokeWebViewMethod(String methodName)
    {
        if (this.webView != null) {
            try
            {
                // The method is looked up by reflection so the call still runs on platform
                // versions whose WebView lacks it. A missing method, an access error or an
                // exception thrown inside the method is caught and ignored.
                Method meth = WebView.class.getMethod(methodName);
                meth.invoke(this.webView);
            }
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException err)
            {
            }
        }
    }
	
	// Whether the requested page path stays inside this activity's asset folder
	private static boolean isAssetPage(String page)
    {
        // The page is appended to the asset folder prefix and parsed as a URI, and getPath decodes
        // percent escapes, so an encoded dot pair is checked in plain form. For example,
        // "/docs/a.html" gives "/android_asset/Website251685/docs/a.html", which has no ".."
        // segment, so the result is true.
        String assetPath = Uri.parse("file:///android_asset/Website251685" + page).getPath();
        if (assetPath == null) {
            return false;
        }
        // Backslashes become slashes first so either separator splits segments. "/../x.html"
        // yields a ".." segment and returns false, while a name that merely contains dots, like
        // "a..b", passes.
        for (String segment : assetPath.replace('\\', '/').split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }
	
	protected final void showProgress() {
		// Does nothing before the menu exists; onCreateOptionsMenu shows progress later if
		// progressVisible is set.
		if (this.refreshItem != null) {
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (this.refreshItem != null) {
			// Clearing the action view brings back the item's normal button.
			this.refreshItem.setActionView(null);
		}
	}
	
// Overrides

	@Override
    public void onBackPressed()
    {
        // Ad handling runs before the superclass handles the back press.
        AdDispatcher.onBackPressed(this);
        super.onBackPressed();
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website251685);

        // Only fills in the theme when nothing has set it yet, so a value assigned before onCreate
        // is kept.
        if (this.actionBarMode == -1) {
			this.actionBarMode = ActionBarHelper.getThemeIndex(this);
		}

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setupActionBar(actionBar, false, iconProvider.getIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, this.actionBarMode);
        }

        // Must run before onPause and onResume, which call CookieSyncManager.getInstance and would
        // fail without an instance.
        CookieSyncManager.createInstance(this);
        this.webView = (WebView)findViewById(R.id.webView1);
        
        this.webView.setWebChromeClient(new Website251685ChromeClient(this));
        
        // Geolocation is switched on only when the flag is true; it is false after construction.
        if (this.geolocationEnabled) {
        	this.webView.getSettings().setGeolocationEnabled(true);
        }
        
        this.webView.setWebViewClient(new Website251685WebClient(this));

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        
        this.webView.getSettings().setDatabaseEnabled(true);
        // Database storage is placed under the app's private data folder, built from the package
        // name.
        String path = "/data/data/" + getPackageName() + "/databases/";
        this.webView.getSettings().setDatabasePath(path);
        this.webView.getSettings().setDomStorageEnabled(true);
        
        // setPluginState exists only from API level 8, one above ECLAIR_MR1, so older devices skip
        // it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
        
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);

        this.webView.setDownloadListener(new Website251685DownloadListener(this));

        // getStringExtra returns null when the extra is absent, so the value below may be null
        // rather than empty.
        String requestedPage = "";
        Intent intent = getIntent();
        if (intent != null) {
        	requestedPage = intent.getStringExtra("net.mivorio.dev405493.app424705.NAVIGATION_PAGE");
        }
        // A non-empty requested page that passes isAssetPage wins, even over saved state.
        // Otherwise saved history is restored after a recreation, and otherwise the default URL is
        // loaded. A rejected page such as "/../x" falls through to the other two branches.
        if ((requestedPage != null) && (!requestedPage.equals("")) && (isAssetPage(requestedPage)))
        {
            String url = "file:///android_asset/Website251685" + requestedPage;
            this.webView.loadUrl(url);
        }
        else if (savedInstanceState != null) {
        	this.webView.restoreState(savedInstanceState);
        }
        else {
        	this.webView.loadUrl(getString(R.string.Website251685_webview_content));
        }

        LinearLayout container = (LinearLayout)findViewById(R.id.contentLayout);
        AdDispatcher.attachAds(this, container, ContentAnimation.NONE);
        AnalyticsHelper.track(this);
    }

	@Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
            // Id 0 builds the about dialog. Any other id goes to the superclass, which returns
            // null for ids it does not know.
            case 0:
                dialog = AboutDialog.createAboutDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater menuInflater = getSupportMenuInflater();
        // Both menu resources are inflated into the same menu, WebView items first, then the
        // shared defaults.
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);
        
        // Kept so showProgress and hideProgress can change this item later.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.progressVisible) {
        	showProgress();
        }
        
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    protected void onDestroy()
    {
        AdDispatcher.onDestroy(this);
        super.onDestroy();
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// Back goes through the page history first and consumes the key. Only when there is
		// nothing to go back to does the superclass handle it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack()))
        {
        	this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        boolean result = true;
		switch (menuItem.getItemId())
        {
            // Refresh is reported as handled even when there is no WebView to reload.
            case R.id.refresh:
                if (this.webView != null) {
                	this.webView.reload();
                }
                break;
            default:
                // Other items go to ActionBarHelper first and reach the superclass only if it
                // declines. False is returned only when neither handles the item.
                if ((ActionBarHelper.handleMenuItem(this, menuItem)) || (super.onOptionsItemSelected(menuItem))) {
                	result = true;
                } else {
                	result = false;
                }
                break;
        }
		return result;
	}
    
	@Override
    protected void onPause()
    {
        // Ads pause before the superclass, the reverse of onResume, where they resume last.
        AdDispatcher.onPause(this);
        super.onPause();
        // The page is paused through reflection, then cookie syncing stops; onResume restarts
        // both.
        invokeWebViewMethod("onPause");
        
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }
	
	@Override
    protected void onResume()
    {
        super.onResume();
        invokeWebViewMethod("onResume");
        
        CookieSyncManager.getInstance().startSync();
        
        AdDispatcher.onResume(this);
    }
	
	@Override
    protected void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// The WebView history goes into the bundle after the superclass state; onCreate restores it
    	// when no asset page is requested.
    	this.webView.saveState(outState);
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();

        AdDispatcher.onStart(this);

        // Reapplies the stored theme index each time the activity starts, using the two-argument
        // form of applyTheme.
        ActionBarHelper.applyTheme(getSupportActionBar(), this.actionBarMode);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        // The ad callback follows the superclass here, as it does in onStart.
        AdDispatcher.onStop(this);
    }
}
