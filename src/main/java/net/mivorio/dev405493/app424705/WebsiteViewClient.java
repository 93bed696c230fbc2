package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website278780's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class WebsiteViewClient extends WebViewClient {

	final Website278780 screen;

	WebsiteViewClient(final Website278780 screen) {

		this.screen = screen;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		screen.progressVisible = true;
		screen.showActionProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.progressVisible = false;
		screen.hideActionProgress();
	}
}
