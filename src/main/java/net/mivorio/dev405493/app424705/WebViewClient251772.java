package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website251772's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class WebViewClient251772 extends WebViewClient {

	final Website251772 screen;

	WebViewClient251772(final Website251772 screen) {

		this.screen = screen;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		screen.showProgressOnCreate = true;
		screen.showRefreshProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.showProgressOnCreate = false;
		screen.hideRefreshProgress();
	}
}
