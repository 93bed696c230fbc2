package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website278780's chrome client: answers a page's location request with the screen's setting.
 */
final class WebsiteChromeClient extends WebChromeClient {

	final Website278780 screen;

	WebsiteChromeClient(final Website278780 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
