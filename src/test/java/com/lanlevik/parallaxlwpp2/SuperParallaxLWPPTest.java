/*
 * Robolectric tests of the wallpaper service. They drive its engine directly and check the log
 * lines written by the UnityPlayer, GLES20Unity and Tracker stubs. log() drains the shared log, so
 * each assertion sees only what the preceding steps produced. touch and doubleTap feed timed
 * MotionEvents to the engine, and tapped returns whatever activity the service then started.
 */
package com.lanlevik.parallaxlwpp2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.preference.*;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.MotionEvent;
import android.widget.*;
import java.util.TreeMap;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SuperParallaxLWPPTest {
	/**
	 * These are the five Unity messages of one settings push, in order. Rotation is fixed at 100
	 * because no test changes it.
	 */
	static final String SENT = "AppState.setLevel(%s)\nAppState.setTranslationAmount(%s)\nAppState.setRotationAmount(100)\n"
			+ "AppState.setFrameRate(%s)\nAppState.setDemoMode(%s)";
	/**
	 * Tracker output after a change is an app view, then a scene event labelled with the scene.
	 * Keys come out sorted because the stubs use TreeMaps.
	 */
	static final String TRACKED = "\n{&cd=SuperParallaxLWPP, &t=appview}\n"
			+ "{&cd=SuperParallaxLWPP, &ea=scene, &ec=SuperParallaxLWPP, &el=%s, &t=event}";
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh service, preferences
	 * and engine.
	 */
	SuperParallaxLWPP service = Robolectric.setupService(SuperParallaxLWPP.class);
	SharedPreferences prefs = service.getSharedPreferences(SuperParallaxLWPP.SHARED_PREFS_NAME, 0);
	Engine engine = service.onCreateEngine();

	static String log() {
		// Keeps only message text, dropping tags, and clears the log so the next call returns only
		// new lines.
		String log = ShadowLog.getLogs().stream().map(i -> i.msg).collect(Collectors.joining("\n"));
		ShadowLog.clear();
		return log;
	}

	/**
	 * msXAndAction is a flat list of triples: offset in ms, x, and MotionEvent action. All events
	 * share one downTime, y is always 10 and meta state is 0.
	 */
	static void touch(Engine engine, int... msXAndAction) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < msXAndAction.length; i += 3)
			engine.onTouchEvent(MotionEvent.obtain(t, t + msXAndAction[i], msXAndAction[i + 2], msXAndAction[i + 1], 10, 0));
	}

	static void doubleTap(Engine engine) {
		// This is a down and up at x 10, repeated 150 ms after the first down (0 is ACTION_DOWN, 1
		// is ACTION_UP).
		touch(engine, 0, 10, 0, 50, 10, 1, 150, 10, 0, 200, 10, 1);
	}

	static void setCurrentWallpaper() {
		Application app = RuntimeEnvironment.getApplication();
		// setWallpaperComponent needs this permission under Robolectric. After this call the
		// service is the current wallpaper.
		shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, SuperParallaxLWPP.class));
	}

	Intent tapped(boolean on) {
		prefs.edit().putBoolean("doubleTap", on).commit();
		doubleTap(engine);
		// Returns null when the double tap started nothing.
		return shadowOf(service).getNextStartedActivity();
	}

	@Test
	public void engineAndEachChangeSendSettings() {
		// Creating the engine already pushed the defaults: Iron_Man, 100, 60, with demo mode on.
		assertTrue(log().endsWith(String.format(SENT, "Iron_Man", 100, 60, true)));
		prefs.edit().putString("scene", "Space").putInt("translationAmount", 5).putInt("frameRate", 30)
				.putBoolean("demoMode", false).commit();
		String saved = String.format(SENT, "Space", 5, 30, false);
		assertTrue(log().endsWith(saved + String.format(TRACKED, "Space")));
		// A second engine re-sends the saved values but tracks nothing, so the log equals saved
		// exactly.
		service.onCreateEngine();
		assertEquals(saved, log());
	}

	@Test
	public void visibilityDrivesPlayer() {
		log();
		// While mReportedVisible is false, becoming visible and creating the surface log only a
		// pause.
		engine.onVisibilityChanged(true);
		engine.onSurfaceCreated(null);
		assertEquals("pause", log());
		// Engine.isVisible reads this hidden field, and Robolectric never sets it, so forcing it
		// lets the engine treat itself as visible.
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);
		engine.onSurfaceCreated(null);
		engine.onVisibilityChanged(false);
		service.onDestroy();
		// The expected log ends at quit, so after onDestroy a preference change sends nothing.
		prefs.edit().putInt("frameRate", 1).commit();
		assertEquals("resume\nPauseMediaVolume(401)\nresume\npause\nquit", log());
	}

	@Test
	public void scrollSimulatesSwipe() {
		log();
		// Down at x 300, then a move to x 200 after 20 ms. GestureDetector reports distanceX as
		// previous minus current, so 300 - 200 gives 100.0.
		touch(engine, 0, 300, 0, 20, 200, 2);
		assertEquals("AppState.simulateSwipe(100.0)", log());
	}

	@Test
	public void doubleTapOpensSettingsOnlyWhenOnAndCurrent() {
		// The service is not yet the current wallpaper, so nothing starts even with the option on.
		assertNull(tapped(true));
		setCurrentWallpaper();
		assertNull(tapped(false));
		Intent intent = tapped(true);
		assertEquals(SuperParallaxLWPPSettings.class.getName(), intent.getComponent().getClassName());
		// The intent carries exactly NEW_TASK, which a service needs to start an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void settingsShowDefaultsAndSeekBarStoresInt() {
		PreferenceActivity settings = Robolectric.setupActivity(SuperParallaxLWPPSettings.class);
		// Opening settings stores every default, and the TreeMap sorts the keys into a stable
		// string.
		assertEquals("{demoMode=true, doubleTap=true, frameRate=60, rotationAmount=100, scene=Iron_Man, translationAmount=100}",
				new TreeMap<>(prefs.getAll()).toString());
		SeekBar bar = settings.findPreference("frameRate").getView(null, new LinearLayout(settings))
				.findViewById(R.id.seekBarPrefSeekBar);
		// Progress 0 is clamped to the bar's min, so frameRate becomes 15, which triggers a full
		// push plus tracking.
		bar.setProgress(0);
		assertTrue(log().endsWith(String.format(SENT + TRACKED, "Iron_Man", 100, 15, true, "Iron_Man")));
	}
}
