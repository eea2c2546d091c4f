package com.zalnezo.stock.wallpapers.piracychecker;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int mainContainer;
        public static final int piracy_checker_description;
        public static final int toolbar;

        static {
            mainContainer = 2131362154;
            piracy_checker_description = 2131362291;
            toolbar = 2131362485;
        }
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_license;
        public static final int activity_license_default;

        static {
            activity_license = 2131558428;
            activity_license_default = 2131558429;
        }
    }

    public static final class string {

        private string() {
        }

        public static final int app_unlicensed;
        public static final int app_unlicensed_close;
        public static final int app_unlicensed_description;
        public static final int define_piracychecker = 2131951702;
        public static final int library_piracychecker_author = 2131951738;
        public static final int library_piracychecker_authorWebsite = 2131951739;
        public static final int library_piracychecker_isOpenSource = 2131951740;
        public static final int library_piracychecker_libraryDescription = 2131951741;
        public static final int library_piracychecker_libraryName = 2131951742;
        public static final int library_piracychecker_libraryWebsite = 2131951743;
        public static final int library_piracychecker_licenseId = 2131951744;
        public static final int library_piracychecker_repositoryLink = 2131951745;
        public static final int unauthorized_app_blocked;
        public static final int unauthorized_app_found;

        static {
            app_unlicensed = 2131951653;
            app_unlicensed_close = 2131951654;
            app_unlicensed_description = 2131951655;
            unauthorized_app_blocked = 2131951961;
            unauthorized_app_found = 2131951962;
        }
    }

    public static final class style {

        private style() {
        }

        public static final int AppTheme = 2132017161;
    }

    public static final class color {

        private color() {
        }

        public static final int md_theme_dark_background = 2131100313;
        public static final int md_theme_dark_error = 2131100314;
        public static final int md_theme_dark_errorContainer = 2131100315;
        public static final int md_theme_dark_inverseOnSurface = 2131100316;
        public static final int md_theme_dark_inversePrimary = 2131100317;
        public static final int md_theme_dark_inverseSurface = 2131100318;
        public static final int md_theme_dark_onBackground = 2131100319;
        public static final int md_theme_dark_onError = 2131100320;
        public static final int md_theme_dark_onErrorContainer = 2131100321;
        public static final int md_theme_dark_onPrimary = 2131100322;
        public static final int md_theme_dark_onPrimaryContainer = 2131100323;
        public static final int md_theme_dark_onSecondary = 2131100324;
        public static final int md_theme_dark_onSecondaryContainer = 2131100325;
        public static final int md_theme_dark_onSurface = 2131100326;
        public static final int md_theme_dark_onSurfaceVariant = 2131100327;
        public static final int md_theme_dark_onTertiary = 2131100328;
        public static final int md_theme_dark_onTertiaryContainer = 2131100329;
        public static final int md_theme_dark_outline = 2131100330;
        public static final int md_theme_dark_primary = 2131100331;
        public static final int md_theme_dark_primaryContainer = 2131100332;
        public static final int md_theme_dark_secondary = 2131100333;
        public static final int md_theme_dark_secondaryContainer = 2131100334;
        public static final int md_theme_dark_shadow = 2131100335;
        public static final int md_theme_dark_surface = 2131100336;
        public static final int md_theme_dark_surfaceTint = 2131100337;
        public static final int md_theme_dark_surfaceTintColor = 2131100338;
        public static final int md_theme_dark_surfaceVariant = 2131100339;
        public static final int md_theme_dark_tertiary = 2131100340;
        public static final int md_theme_dark_tertiaryContainer = 2131100341;
        public static final int md_theme_light_background = 2131100342;
        public static final int md_theme_light_error = 2131100343;
        public static final int md_theme_light_errorContainer = 2131100344;
        public static final int md_theme_light_inverseOnSurface = 2131100345;
        public static final int md_theme_light_inversePrimary = 2131100346;
        public static final int md_theme_light_inverseSurface = 2131100347;
        public static final int md_theme_light_onBackground = 2131100348;
        public static final int md_theme_light_onError = 2131100349;
        public static final int md_theme_light_onErrorContainer = 2131100350;
        public static final int md_theme_light_onPrimary = 2131100351;
        public static final int md_theme_light_onPrimaryContainer = 2131100352;
        public static final int md_theme_light_onSecondary = 2131100353;
        public static final int md_theme_light_onSecondaryContainer = 2131100354;
        public static final int md_theme_light_onSurface = 2131100355;
        public static final int md_theme_light_onSurfaceVariant = 2131100356;
        public static final int md_theme_light_onTertiary = 2131100357;
        public static final int md_theme_light_onTertiaryContainer = 2131100358;
        public static final int md_theme_light_outline = 2131100359;
        public static final int md_theme_light_primary = 2131100360;
        public static final int md_theme_light_primaryContainer = 2131100361;
        public static final int md_theme_light_secondary = 2131100362;
        public static final int md_theme_light_secondaryContainer = 2131100363;
        public static final int md_theme_light_shadow = 2131100364;
        public static final int md_theme_light_surface = 2131100365;
        public static final int md_theme_light_surfaceTint = 2131100366;
        public static final int md_theme_light_surfaceTintColor = 2131100367;
        public static final int md_theme_light_surfaceVariant = 2131100368;
        public static final int md_theme_light_tertiary = 2131100369;
        public static final int md_theme_light_tertiaryContainer = 2131100370;
        public static final int seed = 2131100450;
    }
}
