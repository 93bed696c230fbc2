package net.mivorio.dev405493.app424705;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Website251776's download listener: hands a download's URL to the viewer for it.
 */
final class DownloadListener251776 implements DownloadListener {

	final Website251776 screen;

	DownloadListener251776(final Website251776 screen) {

		this.screen = screen;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
			final String mimetype, final long contentLength) {
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
