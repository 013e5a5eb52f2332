/*
 * Hosts a Unity player inside a GL live wallpaper engine and forwards the user's stored settings
 * to it. onCreate builds the player and renderer, reads the GLES mode from the player's settings
 * and listens for preference changes. Each engine then configures its EGL context and renderer
 * from that shared state and pushes every preference to Unity through getInitPref. Later
 * preference changes resend all values and log analytics events. Touches go to a gesture detector
 * whose double tap, when enabled, opens the wallpaper's settings activity, while visibility and
 * surface callbacks pause or resume the single shared player.
 */
package com.lanlevik.parallaxlwpp2;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class SuperParallaxLWPP extends GLWallpaperService implements OnSharedPreferenceChangeListener {
	
	private SharedPreferences pPrefs;
	private int glesVersion = 2;
	private UnityPlayer player;
	private GLES20Unity renderer;
	private GestureDetector gd;
	private GestureLstr simulateSwipe;
	private boolean enableDoubleTap = true;
	private boolean demoMode = true;
    public final static String SHARED_PREFS_NAME="SuperParallaxLWPPSettings";
    private String scene;
    private int translationAmount;
    private int rotationAmount;
    private int frameRate;
    private boolean invertAxis;

	@Override
	public void onCreate() {
		super.onCreate();
		
		player = new UnityPlayer(this);
		// The mode defaults to 2 and must be read before the renderer and any engine's
		// ContextFactory are built, since both take glesVersion.
		glesVersion = player.getSettings().getInt("gles_mode", 2);
		renderer = new GLES20Unity(player, glesVersion);
		
		simulateSwipe = new GestureLstr();
		pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// From here on, every preference write reaches onSharedPreferenceChanged until onDestroy
		// unregisters it.
		pPrefs.registerOnSharedPreferenceChangeListener(this);
		}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		pPrefs.unregisterOnSharedPreferenceChangeListener(this);
		
		if (player != null)
			player.quit();
		}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		WallpaperEngine myEngine = new WallpaperEngine(this);
		// Without this, onTouchEvent would get no events to feed the gesture detector, so double
		// tap would do nothing.
		myEngine.setTouchEventsEnabled(true);
		return myEngine;
	}
	

	/**
	 * The key is ignored; every setting is reread and resent whichever one changed.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    	
    	// Get the new preferences and send them to unity.
    	getInitPref();
	
    	/**
    	 * Analytical data.
    	 */
    	Tracker easyTracker = EasyTracker.getInstance(this);
    	// "&cd" is the analytics screen-name field, set before the app view hit so that hit is
    	// attributed to this screen.
    	easyTracker.set("&cd", "SuperParallaxLWPP");
    	easyTracker.send(MapBuilder.createAppView().build());
    	
    	// The event label uses the scene that getInitPref just stored, so it must run after that
    	// call.
    	easyTracker.send(MapBuilder.createEvent("SuperParallaxLWPP","scene",scene, null).build());
	}		
	
	/**
	 * Each value is sent as a String to the AppState object in Unity; numbers go through
	 * String.valueOf, so the default translationAmount of 100 arrives as "100", and demoMode as
	 * "true" or "false".
	 */
	private void getInitPref() {
		
		// DoubleTap is the only preference we are going to act on immediately in Java.
    	enableDoubleTap = pPrefs.getBoolean("doubleTap", true);
    	
    	// Pass the scene name (as a String) to Unity.
    	scene = pPrefs.getString("scene","Iron_Man");
    	UnityPlayer.UnitySendMessage( "AppState", "setLevel", scene );
    	
    	// Pass the translation preference to Unity.
    	translationAmount = pPrefs.getInt("translationAmount",100);
    	UnityPlayer.UnitySendMessage( "AppState", "setTranslationAmount", String.valueOf(translationAmount) );

    	// Pass the rotation preference to Unity.
    	rotationAmount = pPrefs.getInt("rotationAmount",100);
    	UnityPlayer.UnitySendMessage( "AppState", "setRotationAmount", String.valueOf(rotationAmount) );
    	
    	// Pass the frame rate preference to Unity.
    	frameRate = pPrefs.getInt("frameRate",60);
    	UnityPlayer.UnitySendMessage( "AppState", "setFrameRate", String.valueOf(frameRate) );
    	
    	// Pass the demo mode state to Unity.
    	demoMode = pPrefs.getBoolean("demoMode",true);
    	UnityPlayer.UnitySendMessage( "AppState", "setDemoMode", demoMode?"true":"false");
	}
	
	/**
	 * Opens the settings activity of whichever wallpaper is currently set; if there is none, or it
	 * declares no settings activity, nothing happens.
	 */
	public void StartActivity() {
        WallpaperManager manager = (WallpaperManager)this.getSystemService(Context.WALLPAPER_SERVICE);
        WallpaperInfo info = manager.getWallpaperInfo();

        if (info != null) {
            String settingsActivity = info.getSettingsActivity();
            if (settingsActivity != null) {
                Intent intent = new Intent();
                String packageName = info.getPackageName();
                ComponentName cn = new ComponentName(packageName, settingsActivity);
                intent.setComponent(cn);
                // Required because the start comes from a Service context rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }
	
	// WallpaperEngine
	// Simply an engine for the UnityPlayer
	class WallpaperEngine extends GLWallpaperService.GLEngine {

		public WallpaperEngine(GLWallpaperService wallpaperService) {
			super(wallpaperService);
			
			// Uses the glesVersion read in onCreate, so the context matches the renderer's mode.
			setEGLContextFactory(new ContextFactory(glesVersion));
			setEGLConfigChooser(new ConfigChooser(5,6,5,0,16,0));
			
			// The same renderer and player are shared by every engine the service creates.
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			
			
			// gd is a field of the service, so each new engine replaces the detector used by
			// onTouchEvent.
			gd = new GestureDetector(wallpaperService, simulateSwipe);
	        gd.setOnDoubleTapListener(new OnDoubleTapListener() {
	        	
	        	@Override
	        	public boolean onDoubleTap(MotionEvent e) {
	        		// The flag is checked at tap time, so a preference change takes effect without
	        		// recreating the engine.
	        		if (enableDoubleTap)
	        			StartActivity();
				return false;
	        	}
	        	@Override
	        	public boolean onDoubleTapEvent(MotionEvent e) {return false;}
	        	@Override
	        	public boolean onSingleTapConfirmed(MotionEvent e) {return false;}
	        	});
	        
	        // Load preferences into Unity.
	        getInitPref();

			}

	
		// This is where we pause/resume the UnityPlayer as appropriate
		@Override
		public void onVisibilityChanged(boolean isVisible) {
			boolean alreadyVisible = this.isVisible();

			// Ignore onVisibilityChanged(true) unless the engine already
			// reports itself as visible
			if (alreadyVisible || !isVisible) {
				// A visibility of false always passes this test, so the player is always paused
				// when the engine is hidden.
				super.onVisibilityChanged(isVisible);
				
				if (player != null) {
					if (isVisible) {
						player.resume();
						renderer.PauseMediaVolume("401");
						}
					else
						player.pause();
					}
				}
			}

	
		// Also sync the player with the current visibility when the surface is created
		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			if (player != null) {
				if(isVisible())
					player.resume();
				else
					player.pause();
				}
			// The player is resumed or paused before the base class sets up the surface.
			super.onSurfaceCreated(holder);
			}

		
		@Override
		 public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			}
		
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			// Every touch goes to the detector; only the double tap handler here acts, and it
			// returns false.
			gd.onTouchEvent(event);
			}
		}
	}
