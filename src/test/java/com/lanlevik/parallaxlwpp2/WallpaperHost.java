/*
 * Runs one scripted session against the service and prints everything to standard output. The
 * service becomes the current wallpaper and gets a visible engine. It then has its scene changed
 * and receives a drag and a double tap. Finally it opens the settings activity that the tap
 * started and lists each preference's title with its stored value.
 */
package com.lanlevik.parallaxlwpp2;

import static com.lanlevik.parallaxlwpp2.SuperParallaxLWPPTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

// The start: plays Android's part; prints what Unity, analytics and the settings get.
@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		setCurrentWallpaper();
		var service = Robolectric.setupService(SuperParallaxLWPP.class);
		var engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		// This is set as in the tests, because Robolectric never marks the engine visible itself.
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);
		service.getSharedPreferences(SuperParallaxLWPP.SHARED_PREFS_NAME, 0).edit().putString("scene", "Space").commit();
		touch(engine, 0, 300, 0, 20, 200, 2);
		doubleTap(engine);
		PreferenceScreen screen = Robolectric.buildActivity(SuperParallaxLWPPSettings.class,
				shadowOf(service).getNextStartedActivity()).setup().get().getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference p = screen.getPreference(i);
			System.out.println(p.getTitle() + ": " + screen.getSharedPreferences().getAll().get(p.getKey()));
		}
		service.onDestroy();
	}
}
