/*
 * Maps each layout name to a fixed int, so other code can refer to a layout by name instead of by
 * a bare number. The class has only public static final int fields and an empty constructor, so
 * there is no state to set up and no call order to keep. Values rise by exactly one per field,
 * starting at 2130903040, in the order the names are listed, so every value is distinct. Each
 * field is a constant variable, so Java copies its value into any class compiled against it. A
 * value changed here reaches those classes only after they are recompiled too.
 */
package com.ixtenia.voaenglish;

/**
 * Final, so no subclass can add or hide identifiers. Every member is static, so callers read a
 * field as R$layout.name without creating an instance.
 */
public final class R$layout
{
    /**
     * First and lowest value. Each later field is this number plus its distance down the list,
     * e.g. abc_action_bar_up_container is 2130903040 + 1 = 2130903041. The sequence must stay free
     * of duplicates, since two names sharing one value could not be told apart by any lookup or
     * switch on it.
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
     * activity_about is the 26th field, so its value is 2130903040 + 25 = 2130903065. The same
     * base-plus-position rule gives any other field's number from its place in the list.
     */
    public static final int activity_about = 2130903065;
    public static final int activity_fb = 2130903066;
    public static final int activity_grid = 2130903067;
    public static final int activity_home = 2130903068;
    public static final int activity_home_item = 2130903069;
    public static final int activity_index = 2130903070;
    public static final int activity_list = 2130903071;
    public static final int activity_list_sp = 2130903072;
    public static final int activity_main = 2130903073;
    public static final int activity_model = 2130903074;
    public static final int activity_mp3lrc = 2130903075;
    public static final int activity_play_setting = 2130903076;
    public static final int activity_radio = 2130903077;
    public static final int activity_search = 2130903078;
    public static final int activity_setting1 = 2130903079;
    public static final int activity_setting_study = 2130903080;
    public static final int activity_speak_content = 2130903081;
    public static final int activity_touch_pick = 2130903082;
    public static final int activity_video = 2130903083;
    public static final int activity_viewpager = 2130903084;
    public static final int activity_webview = 2130903085;
    public static final int activity_webview_com = 2130903086;
    public static final int activity_word_list = 2130903087;
    /**
     * Names are used as they stand, including spellings such as artical_. A field's name is the
     * only handle code has on its value, so renaming a field breaks, at compile time, every
     * reference written against the old name.
     */
    public static final int arc_menu = 2130903088;
    public static final int artical_follow_pannal = 2130903089;
    public static final int artical_recite_pannal = 2130903090;
    public static final int artical_setting_pannal = 2130903091;
    public static final int artical_word_pannal = 2130903092;
    public static final int audio_player = 2130903093;
    public static final int audio_player_common = 2130903094;
    public static final int balance_view = 2130903095;
    public static final int base_container = 2130903096;
    public static final int behind_list_show = 2130903097;
    public static final int behind_slidingmenu = 2130903098;
    public static final int center_pager = 2130903099;
    public static final int center_pager_head = 2130903100;
    public static final int center_pager_head2 = 2130903101;
    public static final int common_about = 2130903102;
    public static final int common_copyright = 2130903103;
    public static final int common_font_setting = 2130903104;
    public static final int common_info_loadsp = 2130903105;
    public static final int common_info_loadsp_tran = 2130903106;
    public static final int common_list_empty = 2130903107;
    public static final int common_list_load = 2130903108;
    public static final int common_listview = 2130903109;
    public static final int common_listview_comment = 2130903110;
    public static final int common_listview_search = 2130903111;
    public static final int common_search = 2130903112;
    public static final int course_list = 2130903113;
    public static final int course_list_item = 2130903114;
    /**
     * Some names contain a double underscore (crop__ here, sb__ further down). They are ordinary
     * Java identifiers and sort like the rest.
     */
    public static final int crop__activity_crop = 2130903115;
    public static final int crop__layout_done_cancel = 2130903116;
    public static final int cube_ptr_classic_default_header = 2130903117;
    public static final int cube_ptr_simple_loading = 2130903118;
    public static final int daily_sent_card = 2130903119;
    public static final int daily_sent_fragment = 2130903120;
    public static final int daily_sub_info_line = 2130903121;
    public static final int delete_course_list = 2130903122;
    public static final int dialog_add_word = 2130903123;
    public static final int dialog_grid = 2130903124;
    public static final int dialog_list = 2130903125;
    public static final int dialog_qrcode_app = 2130903126;
    public static final int dialog_view = 2130903127;
    public static final int dict_notes_player = 2130903128;
    public static final int dict_notes_word_card = 2130903129;
    public static final int dict_notes_word_card_search = 2130903130;
    public static final int dict_rem_num_item = 2130903131;
    public static final int dict_rem_player = 2130903132;
    /**
     * down_progress and download_progress are separate fields, 2130903133 and 2130903134. Mixing
     * up such similar names still compiles and silently selects the other layout.
     */
    public static final int down_progress = 2130903133;
    public static final int download_progress = 2130903134;
    public static final int exlpain_group = 2130903135;
    /**
     * fm_ipa_index1 through fm_ipa_index6 are six separate constants, 2130903136 to 2130903141. No
     * array of them exists in this class, so code that picks one by index must map the index to a
     * field itself.
     */
    public static final int fm_ipa_index1 = 2130903136;
    public static final int fm_ipa_index2 = 2130903137;
    public static final int fm_ipa_index3 = 2130903138;
    public static final int fm_ipa_index4 = 2130903139;
    public static final int fm_ipa_index5 = 2130903140;
    public static final int fm_ipa_index6 = 2130903141;
    public static final int fm_search_tran = 2130903142;
    public static final int fm_search_word = 2130903143;
    public static final int fm_setting_time_layout = 2130903144;
    public static final int fragment_catalog = 2130903145;
    public static final int fragment_catalog1 = 2130903146;
    public static final int fragment_catalog_item = 2130903147;
    public static final int fragment_category = 2130903148;
    public static final int fragment_discover = 2130903149;
    public static final int fragment_mycenter = 2130903150;
    public static final int header_item = 2130903151;
    public static final int header_listen = 2130903152;
    public static final int header_listen_foot = 2130903153;
    public static final int home_head_grid_l = 2130903154;
    public static final int include_switch_choice = 2130903155;
    public static final int index_top_head = 2130903156;
    public static final int infos_list = 2130903157;
    public static final int ios_dialog = 2130903158;
    public static final int ios_dialog_radio = 2130903159;
    public static final int ios_input_dialog = 2130903160;
    /**
     * These are constant expressions, so they can serve as case labels in a switch. A switch over
     * two fields with equal values would fail to compile, which is one practical reason the values
     * must stay distinct.
     */
    public static final int item_catalog_new = 2130903161;
    public static final int item_catalog_top = 2130903162;
    public static final int item_category_listview = 2130903163;
    public static final int item_cell = 2130903164;
    public static final int item_chat_feed = 2130903165;
    public static final int item_collect_group = 2130903166;
    public static final int item_comment = 2130903167;
    public static final int item_discover = 2130903168;
    public static final int item_discover_bottom_listview = 2130903169;
    public static final int item_discover_hot_gridview = 2130903170;
    public static final int item_discover_main = 2130903171;
    public static final int item_discover_sub = 2130903172;
    public static final int item_discover_sub1 = 2130903173;
    public static final int item_discover_today_gridview = 2130903174;
    public static final int item_donate = 2130903175;
    public static final int item_donate_color = 2130903176;
    public static final int item_image_text = 2130903177;
    public static final int item_image_text1 = 2130903178;
    public static final int item_image_text_grid = 2130903179;
    public static final int item_info_group = 2130903180;
    public static final int item_listen_head = 2130903181;
    public static final int item_listen_index_head = 2130903182;
    public static final int item_listen_list = 2130903183;
    public static final int item_note = 2130903184;
    public static final int item_play_list = 2130903185;
    public static final int item_recite_read = 2130903186;
    public static final int item_setting = 2130903187;
    public static final int item_speak_chat = 2130903188;
    public static final int item_speak_wordlist = 2130903189;
    public static final int item_top_head = 2130903190;
    public static final int item_word = 2130903191;
    /**
     * layout_promptdialog, layout_promptdialog_new and layout_promptdialog_update are three
     * distinct constants, 2130903196 to 2130903198. Sharing a stem gives them no link in code.
     */
    public static final int layout_colordialog = 2130903192;
    public static final int layout_desk_setting = 2130903193;
    public static final int layout_gamecenter = 2130903194;
    public static final int layout_gamecenter_item = 2130903195;
    public static final int layout_promptdialog = 2130903196;
    public static final int layout_promptdialog_new = 2130903197;
    public static final int layout_promptdialog_update = 2130903198;
    public static final int layout_translation_pop_show = 2130903199;
    public static final int layout_translation_show_unit = 2130903200;
    public static final int list_lyricorigin = 2130903201;
    public static final int list_show = 2130903202;
    public static final int list_show_new = 2130903203;
    public static final int listview_item_divider = 2130903204;
    public static final int loading = 2130903205;
    public static final int loadingdialog = 2130903206;
    public static final int lockscreenfront_layout = 2130903207;
    public static final int main_catalog = 2130903208;
    public static final int main_item_new = 2130903209;
    public static final int main_water = 2130903210;
    public static final int media_reader = 2130903211;
    public static final int model_follow_layout = 2130903212;
    public static final int model_list = 2130903213;
    public static final int model_recite_layout = 2130903214;
    public static final int model_write_layout = 2130903215;
    public static final int new_data_toast = 2130903216;
    public static final int new_tip_toast = 2130903217;
    /**
     * Numbered variants such as notice_collapsed_notification1 are independent fields with their
     * own value (2130903219 against 2130903218), not indexes into the unnumbered one.
     */
    public static final int notice_collapsed_notification = 2130903218;
    public static final int notice_collapsed_notification1 = 2130903219;
    public static final int notice_expanded_notification = 2130903220;
    public static final int notice_expanded_notification1 = 2130903221;
    public static final int notification_media_action = 2130903222;
    public static final int notification_media_cancel_action = 2130903223;
    public static final int notification_template_big_media = 2130903224;
    public static final int notification_template_big_media_narrow = 2130903225;
    public static final int notification_template_lines = 2130903226;
    public static final int notification_template_media = 2130903227;
    public static final int notification_template_part_chronometer = 2130903228;
    public static final int notification_template_part_time = 2130903229;
    public static final int page_add_donate = 2130903230;
    public static final int page_donate_list = 2130903231;
    public static final int page_donate_qa = 2130903232;
    public static final int page_qa = 2130903233;
    public static final int pager_navigator_layout = 2130903234;
    public static final int pager_navigator_layout_no_scroll = 2130903235;
    public static final int pay_view = 2130903236;
    public static final int payeco_keyboard = 2130903237;
    public static final int payeco_plugin_creditinfo = 2130903238;
    public static final int payeco_plugin_keyboard = 2130903239;
    public static final int payeco_plugin_list_item = 2130903240;
    public static final int payeco_plugin_loading = 2130903241;
    public static final int payeco_plugin_order_detail = 2130903242;
    public static final int payeco_plugin_pay_result = 2130903243;
    public static final int payeco_plugin_paystep_layout = 2130903244;
    public static final int payeco_plugin_popupwindow = 2130903245;
    public static final int payeco_plugin_risk_control = 2130903246;
    public static final int payeco_plugin_title = 2130903247;
    public static final int payeco_plugin_toast = 2130903248;
    public static final int payeco_plugin_wait_dialog = 2130903249;
    public static final int payeco_plugin_webview = 2130903250;
    public static final int player_disc_view = 2130903251;
    public static final int pop_active = 2130903252;
    public static final int pop_listen_list = 2130903253;
    public static final int pop_listen_more = 2130903254;
    public static final int pop_speak_option = 2130903255;
    public static final int popup_btn_window = 2130903256;
    public static final int popup_up_window = 2130903257;
    public static final int ray_menu = 2130903258;
    public static final int sb__snack = 2130903259;
    public static final int sb__snack_container = 2130903260;
    public static final int select_dialog_item_material = 2130903261;
    public static final int select_dialog_multichoice_material = 2130903262;
    public static final int select_dialog_singlechoice_material = 2130903263;
    public static final int sentence_item = 2130903264;
    public static final int sentence_item_tran = 2130903265;
    public static final int setting_speed = 2130903266;
    public static final int shanxue_menu = 2130903267;
    public static final int shanxue_menu_item = 2130903268;
    public static final int shanxue_menu_item2 = 2130903269;
    public static final int share_dialog = 2130903270;
    public static final int simple_exitpage_dialog = 2130903271;
    public static final int simple_exitpage_view = 2130903272;
    public static final int simple_grid_item = 2130903273;
    public static final int simple_list_item = 2130903274;
    public static final int simple_text_item = 2130903275;
    public static final int slidingmenumain = 2130903276;
    public static final int splash = 2130903277;
    /**
     * support_simple_spinner_dropdown_item follows splash because names are ordered character by
     * character ('p' before 'u'), not grouped by prefix.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903278;
    public static final int title_view = 2130903279;
    public static final int topbar = 2130903280;
    public static final int topbar_index = 2130903281;
    public static final int update_progress = 2130903282;
    public static final int view_desk_lrc = 2130903283;
    public static final int view_desk_setting = 2130903284;
    /**
     * view_desk_lrc and view_desk_setting come before view_desklrc because the underscore sorts
     * before lowercase letters. The same ordering puts item_image_text1 before
     * item_image_text_grid, since digits sort before the underscore.
     */
    public static final int view_desklrc = 2130903285;
    public static final int view_desklrc_view = 2130903286;
    public static final int view_discover_head = 2130903287;
    public static final int view_empty = 2130903288;
    public static final int view_error = 2130903289;
    public static final int view_loading = 2130903290;
    public static final int view_lrc_check = 2130903291;
    public static final int view_lrc_none = 2130903292;
    public static final int view_lrc_text = 2130903293;
    public static final int view_tips = 2130903294;
    public static final int voice_controler = 2130903295;
    public static final int voice_controler1 = 2130903296;
    public static final int voice_controler_new = 2130903297;
    public static final int voice_volume = 2130903298;
    public static final int water_fall = 2130903299;
    public static final int word_item = 2130903300;
    /**
     * Last and highest value: 2130903301 - 2130903040 = 261, so the class holds 262 layout
     * identifiers. A field placed after this one would continue the sequence at 2130903302.
     */
    public static final int xblistview_footer = 2130903301;

    /**
     * Empty public constructor. An instance carries no state, since every field is static.
     */
    public R$layout()
    {
    }
}
