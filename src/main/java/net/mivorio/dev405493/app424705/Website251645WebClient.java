package net.mivorio.dev405493.app424705;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Website251645's page client: the Refresh item spins while a page loads. The flag lets a menu built
 * later show the spinner.
 */
final class Website251645WebClient extends WebViewClient {

	final Website251645 screen;

	private Website251645WebClient(final Website251645 screen) {

		this.screen = screen;
	}

	/**
	 * Package-visible way into the private constructor; the byte value is ignored.
	 */
	Website251645WebClient(final Website251645 screen, final byte b) {

		this(screen);
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		screen.showProgressOnMenu = true;
		screen.showActionProgress();
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		screen.showProgressOnMenu = false;
		screen.hideActionProgress();
	}
}
