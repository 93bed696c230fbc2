/*
 * Hosts a WebView that shows a page from this activity's asset folder, restores saved browsing
 * history, or loads a default URL from string resources. onCreate sets up the action bar, the
 * WebView's chrome, page and download clients and its settings, then picks the first page. The
 * lifecycle callbacks forward to AdDispatcher, pause and resume the WebView, and start or stop
 * cookie syncing. CookieSyncManager.createInstance in onCreate must run before onPause or onResume
 * call getInstance. The back key walks WebView history before leaving the activity, and the
 * refresh menu item reloads the current page.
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

public class Website251772 extends SherlockActivity {

	/**
	 * Shared by all instances and used only in onCreate, to supply the "button_grid" action bar
	 * icon.
	 */
	private static IconFactory resolver = new IconFactory();

	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String methodName) {
		// webView stays null until onCreate assigns it, so an earlier call does nothing.
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException nsme) {
			} catch (IllegalAccessException iae) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * -1 means no theme has been chosen yet. onCreate asks ActionBarHelper.getThemeIndex only
	 * while the value is still -1, and onStart reapplies whatever value it holds.
	 */
	int actionBarTheme = -1;
	private int savedTheme = -1;

	WebView webView;

	boolean pendingFlag = false;
	/**
	 * Read only in onCreateOptionsMenu, to show the progress spinner as soon as the menu is built.
	 */
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;

	private boolean zoomControlsEnabled = true;

	/**
	 * Null until onCreateOptionsMenu runs, and still null if neither menu has a refresh item,
	 * which is why the methods below check it.
	 */
	private MenuItem refreshItem;

	// Whether the requested page stays inside this activity's asset folder: a ".." segment leaves
	// it, with backslashes counted as separators too.
	private static boolean isAssetPage(final String page) {
		// Uri.getPath returns the decoded path, so a percent-encoded ".." is caught too. Appending
		// "/" catches a trailing "..". Example: "/docs/../../x" gives
		// "/android_asset/Website251772/docs/../../x", which contains "/../" and is rejected,
		// while "/docs/index.html" passes.
		final String path = Uri.parse("file:///android_asset/Website251772" + page).getPath();
		return !(path.replace('\\', '/') + "/").contains("/../");
	}

	protected final void showRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	public void onBackPressed() {
		// AdDispatcher is told first, before super's default back handling finishes the activity.
		AdDispatcher.onBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.website251772);

		if (actionBarTheme == -1)
			actionBarTheme = ActionBarHelper.getThemeIndex(this);

		ActionBar ab = getSupportActionBar();
		// getSupportActionBar can return null, for example under a theme without an action bar;
		// setup is then skipped.
		if (ab != null) {
			ActionBarHelper.setupActionBar(ab, false, resolver.getIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, ab, actionBarTheme);
		}

		CookieSyncManager.createInstance(this);
		webView = (WebView) this.findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient251772(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new WebViewClient251772(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only on platform versions above ECLAIR_MR1, hence the guard.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		
		webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled); 
		webView.getSettings().setSupportZoom(zoomControlsEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
		webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

		webView.setDownloadListener(new DownloadListener251772(this));

		// getStringExtra returns null when the extra is absent and replaces this "", so the check
		// below handles both null and empty.
		String navigationPage = "";
		Intent intent = this.getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra("net.mivorio.dev405493.app424705.NAVIGATION_PAGE");
		}

		// A non-empty navigation page from the intent takes priority over saved state, so a
		// recreated activity started with that extra reloads the page instead of restoring its
		// history. A null or "" extra, or one leaving the asset folder, falls through to the next
		// branch.
		if (navigationPage != null && !navigationPage.equals("") && isAssetPage(navigationPage)) {
			String newUrl = "file:///android_asset/Website251772" + navigationPage;
			webView.loadUrl(newUrl);
		} else if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website251772_webview_content));
		}
		
		AdDispatcher.attachAds(this, (LinearLayout) findViewById(R.id.contentLayout), ContentAnimation.NONE);
		AnalyticsHelper.track(this);
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		// Dialog id 0 is the about dialog; any other id goes to the default implementation.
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
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate)
			showRefreshProgress();
		return super.onCreateOptionsMenu(menu);

	}

	protected void onDestroy() {
		AdDispatcher.onDestroy(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		// Back is consumed only while the WebView has history to go back to; otherwise the default
		// key handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			res = true;
		} else {
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		// Stays true for refresh and for anything ActionBarHelper or super handles; it becomes
		// false only when neither does.
		boolean handled = true;
		switch (item.getItemId()) {

		case R.id.refresh:

			if (webView != null) {
				webView.reload();
			}
			break;

		default: {
			if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item))
				handled = false;
		}
		}
		return handled;
	}

	protected void onPause() {
		// Pause runs in the reverse order of onResume: ads first, then the activity, the WebView
		// and finally cookie syncing.
		AdDispatcher.onPause(this);
		super.onPause();
		
		invokeWebViewMethod("onPause");
		
		CookieSyncManager.getInstance().stopSync();

	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		AdDispatcher.onResume(this);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same Bundle that onCreate passes to restoreState
		// when no navigation page is given.
		webView.saveState(outState);
	}

	protected void onStart() {
		super.onStart();

		AdDispatcher.onStart(this);
		
		// Reapplied on every start with the stored index, through the overload without the
		// activity argument.
		ActionBarHelper.applyTheme(getSupportActionBar(), actionBarTheme);
	}

	protected void onStop() {
		super.onStop();

		AdDispatcher.onStop(this);
	}
}
