/*
 * Each click builds an intent to view a fixed web address and starts it from the context given at
 * construction.
 */
package net.mivorio.dev405493.app424705;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the Mivorio link that the About dialog shows.
 */
final class MivorioLinkListener implements View.OnClickListener {

    final Context context;

    MivorioLinkListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(final View v) {
        // The system picks the app that views the address.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/profiles/sample_dev")));
    }
}
