package com.lanlevik.parallaxlwpp2;

public final class R {
    public static final class array {
        public static final int sceneValues = 0x7f070001;
        public static final int scenes = 0x7f070000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking = 0x7f060001;
        public static final int ga_dryRun = 0x7f060000;
        public static final int ga_reportUncaughtExceptions = 0x7f060002;
    }
    public static final class drawable {
        public static final int icon = 0x7f020000;
    }
    public static final class id {
        public static final int seekBarPrefBarContainer = 0x7f090003;
        public static final int seekBarPrefSeekBar = 0x7f090004;
        public static final int seekBarPrefUnitsLeft = 0x7f090002;
        public static final int seekBarPrefUnitsRight = 0x7f090000;
        public static final int seekBarPrefValue = 0x7f090001;
    }
    public static final class layout {
        public static final int seek_bar_preference = 0x7f030000;
    }
    public static final class string {
        public static final int app_description = 0x7f050003;
        public static final int app_name = 0x7f050002;
        public static final int demoModeTitle = 0x7f050013;
        public static final int demoModeTitleSummary = 0x7f050014;
        public static final int doubleTapSummary = 0x7f050006;
        public static final int doubleTapTitle = 0x7f050005;
        public static final int frameRateSummary = 0x7f050010;
        public static final int frameRateTitle = 0x7f05000f;
        public static final int ga_logLevel = 0x7f050001;
        public static final int ga_trackingId = 0x7f050000;
        public static final int invertAxisTitle = 0x7f050011;
        public static final int invertAxisTitleSummary = 0x7f050012;
        public static final int linkOtherSummary = 0x7f050018;
        public static final int linkOtherTitle = 0x7f050017;
        public static final int performanceTitle = 0x7f050016;
        public static final int preferenceTitle = 0x7f050015;
        public static final int rotationSummary = 0x7f05000c;
        public static final int rotationTitle = 0x7f05000b;
        public static final int sceneSummary = 0x7f05000a;
        public static final int sceneTitle = 0x7f050009;
        public static final int simulateSwipeSummary = 0x7f050008;
        public static final int simulateSwipeTitle = 0x7f050007;
        public static final int translationSummary = 0x7f05000e;
        public static final int translationTitle = 0x7f05000d;
        public static final int wallpaper_settings = 0x7f050004;
    }
    public static final class style {
        public static final int AppTheme = 0x7f080000;
    }
    public static final class xml {
        public static final int wallpaper = 0x7f040000;
        public static final int wallpaper_settings = 0x7f040001;
    }
}
