/*
 * Holds only named int constants, with no methods or state. Because they are compile-time
 * constants, their values are copied into each class that reads them when that class is compiled.
 */
package com.ixtenia.framework;

public final class StringIds {

    /**
     * Declaration order differs from value order. This field holds 2131427329, while
     * abc_action_mode_done below holds 2131427328, the lowest value here.
     */
    public static final int abc_action_bar_home_description = 2131427329;
    public static final int abc_action_bar_home_description_format = 2131427333;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427334;
    public static final int abc_action_bar_up_description = 2131427330;
    public static final int abc_action_menu_overflow_description = 2131427331;
    public static final int abc_action_mode_done = 2131427328;
    public static final int abc_activity_chooser_view_see_all = 2131427342;
    public static final int abc_activitychooserview_choose_application = 2131427341;
    public static final int abc_search_hint = 2131427336;
    public static final int abc_searchview_description_clear = 2131427338;
    public static final int abc_searchview_description_query = 2131427337;
    public static final int abc_searchview_description_search = 2131427335;
    public static final int abc_searchview_description_submit = 2131427339;
    public static final int abc_searchview_description_voice = 2131427340;
    public static final int abc_shareactionprovider_share_with = 2131427344;
    public static final int abc_shareactionprovider_share_with_application = 2131427343;
    public static final int abc_toolbar_collapse_description = 2131427332;
    /**
     * The four crop fields take 2131427356 to 2131427359, with crop__saving the lowest and
     * crop__done the highest.
     */
    public static final int crop__done = 2131427359;
    public static final int crop__pick_error = 2131427358;
    public static final int crop__saving = 2131427356;
    public static final int crop__wait = 2131427357;
    /**
     * The cube_ptr fields cover 2131427346 to 2131427355. status_bar_notification_info_overflow,
     * at the end of the class, takes 2131427345 just below them.
     */
    public static final int cube_ptr_hours_ago = 2131427354;
    public static final int cube_ptr_last_update = 2131427351;
    public static final int cube_ptr_minutes_ago = 2131427353;
    public static final int cube_ptr_more = 2131427355;
    public static final int cube_ptr_pull_down = 2131427346;
    public static final int cube_ptr_pull_down_to_refresh = 2131427347;
    public static final int cube_ptr_refresh_complete = 2131427350;
    public static final int cube_ptr_refreshing = 2131427349;
    public static final int cube_ptr_release_to_refresh = 2131427348;
    public static final int cube_ptr_seconds_ago = 2131427352;
    /**
     * The seven permission fields take 2131427360 to 2131427366, but they are listed in neither
     * name order nor value order.
     */
    public static final int permission_cancel = 2131427360;
    public static final int permission_message_permission_failed = 2131427363;
    public static final int permission_resume = 2131427364;
    public static final int permission_setting = 2131427361;
    public static final int permission_title_permission_failed = 2131427362;
    public static final int permission_message_permission_rationale = 2131427366;
    public static final int permission_title_permission_rationale = 2131427365;
    /**
     * Together the 39 fields use every value from 2131427328 to 2131427366 exactly once, so a new
     * field cannot reuse any number in that range without two names sharing a value.
     */
    public static final int status_bar_notification_info_overflow = 2131427345;
}
