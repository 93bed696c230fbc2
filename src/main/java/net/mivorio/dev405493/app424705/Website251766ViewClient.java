package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website251766's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class Website251766ViewClient extends WebViewClient {

	final Website251766 screen;

	Website251766ViewClient(final Website251766 screen) {

		this.screen = screen;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		screen.showProgress = true;
		screen.showLoading();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.showProgress = false;
		screen.hideLoading();
	}
}
