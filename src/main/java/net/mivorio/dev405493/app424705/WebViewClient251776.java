package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website251776's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class WebViewClient251776 extends WebViewClient {

	final Website251776 screen;

	WebViewClient251776(final Website251776 screen) {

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
