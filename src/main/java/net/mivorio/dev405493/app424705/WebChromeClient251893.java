package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251893's chrome client: answers a page's location request with the screen's setting.
 */
final class WebChromeClient251893 extends WebChromeClient {

	final Website251893 screen;

	WebChromeClient251893(final Website251893 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
