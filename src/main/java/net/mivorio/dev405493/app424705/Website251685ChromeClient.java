package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251685's chrome client: answers a page's location request with the screen's setting.
 */
final class Website251685ChromeClient extends WebChromeClient {

	final Website251685 screen;

	Website251685ChromeClient(final Website251685 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
