/*
 * Shows the wallpaper_settings screen, which is stored in the named preferences file that the
 * service uses.
 */
package com.lanlevik.parallaxlwpp2;

import android.os.Bundle;
import android.preference.PreferenceActivity;

// The wallpaper's settings screen.
public class SuperParallaxLWPPSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must come before addPreferencesFromResource, which otherwise binds the preferences to
		// the app's default file.
		getPreferenceManager().setSharedPreferencesName(SuperParallaxLWPP.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}
