/*
 * Holds a flat table of named int constants and nothing else: no methods, no mutable state and no
 * call order. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it. A changed number only takes effect in a caller after that caller is recompiled.
 * The numbers are hard-coded, not computed, so each must stay equal to the value the rest of the
 * program expects for that name.
 */
package com.ixtenia.framework;

public final class LayoutIds {

    /**
     * The first 25 fields, down to abc_simple_dropdown_hint, run consecutively from 2130903040 to
     * 2130903064, each one above the previous.
     */
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    public static final int abc_simple_dropdown_hint = 2130903064;
    /**
     * Values jump here from 2130903064 to 2130903096 and keep leaving gaps below. No field's value
     * can be derived from its neighbor's by adding an offset.
     */
    public static final int base_container = 2130903096;
    public static final int crop__activity_crop = 2130903115;
    public static final int crop__layout_done_cancel = 2130903116;
    public static final int cube_ptr_classic_default_header = 2130903117;
    public static final int cube_ptr_simple_loading = 2130903118;
    /**
     * dialog_grid and dialog_list are adjacent at 2130903124 and 2130903125, but dialog_view skips
     * to 2130903127.
     */
    public static final int dialog_grid = 2130903124;
    public static final int dialog_list = 2130903125;
    public static final int dialog_view = 2130903127;
    public static final int layout_colordialog = 2130903192;
    public static final int layout_promptdialog = 2130903196;
    public static final int layout_promptdialog_new = 2130903197;
    public static final int layout_promptdialog_update = 2130903198;
    /**
     * The eight notification fields run consecutively from 2130903222 to 2130903229.
     */
    public static final int notification_media_action = 2130903222;
    public static final int notification_media_cancel_action = 2130903223;
    public static final int notification_template_big_media = 2130903224;
    public static final int notification_template_big_media_narrow = 2130903225;
    public static final int notification_template_lines = 2130903226;
    public static final int notification_template_media = 2130903227;
    public static final int notification_template_part_chronometer = 2130903228;
    public static final int notification_template_part_time = 2130903229;
    public static final int pager_navigator_layout = 2130903234;
    public static final int pager_navigator_layout_no_scroll = 2130903235;
    public static final int sb__snack = 2130903259;
    public static final int sb__snack_container = 2130903260;
    public static final int select_dialog_item_material = 2130903261;
    public static final int select_dialog_multichoice_material = 2130903262;
    public static final int select_dialog_singlechoice_material = 2130903263;
    /**
     * ViewIds also declares slidingmenumain and title_view with different values, so a reference
     * needs the class name to pick the right one.
     */
    public static final int slidingmenumain = 2130903276;
    public static final int support_simple_spinner_dropdown_item = 2130903278;
    public static final int title_view = 2130903279;
    public static final int xblistview_footer = 2130903301;
}
