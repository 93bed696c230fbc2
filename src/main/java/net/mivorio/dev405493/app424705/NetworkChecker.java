package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkChecker {

	/**
	 * True when the active network is connected; false with no active network.
	 */
	static boolean isConnected(final Context context) {
		final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = (null != manager ? manager.getActiveNetworkInfo() : null);

		return null != info && info.isConnected();
	}
}
