package android.app.wallpaper;

// Robolectric 4.18.1 names it; android-all 15 lacks it.
public class WallpaperDescription {}
