// Stand-in for Google Analytics v3's Tracker: logs each hit.
package com.google.analytics.tracking.android;

import android.util.Log;
import java.util.*;

public class Tracker {
	private final Map<String, String> fields = new TreeMap<>();
	public void set(String key, String value) { fields.put(key, value); }
	public void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<>(fields);
		hit.putAll(params);
		// Only logs the merged hit, whereas the library's Tracker queues it for dispatch to Google
		// Analytics.
		Log.i("Analytics", hit.toString());
	}
}
