package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251766's chrome client: answers a page's location request with the screen's setting.
 */
final class Website251766ChromeClient extends WebChromeClient {

	final Website251766 screen;

	Website251766ChromeClient(final Website251766 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
