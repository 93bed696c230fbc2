package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website251648's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class Website251648WebClient extends WebViewClient {

	final Website251648 screen;

	Website251648WebClient(final Website251648 screen) {

		this.screen = screen;
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		screen.progressVisible = true;
		screen.showProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.progressVisible = false;
		screen.hideProgress();
	}
}
