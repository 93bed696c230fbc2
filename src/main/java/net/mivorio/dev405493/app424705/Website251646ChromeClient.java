/*
 * Reads the Website251646 screen's geolocationEnabled flag anew at each prompt, so changing that
 * flag affects the next request.
 */
package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251646's chrome client: answers a page's location request with the screen's setting.
 */
final class Website251646ChromeClient extends WebChromeClient {

	final Website251646 screen;

	private Website251646ChromeClient(final Website251646 screen) {

		this.screen = screen;
	}

	Website251646ChromeClient(final Website251646 screen, final byte b) {

		this(screen);
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// False means the WebView keeps no record of the answer, so the same origin is asked again
		// next time.
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
