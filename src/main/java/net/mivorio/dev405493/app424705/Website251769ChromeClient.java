package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251769's chrome client: answers a page's location request with the screen's setting.
 */
final class Website251769ChromeClient extends WebChromeClient {

	final Website251769 screen;

	Website251769ChromeClient(final Website251769 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
