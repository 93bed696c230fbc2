/*
 * Passes each download a page starts to an app that can view its URL, using the owning screen to
 * start an ACTION_VIEW intent.
 */
package net.mivorio.dev405493.app424705;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Website251689's download listener: hands a download's URL to the viewer for it.
 */
final class Website251689DownloadHandler implements DownloadListener {

	final Website251689 screen;

	Website251689DownloadHandler(final Website251689 screen) {

		this.screen = screen;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		// Only the URL goes into the intent, with no type, so the viewer is chosen from the URL
		// and the other arguments are ignored.
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
