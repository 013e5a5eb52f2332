// Stand-in for Google Analytics v3's MapBuilder: builds a hit's parameters.
package com.google.analytics.tracking.android;

import java.util.*;

public class MapBuilder {
	private final Map<String, String> map = new TreeMap<>();
	public static MapBuilder createAppView() { return new MapBuilder().put("&t", "appview"); }
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder().put("&t", "event").put("&ec", category).put("&ea", action).put("&el", label)
				.put("&ev", value == null ? null : value.toString());
	}
	/**
	 * Private in this stub, so callers can add no other fields, unlike the Google Analytics
	 * MapBuilder, which has a public set method.
	 */
	private MapBuilder put(String key, String value) {
		if (value != null)
			map.put(key, value);
		return this;
	}
	public Map<String, String> build() { return map; }
}
