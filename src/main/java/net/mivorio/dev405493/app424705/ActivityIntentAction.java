package net.mivorio.dev405493.app424705;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an intent from an activity when run; AdDispatcher runs it once the interstitial is done.
 */
final class ActivityIntentAction implements Runnable {

	final Activity activity;
	final Intent intent;

	ActivityIntentAction(final Activity activity, final Intent intent) {

		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
