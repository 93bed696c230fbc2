package net.mivorio.dev405493.app424705;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Website251686's chrome client: answers a page's location request with the screen's setting.
 */
final class Website251686ChromeClient extends WebChromeClient {

	final Website251686 screen;

	Website251686ChromeClient(final Website251686 screen) {

		this.screen = screen;
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		callback.invoke(origin, screen.geolocationEnabled, false);
	}
}
