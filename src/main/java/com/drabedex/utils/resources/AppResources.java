/*
 * Gathers Android resource IDs for strings, animations, drawables and a notification as int
 * constants grouped by resource kind. Each value must equal the ID that the app's built resources
 * assign to that name, because nothing here looks the IDs up or checks them at runtime. Some
 * fields are set at their declaration and others in static blocks, and Java treats the two kinds
 * differently.
 */
package com.drabedex.utils.resources;

public final class AppResources
{
    /**
     * String resource IDs grouped by feature. Within a group the values are not in declaration
     * order; for example, timespan_day is the lowest of its four.
     */
    public static final class StringIds
    {
        /**
         * Fields given a literal here are compile-time constants, which javac copies into every
         * class that reads them. Changing such a value therefore means recompiling those classes.
         */
        public static final int timespan_minute = 2131296651;
        public static final int timespan_second = 2131296652;
        public static final int timespan_hour = 2131296650;
        public static final int timespan_day = 2131296649;

        /**
         * Blank finals must each be assigned exactly once in the static block below, or the class
         * does not compile. They are not constant expressions, so they cannot serve as case labels
         * in a switch.
         */
        public final static int notificationErrorReporter_ApplicationError;
        public final static int notificationErrorReporter_SqlError_DatabaseError;
        public final static int notificationErrorReporter_SqlError_DiskIOError;
        /**
         * Unlike its three siblings, this one has a literal, so it is inlined wherever it is used,
         * while the others are read at runtime.
         */
        public final static int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131296612;

        public static final int Rate = 2131296539;
        public static final int RateInfo = 2131296540;
        public static final int RateNoThanks = 2131296541;
        public static final int RateRemindMeLater = 2131296542;

        public static final int appVersionUtils_NewAppVersion = 2131296553;
        public static final int appVersionUtils_CheckingForLatestAppVersion = 2131296545;
        public static final int appVersionUtils_NewAppVersionAvailable = 2131296554;
        public static final int appVersionUtils_ThereIsNoInternetConnection = 2131296555;
        public static final int appVersionUtils_DownloadingLatestAppVersion = 2131296549;
        public static final int appVersionUtils_Download = 2131296548;
        public static final int appVersionUtils_GoToMarket = 2131296552;
        public static final int appVersionUtils_GettingNewAppVersionInfoFailed = 2131296551;
        public static final int appVersionUtils_DownloadingLatestAppVersionFailed = 2131296550;
        public static final int appVersionUtils_CurrentAppVersionIsUpToDate = 2131296547;
        public static final int appVersionUtils_CurrentAppVersion = 2131296546;

        public static final int BatteryEcoMode_Samsung_dialogTitle = 2131296533;
        public static final int BatteryEcoMode_Samsung_dialogMessage = 2131296532;
        public static final int BatteryEcoMode_dialogMessage = 2131296536;
        public static final int BatteryEcoMode_dialogTitle = 2131296537;
        public static final int BatteryEcoMode_Huawei_dialogTitle = 2131296531;
        public static final int BatteryEcoMode_Huawei_dialogMessage = 2131296530;
        public static final int BatteryEcoMode_Stamina_dialogTitle = 2131296535;
        public static final int BatteryEcoMode_Stamina_dialogMessage = 2131296534;

        public static final int btnEulaAccept = 2131296715;
        public static final int btnEulaClose = 2131296716;

        /**
         * These are assigned in the static block in the reverse of this declaration order, which
         * does not matter for independent constants.
         */
        public static final int cap_ThisAppVersionWillExpireOn;
        public static final int cap_ThisAppVersionHasExpired;
        public final static int cap_PleaseDownloadLatestAppVersion;

        public static final int day_of_week_short_saturday = 2131296570;
        public static final int day_of_week_short_thursday = 2131296572;
        public static final int day_of_week_short_tuesday = 2131296573;
        public static final int day_of_week_short_sunday = 2131296571;
        public static final int day_of_week_short_monday = 2131296569;
        public static final int day_of_week_short_wednesday = 2131296574;
        public static final int day_of_week_short_friday = 2131296568;

        public static final int day_of_week_long_thursday = 2131296565;
        public static final int day_of_week_long_sunday = 2131296564;
        public static final int day_of_week_long_friday = 2131296561;
        public static final int day_of_week_long_tuesday = 2131296566;
        public static final int day_of_week_long_saturday = 2131296563;
        public static final int day_of_week_long_monday = 2131296562;
        public static final int day_of_week_long_wednesday = 2131296567;

        public static final int killActivities_dialogWarning = 2131296587;
        public static final int killActivities_dialogMessage = 2131296586;
        public static final int killActivities_btnGoToDeveloperSettings = 2131296585;

        public static final int incorrectValue = 2131296584;
        public static final int noSuchEntry = 2131296608;

        public static final int metric_utils_meter_string = 2131296758;
        public static final int metric_utils_kilometers_string = 2131296757;
        public static final int metric_utils_kilometers_per_hour_string = 2131296756;

        public static final int unknownTrackLength = 2131296784;

        /**
         * Runs once when StringIds is first initialised, before any of its blank finals can be
         * read.
         */
        static
        {
            notificationErrorReporter_ApplicationError = 2131296609;
            notificationErrorReporter_SqlError_DatabaseError = 2131296610;
            notificationErrorReporter_SqlError_DiskIOError = 2131296611;

            cap_PleaseDownloadLatestAppVersion = 2131296557;
            cap_ThisAppVersionHasExpired = 2131296558;
            cap_ThisAppVersionWillExpireOn = 2131296559;
        }
    }

    /**
     * Animation resource IDs for activity open and close transitions, all assigned in the static
     * block.
     */
    public static final class AnimationIds
    {
        public final static int activity_open_enter;
        public final static int activity_close_enter;
        public final static int activity_open_exit;
        public final static int activity_close_exit;

        static
        {
            activity_close_enter = 2131034122;
            activity_close_exit = 2131034123;
            activity_open_enter = 2131034124;
            activity_open_exit = 2131034125;
        }
    }

    /**
     * Drawable resource IDs for two notification icons.
     */
    public static final class DrawableIds
    {
        public final static int ic_notification_drabedex;
        public final static int ic_notification_drabedex_samll;

        static
        {
            ic_notification_drabedex = 2130837735;
            ic_notification_drabedex_samll = 2130837736;
        }
    }

    /**
     * Holds the ID used for an error notification, set once when the class is initialised.
     */
    public static final class NotificationIds
    {
        public final static int notificationErrorId;

        static
        {
            notificationErrorId = 2131755034;
        }
    }
}
