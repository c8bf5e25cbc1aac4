/*
 * Groups int constants named after dialog text, button labels, day names, units and error messages
 * inside a nested holder; nothing in this class reads them.
 */
package com.drabedex.utils.rate;

public final class RateResources {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; a changed value here reaches those classes only after they are recompiled.
     */
    public static final class RateStringIds {
        /**
         * The eight BatteryEcoMode values run consecutively, a message and title per vendor
         * variant plus a generic pair; they are sorted by name, so each message precedes its
         * title.
         */
        public static final int BatteryEcoMode_Huawei_dialogMessage = 2131296530;
        public static final int BatteryEcoMode_Huawei_dialogTitle = 2131296531;
        public static final int BatteryEcoMode_Samsung_dialogMessage = 2131296532;
        public static final int BatteryEcoMode_Samsung_dialogTitle = 2131296533;
        public static final int BatteryEcoMode_Stamina_dialogMessage = 2131296534;
        public static final int BatteryEcoMode_Stamina_dialogTitle = 2131296535;
        public static final int BatteryEcoMode_dialogMessage = 2131296536;
        public static final int BatteryEcoMode_dialogTitle = 2131296537;
        /**
         * The four Rate entries resume just past a one-value gap after the BatteryEcoMode block
         * and run consecutively through RateRemindMeLater.
         */
        public static final int Rate = 2131296539;
        public static final int RateInfo = 2131296540;
        public static final int RateNoThanks = 2131296541;
        public static final int RateRemindMeLater = 2131296542;

        /**
         * The abc_ group is ordered by name rather than value: these start at the lowest value in
         * the class, while the font-family entries below carry far larger ones.
         */
        public static final int abc_action_bar_home_description = 2131296256;
        public static final int abc_action_bar_home_description_format = 2131296257;
        public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
        public static final int abc_action_bar_up_description = 2131296259;
        public static final int abc_action_menu_overflow_description = 2131296260;

        public static final int abc_action_mode_done = 2131296261;
        public static final int abc_activity_chooser_view_see_all = 2131296262;
        public static final int abc_activitychooserview_choose_application = 2131296263;
        public static final int abc_capital_off = 2131296264;
        public static final int abc_capital_on = 2131296265;

        /**
         * The twelve font-family values are consecutive and sit between the abc_action_mode and
         * abc_search runs only in name order.
         */
        public static final int abc_font_family_body_1_material = 2131296699;
        public static final int abc_font_family_body_2_material = 2131296700;
        public static final int abc_font_family_button_material = 2131296701;
        public static final int abc_font_family_caption_material = 2131296702;
        public static final int abc_font_family_display_1_material = 2131296703;
        public static final int abc_font_family_display_2_material = 2131296704;
        public static final int abc_font_family_display_3_material = 2131296705;
        public static final int abc_font_family_display_4_material = 2131296706;
        public static final int abc_font_family_headline_material = 2131296707;
        public static final int abc_font_family_menu_material = 2131296708;
        public static final int abc_font_family_subhead_material = 2131296709;
        public static final int abc_font_family_title_material = 2131296710;

        /**
         * These nine follow abc_capital_on by one and run unbroken through
         * abc_toolbar_collapse_description, so every abc_ value except the font families forms one
         * block.
         */
        public static final int abc_search_hint = 2131296266;
        public static final int abc_searchview_description_clear = 2131296267;
        public static final int abc_searchview_description_query = 2131296268;
        public static final int abc_searchview_description_search = 2131296269;
        public static final int abc_searchview_description_submit = 2131296270;
        public static final int abc_searchview_description_voice = 2131296271;
        public static final int abc_shareactionprovider_share_with = 2131296272;
        public static final int abc_shareactionprovider_share_with_application = 2131296273;
        public static final int abc_toolbar_collapse_description = 2131296274;

