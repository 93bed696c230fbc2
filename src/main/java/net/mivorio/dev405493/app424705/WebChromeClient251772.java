package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251772's chrome client: answers a page's location request with the screen's setting.
 */
final class WebChromeClient251772 extends WebChromeClient {

	final Website251772 screen;

	WebChromeClient251772(final Website251772 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
