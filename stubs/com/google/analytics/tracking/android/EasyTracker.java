// Stand-in for Google Analytics v3's EasyTracker: the app's one tracker.
package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * The context is ignored in this stub, whereas the library's EasyTracker reads its settings from
 * the app's resources through it.
 */
public class EasyTracker extends Tracker {
	private static final EasyTracker INSTANCE = new EasyTracker();
	public static EasyTracker getInstance(Context context) { return INSTANCE; }
}