        /**
         * The appVersionUtils values are consecutive across both blocks, eleven in all from
         * CheckingForLatestAppVersion through ThereIsNoInternetConnection.
         */
        public static final int appVersionUtils_CheckingForLatestAppVersion = 2131296545;
        public static final int appVersionUtils_CurrentAppVersion = 2131296546;
        public static final int appVersionUtils_CurrentAppVersionIsUpToDate = 2131296547;
        public static final int appVersionUtils_Download = 2131296548;
        public static final int appVersionUtils_DownloadingLatestAppVersion = 2131296549;
        public static final int appVersionUtils_DownloadingLatestAppVersionFailed = 2131296550;
        public static final int appVersionUtils_GettingNewAppVersionInfoFailed = 2131296551;
        public static final int appVersionUtils_GoToMarket = 2131296552;

        public static final int appVersionUtils_NewAppVersion = 2131296553;
        public static final int appVersionUtils_NewAppVersionAvailable = 2131296554;
        public static final int appVersionUtils_ThereIsNoInternetConnection = 2131296555;

        /**
         * The two Eula button values are consecutive with each other but lie apart from the groups
         * around them by value.
         */
        public static final int btnEulaAccept = 2131296715;
        public static final int btnEulaClose = 2131296716;

        /**
         * Three consecutive cap_ values in name order.
         */
        public static final int cap_PleaseDownloadLatestAppVersion = 2131296557;
        public static final int cap_ThisAppVersionHasExpired = 2131296558;
        public static final int cap_ThisAppVersionWillExpireOn = 2131296559;

        /**
         * Fourteen consecutive values, all long day names then all short ones, each set
         * alphabetical by day rather than in week order, so an offset from the first entry is not
         * a weekday number.
         */
        public static final int day_of_week_long_friday = 2131296561;
        public static final int day_of_week_long_monday = 2131296562;
        public static final int day_of_week_long_saturday = 2131296563;
        public static final int day_of_week_long_sunday = 2131296564;
        public static final int day_of_week_long_thursday = 2131296565;
        public static final int day_of_week_long_tuesday = 2131296566;
        public static final int day_of_week_long_wednesday = 2131296567;
        public static final int day_of_week_short_friday = 2131296568;
        public static final int day_of_week_short_monday = 2131296569;
        public static final int day_of_week_short_saturday = 2131296570;
        public static final int day_of_week_short_sunday = 2131296571;
        public static final int day_of_week_short_thursday = 2131296572;
        public static final int day_of_week_short_tuesday = 2131296573;
        public static final int day_of_week_short_wednesday = 2131296574;

        /**
         * incorrectValue stands alone, immediately before the killActivities run.
         */
        public static final int incorrectValue = 2131296584;

        /**
         * Three consecutive killActivities values: a button label, a message and a warning.
         */
        public static final int killActivities_btnGoToDeveloperSettings = 2131296585;
        public static final int killActivities_dialogMessage = 2131296586;
        public static final int killActivities_dialogWarning = 2131296587;

        /**
         * Three consecutive unit labels, in name order.
         */
        public static final int metric_utils_kilometers_per_hour_string = 2131296756;
        public static final int metric_utils_kilometers_string = 2131296757;
        public static final int metric_utils_meter_string = 2131296758;

        /**
         * noSuchEntry and the four notificationErrorReporter values form one consecutive run of
         * five.
         */
        public static final int noSuchEntry = 2131296608;
        public static final int notificationErrorReporter_ApplicationError = 2131296609;
        public static final int notificationErrorReporter_SqlError_DatabaseError = 2131296610;
        public static final int notificationErrorReporter_SqlError_DiskIOError = 2131296611;
        public static final int notificationErrorReporter_SqlError_UnableToOpenDatabaseFile = 2131296612;

        /**
         * Two lone values, adjacent neither to each other nor to any other group.
         */
        public static final int search_menu_title = 2131296298;
        public static final int status_bar_notification_info_overflow = 2131296303;

        /**
         * Four consecutive time-unit labels in name order: day, hour, minute, second.
         */
        public static final int timespan_day = 2131296649;
        public static final int timespan_hour = 2131296650;
        public static final int timespan_minute = 2131296651;
        public static final int timespan_second = 2131296652;

        /**
         * The largest value in the class; no other constant follows it numerically.
         */
        public static final int unknownTrackLength = 2131296784;
    }
}
