package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251776's chrome client: answers a page's location request with the screen's setting.
 */
final class WebChromeClient251776 extends WebChromeClient {

	final Website251776 screen;

	WebChromeClient251776(final Website251776 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
