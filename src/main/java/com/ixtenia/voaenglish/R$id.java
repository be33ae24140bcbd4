/*
 * Gives the app's view-identifier names fixed int IDs, held as public static final int fields on
 * the final class R$id, with no logic and no state. Code elsewhere reads a field to name a view,
 * for example when it passes the value to Android's findViewById or compares it with a view's
 * getId() result. The values fit the Android resource-ID layout of a package byte, a type byte and
 * a 16-bit entry index, and here they run from home at 2131361792 (0x7F0A0000) to
 * pull_to_refresh_loadmore_text at 2131362937 (0x7F0A0479). Each initializer is a literal, so
 * every field is a compile-time constant that Java copies into any class reading it. A changed
 * number therefore reaches only code that is recompiled against this class.
 */
package com.ixtenia.voaenglish;

/**
 * Every member is static, so no instance is needed to read an ID. The class is final and declares
 * no constructor, so Java supplies the default one. Because each field is a compile-time constant,
 * it can also serve as a case label in a switch over a view's ID.
 */
public final class R$id {
    /**
     * Down, Left, None, Right and Up take the consecutive entries 63 to 67. Down = 2131361855 =
     * 0x7F0A003F splits into package byte 0x7F, type byte 0x0A and entry 0x003F = 63. The
     * lower-case fields left, right, none and up are separate constants with other values, such as
     * left = 2131361834 (entry 42), because Java names are case-sensitive and changing the case
     * selects a different ID.
     */
    public static final int Down = 2131361855;
    public static final int Left = 2131361856;
    /**
     * Subtracting 2131361792 (home, entry 0) from a value gives its entry index: 2131361850 −
     * 2131361792 = 58. That places LineScalePulseOutRapid between top (57) and horizontal (59), so
     * the numeric neighbours of a field do not follow the alphabetical order of the declarations.
     */
    public static final int LineScalePulseOutRapid = 2131361850;
    /**
     * 2131362838 − 2131361792 = 1046 (0x416). LinearLayout_root sits one below
     * exitpage_textView_tip at 2131362839, far from the low entries the other capitalised names
     * hold.
     */
    public static final int LinearLayout_root = 2131362838;
    public static final int None = 2131361857;
    /**
     * Play_control_panel = 2131362464 (entry 672) and play_control = 2131361942 (entry 150) are
     * different IDs despite the similar names, so one cannot stand in for the other in a lookup or
     * a comparison.
     */
    public static final int Play_control_panel = 2131362464;
    public static final int Right = 2131361858;
    public static final int TextView02 = 2131361968;
    public static final int Up = 2131361859;
    /**
     * The about_ names fall into separate numeric runs. about_version_info, about_img,
     * about_img_icon and about_version hold 2131361909 to 2131361912. about_copy_right, about_url,
     * about_slogan, about_more_recommend_soft and about_logos hold 2131362149 to 2131362153 in
     * that numeric order, which differs from their alphabetical order here. about itself is
     * 2131362130.
     */
    public static final int about = 2131362130;
    public static final int about_center = 2131362019;
    public static final int about_copy_right = 2131362149;
    public static final int about_img = 2131361910;
    public static final int about_img_icon = 2131361911;
    public static final int about_logos = 2131362153;
    public static final int about_more_recommend_soft = 2131362152;
    public static final int about_slogan = 2131362151;
    public static final int about_url = 2131362150;
    public static final int about_version = 2131361912;
    public static final int about_version_info = 2131361909;
    /**
     * action0 starts a run of thirteen consecutive values, 2131362549 to 2131362561: action0,
     * cancel_action, status_bar_latest_event_content, media_actions, action_divider, line1, time,
     * chronometer, text2, line3, text, info and end_padder. The run interleaves names whose
     * prefixes differ.
     */
    public static final int action0 = 2131362549;
    /**
     * action_bar_root (2131361888) through action_context_bar (2131361894) are consecutive entries
     * 96 to 102: root 96, action_mode_bar_stub 97, action_mode_bar 98, decor_content_parent 99,
     * action_bar_container 100, action_bar 101, action_context_bar 102. Each entry is the value
     * minus 2131361792.
     */
    public static final int action_bar = 2131361893;
    /**
     * The lowest entries are home 0, up 1, action_bar_spinner 2, action_bar_activity_content 3,
     * split_action_bar 4, action_menu_divider 5 and action_menu_presenter 6. For example,
     * 2131361795 − 2131361792 = 3.
     */
    public static final int action_bar_activity_content = 2131361795;
    public static final int action_bar_container = 2131361892;
    public static final int action_bar_root = 2131361888;
    public static final int action_bar_spinner = 2131361794;
    /**
     * action_bar_title (2131361864, entry 72) and action_bar_subtitle (2131361865, entry 73) are
     * adjacent. action_mode_close_button follows at entry 74, then activity_chooser_view_content
     * at 75.
     */
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361864;
    public static final int action_context_bar = 2131361894;
    public static final int action_divider = 2131362553;
    public static final int action_menu_divider = 2131361797;
    public static final int action_menu_presenter = 2131361798;
    public static final int action_mode_bar = 2131361890;
    public static final int action_mode_bar_stub = 2131361889;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_setting = 2131362470;
    public static final int activity_chooser_view_content = 2131361867;
    public static final int activity_main = 2131362039;
    public static final int adFrameLayout = 2131362158;
    public static final int ad_rate = 2131362429;
    public static final int again_img = 2131362520;
    public static final int alertTitle = 2131361877;
    /**
     * always, collapseActionView, ifRoom, never and withText take entries 32 to 36 (2131361824 to
     * 2131361828). Their numeric order matches their alphabetical order, which many other groups
     * here do not.
     */
    public static final int always = 2131361824;
    public static final int amount = 2131362589;
    public static final int anchor_iv = 2131362040;
    public static final int arc_layout = 2131362041;
    public static final int arrow = 2131362217;
    public static final int artist_text = 2131362460;
    /**
     * The four audio_ paging IDs are consecutive in the order audio_old 2131362506, audio_prev
     * 2131362507, audio_page 2131362508 and audio_next 2131362509, not in their alphabetical
     * order.
     */
    public static final int audio_next = 2131362509;
    public static final int audio_old = 2131362506;
    public static final int audio_page = 2131362508;
    public static final int audio_prev = 2131362507;
    public static final int auto_translate = 2131362265;
    /**
     * back_btn (2131362573), btn_back (2131361950) and top_back (2131361938) are three distinct
     * IDs. Code that looks up one of them will not find a view tagged with another.
     */
    public static final int back_btn = 2131362573;
    public static final int backlayout = 2131362494;
    /**
     * btelephone (2131362118) through bp_btn_submit (2131362132) form a consecutive block in the
     * order btelephone, goods_info_bg, goods_info, bvgoodsName, bvmoney, bd_usernamelayout,
     * bv_username, bd_check, bd_text1, bv_balance, bv_showex, bv_showhide, about, blistView,
     * bp_btn_submit. That is entries 326 to 340.
     */
    public static final int bd_check = 2131362125;
    public static final int bd_text1 = 2131362126;
    public static final int bd_usernamelayout = 2131362123;
    public static final int beginning = 2131361831;
    public static final int bg_image = 2131361994;
    public static final int blistView = 2131362131;
    /**
     * bottom (2131361848) and top (2131361849) are entries 56 and 57. They are different fields
     * from bottom_top (2131362526) and top_view (2131362134).
     */
    public static final int bottom = 2131361848;
    public static final int bottom_bar = 2131361918;
    /**
     * bottom_bar_zoomout (2131362159) precedes bottom_bar_zoomin (2131362160) numerically.
     * xinhuashowDetail (2131362161) and empty_plain (2131362162) follow right after them.
     */
    public static final int bottom_bar_zoomin = 2131362160;
    public static final int bottom_bar_zoomout = 2131362159;
    public static final int bottom_control_panel = 2131362461;
    public static final int bottom_control_view = 2131362515;
    public static final int bottom_div = 2131362495;
    public static final int bottom_layout = 2131362571;
    public static final int bottom_tab = 2131362167;
    public static final int bottom_top = 2131362526;
    public static final int bottom_view = 2131362136;
    public static final int bp_btn_submit = 2131362132;
    public static final int bt_group = 2131362054;
    public static final int btelephone = 2131362118;
    public static final int btnNegative = 2131362420;
    public static final int btnNegative_pa = 2131362434;
    public static final int btnPositive = 2131362419;
    public static final int btnPositive_pa = 2131362435;
    /**
     * btn_1 = 2131362843 and btn_2 = 2131362844, but btn_3 = 2131362846 and btn_4 = 2131362845, so
     * the last two are swapped. Computing btn_1 + (n − 1) would give btn_4's ID for n = 3, so each
     * button must be referenced by its own field.
     */
    public static final int btn_1 = 2131362843;
    public static final int btn_2 = 2131362844;
    public static final int btn_3 = 2131362846;
    public static final int btn_4 = 2131362845;
    public static final int btn_add = 2131362911;
    public static final int btn_autoplay = 2131362212;
    public static final int btn_back = 2131361950;
    public static final int btn_cancel = 2131362181;
    public static final int btn_clo = 2131362912;
    public static final int btn_cycle = 2131362059;
    public static final int btn_dismiss = 2131362794;
    public static final int btn_display = 2131362060;
    public static final int btn_done = 2131362182;
    public static final int btn_forget = 2131362240;
    public static final int btn_menu = 2131362009;
    public static final int btn_mul = 2131362909;
    public static final int btn_next = 2131362213;
    public static final int btn_parent = 2131362562;
    public static final int btn_play = 2131362861;
    public static final int btn_previous = 2131362211;
    public static final int btn_rec = 2131362910;
    public static final int btn_remember = 2131362239;
    public static final int btn_right = 2131361940;
    public static final int btn_send = 2131361922;
    public static final int btn_sort = 2131362058;
    public static final int buttonPanel = 2131361883;
    /**
     * The splash and skip IDs are consecutive in the order splash_news 2131362784, splash_pop
     * 2131362785, splash_news_pop 2131362786, button_skip_pop 2131362787, button_skip 2131362788
     * and button_enter 2131362789.
     */
    public static final int button_enter = 2131362789;
    public static final int button_skip = 2131362788;
    public static final int button_skip_pop = 2131362787;
    public static final int buttons = 2131362545;
    public static final int bv_balance = 2131362127;
    public static final int bv_showex = 2131362128;
    public static final int bv_showhide = 2131362129;
    public static final int bv_username = 2131362124;
    public static final int bvgoodsName = 2131362121;
    public static final int bvmoney = 2131362122;
    public static final int cache_center = 2131362022;
    public static final int cancel = 2131362303;
    public static final int cancel_action = 2131362550;
    /**
     * cell_1 to cell_6 are consecutive, 2131362310 to 2131362315, so cell_1 + (n − 1) equals
     * cell_n for n from 1 to 6. That arithmetic holds only for these six values as written and no
     * other field relies on it.
     */
    public static final int cell_1 = 2131362310;
    public static final int cell_2 = 2131362311;
    public static final int cell_3 = 2131362312;
    public static final int cell_4 = 2131362313;
    public static final int cell_5 = 2131362314;
    public static final int cell_6 = 2131362315;
    public static final int center = 2131361836;
    public static final int centerBottom = 2131361840;
    public static final int centerTop = 2131361841;
    public static final int center_show = 2131362385;
    public static final int changing = 2131361837;
    public static final int chapter_button = 2131362178;
    public static final int chapter_text = 2131362176;
    /**
     * The checkBox_settings_ IDs do not follow name order. checkBox_settings_light = 2131361970 is
     * below checkBox_settings_gps = 2131361971, and headset_title (2131361972) sits between gps
     * and checkBox_settings_headset (2131361973).
     */
    public static final int checkBox_settings_desk = 2131361983;
    public static final int checkBox_settings_desklock = 2131361989;
    /**
     * checkBox_settings_ejon = 2131362029 comes before checkBox_settings_ejoff = 2131362030, the
     * reverse of their declaration order.
     */
    public static final int checkBox_settings_ejoff = 2131362030;
    public static final int checkBox_settings_ejon = 2131362029;
    public static final int checkBox_settings_gps = 2131361971;
    public static final int checkBox_settings_headset = 2131361973;
    public static final int checkBox_settings_light = 2131361970;
    public static final int checkBox_settings_lock = 2131361974;
    /**
     * checkBox_settings_lockone (2131362870) and checkBox_settings_zh (2131362871) lie well above
     * the other checkBox_settings_ values, which sit between 2131361969 and 2131362030.
     */
    public static final int checkBox_settings_lockone = 2131362870;
    public static final int checkBox_settings_longclick = 2131362025;
    public static final int checkBox_settings_lrcauto = 2131361988;
    /**
     * checkBox_settings_next, checkBox_settings_repeat, checkBox_settings_longclick and
     * checkBox_settings_reminder are 2131362023 to 2131362026. reminder_time (2131362027) and
     * tv_setting_reminder (2131362028) follow them directly.
     */
    public static final int checkBox_settings_next = 2131362023;
    public static final int checkBox_settings_notif = 2131361969;
    public static final int checkBox_settings_playserver = 2131361990;
    public static final int checkBox_settings_reminder = 2131362026;
    public static final int checkBox_settings_repeat = 2131362024;
    public static final int checkBox_settings_shake = 2131361992;
    public static final int checkBox_settings_speed = 2131361991;
    public static final int checkBox_settings_volumenext = 2131361984;
    public static final int checkBox_settings_zh = 2131362871;
    public static final int checkbox = 2131361885;
    /**
     * chronometer (2131362556) lies inside the thirteen-value run that starts at action0, between
     * time (2131362555) and text2 (2131362557).
     */
    public static final int chronometer = 2131362556;
    public static final int circleProgressBar = 2131362822;
    public static final int circularSeekBar = 2131362268;
    public static final int city_view = 2131362361;
    public static final int closeImageView = 2131362110;
    public static final int collapseActionView = 2131361825;
    public static final int collect = 2131362492;
    public static final int color_grid_view = 2131362566;
    public static final int confirm = 2131362304;
    public static final int contact_btn = 2131362577;
    public static final int contact_entry = 2131361914;
    public static final int container = 2131362193;
    public static final int content = 2131361921;
    public static final int contentPanel = 2131361878;
    public static final int content_container = 2131362135;
    public static final int content_div = 2131362247;
    public static final int content_list = 2131362249;
    public static final int content_main = 2131362365;
    public static final int content_tag = 2131362246;
    public static final int content_title = 2131362245;
    public static final int content_view = 2131362248;
    public static final int control_hint = 2131362063;
    public static final int control_layout = 2131362062;
    public static final int control_panel = 2131362875;
    public static final int copyrighttext = 2131362156;
    public static final int course_list = 2131362055;
    public static final int crop_image = 2131362179;
    public static final int current_time_textview = 2131362099;
    public static final int current_title = 2131362932;
    public static final int custom = 2131361882;
    public static final int customPanel = 2131361881;
    public static final int dashed_line = 2131362345;
    public static final int date_control = 2131362457;
    public static final int date_text = 2131362458;
    public static final int decor_content_parent = 2131361891;
    public static final int default_activity_button = 2131361870;
    public static final int definition = 2131362228;
    public static final int descTv = 2131362430;
    public static final int descriptionTV = 2131362831;
    /**
     * The desk_ controls are mostly consecutive: desk_close 876, desk_lyric_layout 877, desk_text
     * 878, desk_parent 879, desk_control 880, desk_prev 881, desk_play 882, desk_next 883,
     * desk_setting 884, desk_more 885, desk_color_1 to desk_color_5 at 886 to 890, desk_big 891,
     * desk_small 892 and desk_trans 893, each offset from 2131362000. desk_icon (2131362468) is
     * far away.
     */
    public static final int desk_big = 2131362891;
    public static final int desk_close = 2131362876;
    /**
     * desk_color_1 to desk_color_5 are 2131362886 to 2131362890, one apart in name order, so
     * desk_color_1 + 2 = 2131362888 = desk_color_3.
     */
    public static final int desk_color_1 = 2131362886;
    public static final int desk_color_2 = 2131362887;
    public static final int desk_color_3 = 2131362888;
    public static final int desk_color_4 = 2131362889;
    public static final int desk_color_5 = 2131362890;
    public static final int desk_control = 2131362880;
    public static final int desk_icon = 2131362468;
    public static final int desk_lyric_layout = 2131362877;
    public static final int desk_more = 2131362885;
    public static final int desk_next = 2131362883;
    public static final int desk_parent = 2131362879;
    public static final int desk_play = 2131362882;
    public static final int desk_prev = 2131362881;
    public static final int desk_setting = 2131362884;
    public static final int desk_small = 2131362892;
    public static final int desk_text = 2131362878;
    public static final int desk_trans = 2131362893;
    public static final int detailTV = 2131362832;
    public static final int dialog = 2131361829;
    public static final int dialogLayout = 2131362305;
    /**
     * dialog_parent (2131362790) through dialog_share (2131362799) run consecutively as
     * dialog_parent, menu_list, play_model, play_clear, btn_dismiss, dialog_download, dialog_note,
     * dialog_menu, dialog_store, dialog_share.
     */
    public static final int dialog_download = 2131362795;
    public static final int dialog_menu = 2131362797;
    public static final int dialog_note = 2131362796;
    public static final int dialog_parent = 2131362790;
    public static final int dialog_share = 2131362799;
    public static final int dialog_store = 2131362798;
    public static final int dialog_title = 2131362205;
    public static final int dialog_top = 2131362204;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo are entries 20 to
     * 26. For example, none = 2131361814 − 2131361792 = 22, which differs from None at entry 65.
     */
    public static final int disableHome = 2131361812;
    public static final int div_1 = 2131362338;
    public static final int div_line = 2131362837;
    public static final int divide = 2131362384;
    public static final int divider = 2131362227;
    public static final int divider1 = 2131362301;
    public static final int doate_desc_view = 2131362569;
    public static final int donate_center = 2131362018;
    public static final int donate_question_title_view = 2131362574;
    public static final int donate_question_title_view2 = 2131362575;
    public static final int donate_question_title_view3 = 2131362576;
    public static final int donate_use_layout = 2131362568;
    public static final int done_cancel_bar = 2131362180;
    public static final int donut_progress = 2131362504;
    public static final int door_view = 2131362453;
    public static final int down_progress_text = 2131362243;
    public static final int down_update_progress = 2131362242;
    public static final int download = 2131362491;
    public static final int dropdown = 2131361830;
    public static final int edit_query = 2131361895;
    /**
     * The empty_ IDs fall into four separate places: empty_plain, empty_image and empty_error at
     * 2131362162 to 2131362164, empty at 2131362278, empty_text and empty_btn at 2131362902 and
     * 2131362903, and empty_view at 2131361944.
     */
    public static final int empty = 2131362278;
    public static final int empty_btn = 2131362903;
    public static final int empty_error = 2131362164;
    public static final int empty_image = 2131362163;
    public static final int empty_plain = 2131362162;
    public static final int empty_text = 2131362902;
    public static final int empty_view = 2131361944;
    public static final int end = 2131361832;
    public static final int end_padder = 2131362561;
    public static final int enter_name = 2131362306;
    /**
     * network_error_page (2131361923) through loading_text (2131361936) are consecutive. The run
     * is network_error_page, erro_image, error_tip, error_button_container, the refresh trio (ly,
     * image, text) and the setting trio (ly, image, text) at 2131361927 to 2131361932, then
     * loading_page, loading_image, loading_progressbar and loading_text. error_button (2131362905)
     * lies elsewhere.
     */
    public static final int erro_image = 2131361924;
    public static final int error_button = 2131362905;
    public static final int error_button_container = 2131361926;
    public static final int error_button_refresh_image = 2131361928;
    public static final int error_button_refresh_ly = 2131361927;
    public static final int error_button_refresh_text = 2131361929;
    public static final int error_button_setting_image = 2131361931;
    public static final int error_button_setting_ly = 2131361930;
    public static final int error_button_setting_text = 2131361932;
    public static final int error_tip = 2131361925;
    public static final int etGroupSearch = 2131362172;
    public static final int et_message = 2131362168;
    /**
     * In numeric order the exit IDs run exitpage_textView_tip 2131362839,
     * exitpage_linearLayout_content 2131362840, exitpage_button_cancel 2131362847, imageView
     * 2131362848 and exitpage_button_exit 2131362849. imageView sits between the two exit buttons.
     */
    public static final int exitpage_button_cancel = 2131362847;
    public static final int exitpage_button_exit = 2131362849;
    public static final int exitpage_linearLayout_content = 2131362840;
    public static final int exitpage_textView_tip = 2131362839;
    public static final int expand_activities_button = 2131361868;
    public static final int expanded_menu = 2131361884;
    /**
     * fab_listen = 2131362036, fab_start = 2131362037 and fab_more = 2131362038. Their numeric
     * order differs from their alphabetical order.
     */
    public static final int fab_listen = 2131362036;
    public static final int fab_more = 2131362038;
    public static final int fab_start = 2131362037;
    public static final int fill = 2131361860;
    public static final int flagIv = 2131362428;
    public static final int footer_container = 2131362209;
    public static final int fullscreen = 2131361853;
    public static final int goodsName = 2131362588;
    public static final int goods_info = 2131362120;
    public static final int goods_info_bg = 2131362119;
    public static final int goto_top = 2131362203;
    public static final int grid = 2131361861;
    public static final int grid_title = 2131362289;
    public static final int grid_view = 2131362290;
    public static final int group_title = 2131362377;
    public static final int group_title_text = 2131362281;
    public static final int gv_collect = 2131362277;
    public static final int gv_more = 2131362280;
    public static final int head = 2131362216;
    public static final int header_container = 2131362207;
    public static final int headset_title = 2131361972;
    public static final int help_feed = 2131362053;
    public static final int high_light_view = 2131361807;
    public static final int hint_mask = 2131362195;
    public static final int hint_message = 2131362389;
    public static final int history_view = 2131362170;
    /**
     * home = 2131361792 = 0x7F0A0000 carries entry index 0, the smallest value in this class, and
     * is the base every entry in these comments is measured from.
     */
    public static final int home = 2131361792;
    public static final int homeAsUp = 2131361813;
    public static final int home_menu_item = 2131361943;
    public static final int horizontal = 2131361851;
    public static final int icon = 2131361872;
    public static final int iconLayout = 2131362424;
    public static final int id_swipe_ly = 2131362270;
    public static final int ifRoom = 2131361826;
    public static final int image = 2131361869;
    public static final int imageView = 2131362848;
    public static final int image_view = 2131362856;
    public static final int imageview_behind_bg = 2131362137;
    public static final int imageview_behind_icon = 2131362138;
    public static final int img_index = 2131361977;
    public static final int img_right = 2131362351;
    public static final int img_title = 2131362288;
    public static final int imgv = 2131362356;
    public static final int index_pic = 2131362372;
    public static final int index_text = 2131362373;
    public static final int indicator_container = 2131362585;
    public static final int info = 2131362560;
    public static final int info_listview = 2131361919;
    public static final int info_reflesh = 2131361917;
    public static final int inside = 2131361862;
    public static final int item_add = 2131362410;
    public static final int item_all = 2131362287;
    public static final int item_ask = 2131362400;
    public static final int item_audio = 2131362399;
    /**
     * The item_ba_ family is split up. item_ba_image is 2131362254, item_ba_title,
     * item_ba_image_txt, item_ba_date and item_ba_ch are consecutive at 2131362366 to 2131362369,
     * and item_ba_see is 2131362472.
     */
    public static final int item_ba_ch = 2131362369;
    public static final int item_ba_date = 2131362368;
    public static final int item_ba_image = 2131362254;
    public static final int item_ba_image_txt = 2131362367;
    public static final int item_ba_see = 2131362472;
    public static final int item_ba_title = 2131362366;
    public static final int item_cancel = 2131362285;
    public static final int item_category_notice = 2131362318;
    public static final int item_category_notice_english = 2131362319;
    public static final int item_coin = 2131362031;
    public static final int item_comment_add_time = 2131362327;
    public static final int item_comment_content = 2131362328;
    public static final int item_comment_foot_margin = 2131362331;
    /**
     * The item_comment_ IDs run consecutively in layout-like order rather than name order:
     * user_icon 2131362325, user_name 326, add_time 327, content 328, image_1 329, reply 330 and
     * foot_margin 331, each offset from 2131362000.
     */
    public static final int item_comment_image_1 = 2131362329;
    public static final int item_comment_reply = 2131362330;
    public static final int item_comment_user_icon = 2131362325;
    public static final int item_comment_user_name = 2131362326;
    public static final int item_day = 2131362374;
    public static final int item_desc = 2131362371;
    public static final int item_down = 2131362286;
    public static final int item_download = 2131362282;
    public static final int item_en = 2131362395;
    public static final int item_group_layout = 2131362452;
    public static final int item_group_title = 2131362332;
    public static final int item_icon = 2131362364;
    public static final int item_img = 2131362358;
    public static final int item_index = 2131362394;
    /**
     * item_ipa (2131362250), item_ipa_zh (251), item_ipa_pr (252), item_play (253), item_ba_image
     * (254), item_surface (255), surface (256) and tv_control (257) are consecutive. item_ipa_desc
     * (258) closes the run.
     */
    public static final int item_ipa = 2131362250;
    public static final int item_ipa_desc = 2131362258;
    public static final int item_ipa_pr = 2131362252;
    public static final int item_ipa_zh = 2131362251;
    public static final int item_layout = 2131362061;
    public static final int item_menu_icon = 2131362853;
    public static final int item_menu_name = 2131362852;
    public static final int item_more = 2131362397;
    public static final int item_name_pic = 2131362333;
    public static final int item_order = 2131362284;
    public static final int item_pic = 2131362370;
    public static final int item_play = 2131362253;
    public static final int item_progress = 2131362032;
    public static final int item_progress_text = 2131362033;
    public static final int item_record = 2131362398;
    public static final int item_score = 2131362396;
    public static final int item_select = 2131362283;
    public static final int item_sound = 2131362403;
    public static final int item_surface = 2131362255;
    public static final int item_sys = 2131362379;
    public static final int item_tag = 2131362309;
    public static final int item_text = 2131362392;
    public static final int item_text_desc = 2131362337;
    public static final int item_text_title = 2131362335;
    public static final int item_text_told = 2131362336;
    public static final int item_title = 2131362269;
    public static final int item_top_title = 2131362307;
    public static final int item_value = 2131362393;
    public static final int item_wd = 2131362378;
    public static final int item_word = 2131362402;
    public static final int item_zh = 2131362380;
    public static final int ivClear = 2131362173;
    public static final int ivContent = 2131362416;
    public static final int ivSearch = 2131362174;
    public static final int iv_collect = 2131362007;
    public static final int iv_del = 2131362177;
    public static final int iv_play = 2131362463;
    public static final int iv_userhead = 2131362339;
    /**
     * language_en, language_zh and language_both are 2131362813, 2131362814 and 2131362815.
     * language_center (2131362012) is unrelated numerically.
     */
    public static final int language_both = 2131362815;
    public static final int language_center = 2131362012;
    public static final int language_en = 2131362813;
    public static final int language_zh = 2131362814;
    public static final int layout_color = 2131362874;
    public static final int layout_top = 2131362572;
    /**
     * left and right are entries 42 and 43, followed by center 44, changing 45, oval 46, rect 47,
     * centerBottom 48, centerTop 49, leftBottom 50, leftTop 51, rightBottom 52 and rightTop 53.
     * beginning, end and middle occupy 39 to 41 just below.
     */
    public static final int left = 2131361834;
    public static final int leftBottom = 2131361842;
    public static final int leftTop = 2131361843;
    public static final int left_fall = 2131362200;
    public static final int left_image_back = 2131362498;
    public static final int left_image_font = 2131362499;
    public static final int left_text1 = 2131361975;
    public static final int left_volume = 2131362496;
    public static final int line = 2131361846;
    public static final int line1 = 2131362554;
    public static final int line3 = 2131362558;
    public static final int linearLayout1 = 2131362155;
    public static final int linearLayout2 = 2131361913;
    public static final int linearLayout4 = 2131362017;
    public static final int linear_money = 2131362563;
    public static final int list = 2131362208;
    public static final int listMode = 2131361809;
    public static final int listView = 2131362590;
    public static final int list_item = 2131361871;
    public static final int list_text = 2131362175;
    public static final int list_wordbook = 2131362206;
    public static final int listview = 2131362423;
    public static final int listview_custom_dialog = 2131362165;
    public static final int llBkg = 2131362413;
    public static final int llBtnGroup = 2131362418;
    public static final int llContent = 2131362415;
    public static final int llTop = 2131362431;
    public static final int ll_category_one = 2131362320;
    public static final int ll_left_title = 2131362140;
    public static final int ll_main_item = 2131362895;
    public static final int ll_setting_pannal = 2131362065;
    public static final int load_father = 2131362906;
    public static final int loadding_circle = 2131362115;
    public static final int loading = 2131362412;
    /**
     * The loading_ names are scattered over 2131361933 to 2131361936 (loading_page, loading_image,
     * loading_progressbar, loading_text), loading_bar 2131362097, loading_top 2131362198,
     * loading_bottom 2131362202, loading 2131362412, and loading_content and loading_from at
     * 2131362907 and 2131362908.
     */
    public static final int loading_bar = 2131362097;
    public static final int loading_bottom = 2131362202;
    public static final int loading_content = 2131362907;
    public static final int loading_from = 2131362908;
    public static final int loading_image = 2131361934;
    public static final int loading_page = 2131361933;
    public static final int loading_progressbar = 2131361935;
    public static final int loading_text = 2131361936;
    public static final int loading_top = 2131362198;
    public static final int logoIv = 2131362432;
    public static final int lrc_check = 2131361967;
    public static final int lrc_list = 2131361965;
    public static final int lrc_text = 2131362914;
    public static final int lrc_text_info = 2131361964;
    public static final int lrc_text_none = 2131361966;
    public static final int lv_category = 2131362271;
    public static final int lyricImageView = 2131362105;
    public static final int lyric_view = 2131362469;
    public static final int mLetterListView = 2131362056;
    public static final int magic_indicator = 2131361962;
    public static final int main_bg = 2131361993;
    public static final int main_lly = 2131362166;
    public static final int main_setting_layout = 2131362471;
    public static final int manual_translate = 2131362260;
    public static final int margin = 2131361854;
    /**
     * med_play, med_progress, med_time and med_size are 2131362045 to 2131362048 in that order.
     * med_time comes before med_size even though size sorts first by name.
     */
    public static final int med_play = 2131362045;
    public static final int med_progress = 2131362046;
    public static final int med_size = 2131362048;
    public static final int med_time = 2131362047;
    public static final int media_actions = 2131362552;
    public static final int media_controler = 2131362113;
    public static final int media_play_mode = 2131362111;
    public static final int media_progress = 2131362928;
    public static final int media_seekbar = 2131362100;
    public static final int menu = 2131361948;
    public static final int menu_list = 2131362791;
    public static final int menu_shear = 2131361997;
    public static final int middle = 2131361833;
    public static final int model_btn_collect = 2131362295;
    public static final int model_btn_share = 2131362294;
    public static final int model_collect = 2131362296;
    public static final int model_desc = 2131362293;
    public static final int model_pic = 2131362291;
    public static final int model_title = 2131362292;
    public static final int money_name = 2131362564;
    public static final int money_str = 2131362565;
    public static final int money_view = 2131362362;
    public static final int move_iv = 2131362008;
    /**
     * multiply, screen, src_atop, src_in and src_over are entries 27 to 31 (2131361819 to
     * 2131361823).
     */
    public static final int multiply = 2131361819;
    public static final int my_gridview = 2131362357;
    public static final int name_view = 2131362360;
    public static final int network_error_page = 2131361923;
    public static final int never = 2131361827;
    public static final int new_data_toast_message = 2131362534;
    public static final int news_list = 2131362297;
    public static final int news_pic = 2131362188;
    public static final int news_time = 2131362299;
    public static final int news_title = 2131362298;
    public static final int next_sentence_img = 2131362522;
    public static final int next_sentence_tv = 2131362525;
    public static final int none = 2131361814;
    public static final int normal = 2131361810;
    public static final int now_pro = 2131362841;
    public static final int num_tobe_remeber = 2131362238;
    public static final int ok = 2131362302;
    public static final int online_category = 2131362094;
    public static final int oppo = 2131362237;
    public static final int origin_list = 2131362451;
    public static final int origin_view = 2131362363;
    public static final int out = 2131361863;
    public static final int out_flipper = 2131362518;
    public static final int outmost_container = 2131362133;
    public static final int oval = 2131361838;
    public static final int parentPanel = 2131361874;
    public static final int parent_linear = 2131362064;
    public static final int path_center = 2131362020;
    /**
     * The payeco-prefixed IDs all lie between payeco_keyboardLayout = 2131362591 (entry 799) and
     * payecoReadProLoadingView = 2131362779 (entry 987). The three payecoReadPro names without an
     * underscore sit at 2131362776, 2131362778 and 2131362779, next to payeco_close_webview_bt at
     * 2131362777.
     */
    public static final int payecoReadProLoadingLayout = 2131362778;
    public static final int payecoReadProLoadingView = 2131362779;
    public static final int payecoReadProtocolWebView = 2131362776;
    public static final int payeco_bank_view = 2131362674;
    public static final int payeco_bt_back_merchant = 2131362663;
    public static final int payeco_bt_cancelRiskControl = 2131362769;
    public static final int payeco_bt_confirmPay = 2131362771;
    public static final int payeco_bt_confirmRiskControl = 2131362770;
    public static final int payeco_bt_to_cancelPay = 2131362646;
    public static final int payeco_bt_to_pay = 2131362647;
    public static final int payeco_cb_open_cqpAuth = 2131362766;
    public static final int payeco_character_keyboard = 2131362616;
    public static final int payeco_close_creditInfo = 2131362620;
    public static final int payeco_close_webview_bt = 2131362777;
    public static final int payeco_close_webview_tv = 2131362775;
    public static final int payeco_confirm_keyboard = 2131362618;
    public static final int payeco_cqpAuthPinInputLayout = 2131362754;
    public static final int payeco_cqpAuth_checkbox_layout = 2131362765;
    public static final int payeco_cqpAuth_confirm_layout = 2131362764;
    public static final int payeco_cqpAuth_cvn2_edit = 2131362763;
    public static final int payeco_cqpAuth_cvn2_tv = 2131362762;
    public static final int payeco_cqpAuth_month_edit = 2131362760;
    public static final int payeco_cqpAuth_readProtocol = 2131362768;
    public static final int payeco_cqpAuth_year_edit = 2131362761;
    public static final int payeco_cqp_authPin_edit = 2131362756;
    public static final int payeco_cqp_authPin_tv = 2131362755;
    public static final int payeco_cqp_authValidate_tv = 2131362759;
    public static final int payeco_cqp_pan_edit = 2131362673;
    public static final int payeco_cqp_pan_tv = 2131362672;
    public static final int payeco_cqpbindPanEditLayout = 2131362671;
    public static final int payeco_creditLayout = 2131362757;
    public static final int payeco_credit_info = 2131362758;
    public static final int payeco_digitBodyLayout = 2131362598;
    /**
     * The digit keys do not follow digit order. payeco_digit_1 to payeco_digit_5 are 2131362600 to
     * 2131362604, payeco_digit_display_2 takes 2131362605, payeco_digit_6 to payeco_digit_9 are
     * 2131362606 to 2131362609, and payeco_digit_0 is 2131362610. So payeco_digit_1 + 5 lands on
     * payeco_digit_display_2, not payeco_digit_6.
     */
    public static final int payeco_digit_0 = 2131362610;
    public static final int payeco_digit_1 = 2131362600;
    public static final int payeco_digit_2 = 2131362601;
    public static final int payeco_digit_3 = 2131362602;
    public static final int payeco_digit_4 = 2131362603;
    public static final int payeco_digit_5 = 2131362604;
    public static final int payeco_digit_6 = 2131362606;
    public static final int payeco_digit_7 = 2131362607;
    public static final int payeco_digit_8 = 2131362608;
    public static final int payeco_digit_9 = 2131362609;
    public static final int payeco_digit_clear = 2131362612;
    /**
     * payeco_digit_display_1 = 2131362599, payeco_digit_display_2 = 2131362605 and
     * payeco_digit_display_3 = 2131362611 are six apart. Each one sits just before a run of keys:
     * before digit_1, before digit_6, and before payeco_digit_clear (2131362612).
     */
    public static final int payeco_digit_display_1 = 2131362599;
    public static final int payeco_digit_display_2 = 2131362605;
    public static final int payeco_digit_display_3 = 2131362611;
    public static final int payeco_digit_keyboard = 2131362615;
    public static final int payeco_firstRiskControl_layout = 2131362675;
    public static final int payeco_keyboard = 2131362594;
    public static final int payeco_keyboardBodyLayout = 2131362597;
    public static final int payeco_keyboardButtonLayout = 2131362613;
    public static final int payeco_keyboardKey = 2131362592;
    public static final int payeco_keyboardLayout = 2131362591;
    public static final int payeco_keyboardTips = 2131362593;
    public static final int payeco_keyboard_editText = 2131362595;
    public static final int payeco_keyboard_password = 2131362596;
    public static final int payeco_keyboard_type = 2131362614;
    public static final int payeco_loadingIconView = 2131362622;
    public static final int payeco_loadingTextView = 2131362623;
    public static final int payeco_newUser_inputLayout = 2131362636;
    public static final int payeco_new_pay_pan_edit = 2131362638;
    public static final int payeco_new_pay_pan_tv = 2131362637;
    public static final int payeco_oldUser_inputLayout = 2131362639;
    public static final int payeco_old_pay_panBank_layout = 2131362640;
    public static final int payeco_old_pay_panBank_tv = 2131362641;
    public static final int payeco_old_pay_pan_edit = 2131362642;
    public static final int payeco_old_pay_usecqp_layout = 2131362644;
    public static final int payeco_orderDetailLayout = 2131362619;
    public static final int payeco_orderDetail_orderAmt_edit = 2131362634;
    public static final int payeco_orderDetail_orderAmt_tv = 2131362633;
    public static final int payeco_orderDetail_orderDesc_edit = 2131362632;
    public static final int payeco_orderDetail_orderDesc_layout = 2131362630;
    public static final int payeco_orderDetail_orderDesc_tv = 2131362631;
    public static final int payeco_orderDetail_orderId_edit = 2131362629;
    public static final int payeco_orderDetail_orderId_layout = 2131362627;
    public static final int payeco_orderDetail_orderId_tv = 2131362628;
    public static final int payeco_payInputLayout = 2131362670;
    public static final int payeco_payResultLayout = 2131362648;
    public static final int payeco_payResult_failReason_edit = 2131362662;
    public static final int payeco_payResult_failReason_tv = 2131362661;
    public static final int payeco_payResult_merchantName_edit = 2131362651;
    public static final int payeco_payResult_merchantName_layout = 2131362649;
    public static final int payeco_payResult_merchantName_tv = 2131362650;
    public static final int payeco_payResult_orderAmt_edit = 2131362655;
    public static final int payeco_payResult_orderAmt_tv = 2131362654;
    public static final int payeco_payResult_orderId_edit = 2131362653;
    public static final int payeco_payResult_orderId_tv = 2131362652;
    public static final int payeco_payResult_orderTime_edit = 2131362657;
    public static final int payeco_payResult_orderTime_tv = 2131362656;
    public static final int payeco_payResult_payState_edit = 2131362659;
    public static final int payeco_payResult_payState_tv = 2131362658;
    public static final int payeco_payResult_reasonlayout = 2131362660;
    /**
     * payeco_paystep_first, payeco_paystep_second and payeco_paystep_third are 2131362624 to
     * 2131362626. payeco_paystep_lime, payeco_paystep_solid and payeco_paystep_tip are a separate
     * run at 2131362664 to 2131362666.
     */
    public static final int payeco_paystep_first = 2131362624;
    public static final int payeco_paystep_lime = 2131362664;
    public static final int payeco_paystep_second = 2131362625;
    public static final int payeco_paystep_solid = 2131362665;
    public static final int payeco_paystep_third = 2131362626;
    public static final int payeco_paystep_tip = 2131362666;
    public static final int payeco_plugin_toastInfo = 2131362772;
    public static final int payeco_popupwindow_list = 2131362669;
    public static final int payeco_popupwindow_prompt = 2131362668;
    public static final int payeco_popupwindow_prompt_layout = 2131362667;
    public static final int payeco_progressBar = 2131362774;
    public static final int payeco_quickPayChangeCard = 2131362643;
    /**
     * Each ...Layout1/...Layout2 pair checked here differs by 39: payeco_rcUserNameInputLayout1 =
     * 2131362676 and payeco_rcUserNameInputLayout2 = 2131362715, and payeco_rcAddressInputLayout1
     * = 2131362695 and payeco_rcAddressInputLayout2 = 2131362734. Code should still use the named
     * fields rather than add 39.
     */
    public static final int payeco_rcAddressInputLayout1 = 2131362695;
    public static final int payeco_rcAddressInputLayout2 = 2131362734;
    public static final int payeco_rcBankAddrInputLayout1 = 2131362685;
    public static final int payeco_rcBankAddrInputLayout2 = 2131362724;
    public static final int payeco_rcBenifitNameInputLayout1 = 2131362689;
    public static final int payeco_rcBenifitNameInputLayout2 = 2131362728;
    public static final int payeco_rcIdCardPhotoInputLayout1 = 2131362709;
    public static final int payeco_rcIdCardPhotoInputLayout2 = 2131362748;
    public static final int payeco_rcIdNumInputLayout1 = 2131362682;
    public static final int payeco_rcIdNumInputLayout2 = 2131362721;
    public static final int payeco_rcIdTypeInputLayout1 = 2131362679;
    public static final int payeco_rcIdTypeInputLayout2 = 2131362718;
    public static final int payeco_rcMobileInputLayout1 = 2131362701;
    public static final int payeco_rcMobileInputLayout2 = 2131362740;
    public static final int payeco_rcMobileMacInputLayout1 = 2131362705;
    public static final int payeco_rcMobileMacInputLayout2 = 2131362744;
    public static final int payeco_rcMobileNumInputLayout1 = 2131362702;
    public static final int payeco_rcMobileNumInputLayout2 = 2131362741;
    public static final int payeco_rcPhotoDescInputLayout1 = 2131362692;
    public static final int payeco_rcPhotoDescInputLayout2 = 2131362731;
    public static final int payeco_rcUserNameInputLayout1 = 2131362676;
    public static final int payeco_rcUserNameInputLayout2 = 2131362715;
    public static final int payeco_rcYixiantongInputLayout1 = 2131362698;
    public static final int payeco_rcYixiantongInputLayout2 = 2131362737;
    /**
     * The payeco_riskControl_ pairs show the same offset of 39 between the 1 and 2 variants. For
     * example, payeco_riskControl_address_edit1 = 2131362697 and payeco_riskControl_address_edit2
     * = 2131362736. payeco_firstRiskControl_layout (2131362675) and
     * payeco_secondRiskControl_layout (2131362714) also differ by 39.
     */
    public static final int payeco_riskControl_address_edit1 = 2131362697;
    public static final int payeco_riskControl_address_edit2 = 2131362736;
    public static final int payeco_riskControl_address_tv1 = 2131362696;
    public static final int payeco_riskControl_address_tv2 = 2131362735;
    public static final int payeco_riskControl_bankAddr_tv1 = 2131362686;
    public static final int payeco_riskControl_bankAddr_tv2 = 2131362725;
    public static final int payeco_riskControl_benifitName_edit1 = 2131362691;
    public static final int payeco_riskControl_benifitName_edit2 = 2131362730;
    public static final int payeco_riskControl_benifitName_tv1 = 2131362690;
    public static final int payeco_riskControl_benifitName_tv2 = 2131362729;
    public static final int payeco_riskControl_city_spinner1 = 2131362688;
    public static final int payeco_riskControl_city_spinner2 = 2131362727;
    public static final int payeco_riskControl_getMobileMac_bt1 = 2131362708;
    public static final int payeco_riskControl_getMobileMac_bt2 = 2131362747;
    public static final int payeco_riskControl_idCardPhoto_img1 = 2131362712;
    public static final int payeco_riskControl_idCardPhoto_img2 = 2131362751;
    public static final int payeco_riskControl_idCardPhoto_tv1 = 2131362711;
    public static final int payeco_riskControl_idCardPhoto_tv2 = 2131362750;
    public static final int payeco_riskControl_idCardPhoto_view1 = 2131362713;
    public static final int payeco_riskControl_idCardPhoto_view2 = 2131362752;
    public static final int payeco_riskControl_idNum_edit1 = 2131362684;
    public static final int payeco_riskControl_idNum_edit2 = 2131362723;
    public static final int payeco_riskControl_idNum_tv1 = 2131362683;
    public static final int payeco_riskControl_idNum_tv2 = 2131362722;
    public static final int payeco_riskControl_idType_spinner1 = 2131362681;
    public static final int payeco_riskControl_idType_spinner2 = 2131362720;
    public static final int payeco_riskControl_idType_tv1 = 2131362680;
    public static final int payeco_riskControl_idType_tv2 = 2131362719;
    public static final int payeco_riskControl_mobileMac_edit1 = 2131362707;
    public static final int payeco_riskControl_mobileMac_edit2 = 2131362746;
    public static final int payeco_riskControl_mobileMac_tv1 = 2131362706;
    public static final int payeco_riskControl_mobileMac_tv2 = 2131362745;
    public static final int payeco_riskControl_mobileNum_edit1 = 2131362704;
    public static final int payeco_riskControl_mobileNum_edit2 = 2131362743;
    public static final int payeco_riskControl_mobileNum_tv1 = 2131362703;
    public static final int payeco_riskControl_mobileNum_tv2 = 2131362742;
    public static final int payeco_riskControl_photoDesc_edit1 = 2131362694;
    public static final int payeco_riskControl_photoDesc_edit2 = 2131362733;
    public static final int payeco_riskControl_photoDesc_tv1 = 2131362693;
    public static final int payeco_riskControl_photoDesc_tv2 = 2131362732;
    public static final int payeco_riskControl_province_spinner1 = 2131362687;
    public static final int payeco_riskControl_province_spinner2 = 2131362726;
    public static final int payeco_riskControl_takephototips_tv1 = 2131362710;
    public static final int payeco_riskControl_takephototips_tv2 = 2131362749;
    public static final int payeco_riskControl_userName_edit1 = 2131362678;
    public static final int payeco_riskControl_userName_edit2 = 2131362717;
    public static final int payeco_riskControl_userName_tv1 = 2131362677;
    public static final int payeco_riskControl_userName_tv2 = 2131362716;
    public static final int payeco_riskControl_yixiantong_edit1 = 2131362700;
    public static final int payeco_riskControl_yixiantong_edit2 = 2131362739;
    public static final int payeco_riskControl_yixiantong_tv1 = 2131362699;
    public static final int payeco_riskControl_yixiantong_tv2 = 2131362738;
    public static final int payeco_secondRiskControl_layout = 2131362714;
    public static final int payeco_spinner_list_item = 2131362621;
    public static final int payeco_supportBank = 2131362635;
    public static final int payeco_symbol_keyboard = 2131362617;
    public static final int payeco_tv_open_cqpAuth = 2131362767;
    public static final int payeco_unIvrLayout = 2131362753;
    public static final int payeco_use_cqpAuth = 2131362645;
    public static final int payeco_waitHttpResDialog = 2131362773;
    public static final int phase = 2131362236;
    public static final int phone_layout = 2131362117;
    /**
     * phonetic_container (2131362219) begins a consecutive run: phonetic1 220, separator 221,
     * phonetic2 222, phonetic_container_2 223, phonetic1_2 224, separator_2 225 and phonetic2_2
     * 226, each offset from 2131362000. The _2 set repeats the first set's order.
     */
    public static final int phonetic1 = 2131362220;
    public static final int phonetic1_2 = 2131362224;
    public static final int phonetic2 = 2131362222;
    public static final int phonetic2_2 = 2131362226;
    public static final int phonetic_container = 2131362219;
    public static final int phonetic_container_2 = 2131362223;
    public static final int picimg = 2131362425;
    public static final int pictv = 2131362427;
    public static final int play = 2131362002;
    public static final int playControlLinearLayout = 2131362102;
    public static final int play_btn = 2131362521;
    public static final int play_button_next = 2131362114;
    public static final int play_button_prev = 2131362112;
    public static final int play_clear = 2131362793;
    public static final int play_control = 2131361942;
    public static final int play_del = 2131362383;
    public static final int play_follow = 2131362921;
    public static final int play_full = 2131362922;
    public static final int play_index = 2131362381;
    /**
     * play_model = 2131362792 lies inside the dialog run beside menu_list (2131362791) and
     * play_clear (2131362793), not near the other play_ IDs.
     */
    public static final int play_model = 2131362792;
    /**
     * play_more_bar (2131362918) through play_repeats (2131362931) are consecutive. The run holds
     * play_voice, play_write, play_follow, play_full, play_repeat and play_speed, then
     * player_timeLine, player_volume, player_share_button, media_progress, player_more_button and
     * player_control. current_title, word_en, word_symbol and word_cn continue it to 2131362935.
     */
    public static final int play_more_bar = 2131362918;
    public static final int play_name = 2131362382;
    public static final int play_progress = 2131362003;
    public static final int play_repeat = 2131362923;
    public static final int play_repeat_one = 2131362517;
    public static final int play_repeats = 2131362931;
    public static final int play_speed = 2131362924;
    public static final int player_timeLine = 2131362925;
    public static final int play_voice = 2131362919;
    public static final int play_write = 2131362920;
    public static final int player_black_theme_button = 2131362490;
    public static final int player_control = 2131362930;
    public static final int player_device_screen_light_seekbar = 2131362484;
    public static final int player_disc_container = 2131362780;
    public static final int player_disc_image = 2131362781;
    public static final int player_empty_disc = 2131362913;
    public static final int player_font_size_seekbar = 2131362486;
    public static final int player_more_button = 2131362929;
    public static final int player_needle = 2131362782;
    public static final int player_next = 2131362467;
    /**
     * player_prev, player_paly and player_next are 2131362465, 2131362466 and 2131362467, in that
     * order.
     */
    public static final int player_paly = 2131362466;
    public static final int player_prev = 2131362465;
    public static final int player_setting_font_size_text_view = 2131362485;
    public static final int player_setting_font_theme_text_view = 2131362487;
    public static final int player_setting_light_text_view = 2131362483;
    /**
     * The player_setting_ IDs run consecutively from ms_text_view 2131362475, ms_close 476 and
     * ms_open 477, through time_text_view 478, the close, f, half and hour options at 479 to 482,
     * light_text_view 483, device_screen_light_seekbar 484, font_size_text_view 485,
     * font_size_seekbar 486 and font_theme_text_view 487. The white, yellow and black theme
     * buttons follow at 488 to 490, each offset from 2131362000.
     */
    public static final int player_setting_ms_close = 2131362476;
    public static final int player_setting_ms_open = 2131362477;
    public static final int player_setting_ms_text_view = 2131362475;
    public static final int player_setting_time_text_close = 2131362479;
    public static final int player_setting_time_text_f = 2131362480;
    public static final int player_setting_time_text_half = 2131362481;
    public static final int player_setting_time_text_hour = 2131362482;
    public static final int player_setting_time_text_view = 2131362478;
    public static final int player_share_button = 2131362927;
    public static final int player_volume = 2131362926;
    public static final int player_white_theme_button = 2131362488;
    public static final int player_yellow_theme_button = 2131362489;
    public static final int player_zhen = 2131362516;
    public static final int point = 2131361847;
    /**
     * The pop_ IDs alternate with tv_ IDs from pop_timer 2131362800 to pop_lrc 2131362812:
     * pop_timer, tv_close, pop_model, tv_model, pop_cir_count, tv_circle_counts, pop_one_count,
     * tv_counts, pop_one_gap, tv_gap, pop_size, tv_size, then pop_lrc.
     */
    public static final int pop_cir_count = 2131362804;
    public static final int pop_lrc = 2131362812;
    public static final int pop_model = 2131362802;
    public static final int pop_one_count = 2131362806;
    public static final int pop_one_gap = 2131362808;
    public static final int pop_size = 2131362810;
    public static final int pop_timer = 2131362800;
    public static final int pre_sentence_tv = 2131362524;
    public static final int progress = 2131362214;
    public static final int progress_circular = 2131361799;
    public static final int progress_display = 2131362523;
    public static final int progress_display_layout = 2131362519;
    public static final int progress_horizontal = 2131361800;
    public static final int progress_view = 2131362096;
    /**
     * pron is 2131362820. pron_us (2131362829) comes before pron_uk (2131362830) numerically, the
     * reverse of their alphabetical order.
     */
    public static final int pron = 2131362820;
    public static final int pron_uk = 2131362830;
    public static final int pron_us = 2131362829;
    /**
     * The ptr_classic_header_ IDs run header_text 2131362183, header_title 2131362184,
     * header_last_update 2131362185, the rotate view itself 2131362186 and progressbar 2131362187.
     */
    public static final int ptr_classic_header_rotate_view = 2131362186;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131362185;
    public static final int ptr_classic_header_rotate_view_header_text = 2131362183;
    public static final int ptr_classic_header_rotate_view_header_title = 2131362184;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131362187;
    /**
     * pull_to_refresh_load_progress = 2131362936 and pull_to_refresh_loadmore_text = 2131362937
     * hold the two largest values here, entries 1144 and 1145 (0x478 and 0x479).
     */
    public static final int pull_to_refresh_load_progress = 2131362936;
    public static final int pull_to_refresh_loadmore_text = 2131362937;
    public static final int qq_arrow = 2131361915;
    /**
     * question1_title to question6_title are 2131362578 to 2131362583, one apart in name order, so
     * question1_title + 5 = question6_title.
     */
    public static final int question1_title = 2131362578;
    public static final int question2_title = 2131362579;
    public static final int question3_title = 2131362580;
    public static final int question4_title = 2131362581;
    public static final int question5_title = 2131362582;
    public static final int question6_title = 2131362583;
    public static final int radio = 2131361887;
    /**
     * The ten station fields from radio_america to radio_voa_standard fill 2131361951 to
     * 2131361960 in an order unrelated to their names. For example, radio_america = 2131361959 is
     * the second highest. radio (2131361887) is a separate, lower ID.
     */
    public static final int radio_america = 2131361959;
    public static final int radio_ap = 2131361958;
    public static final int radio_bbc = 2131361951;
    public static final int radio_cnn = 2131361952;
    public static final int radio_cri = 2131361954;
    public static final int radio_ecomic = 2131361955;
    /**
     * radio_next = 2131362004 and radio_last = 2131362006, with timing = 2131362005 between them.
     */
    public static final int radio_last = 2131362006;
    public static final int radio_next = 2131362004;
    public static final int radio_npr = 2131361953;
    public static final int radio_pbs = 2131361960;
    public static final int radio_voa_spescial = 2131361957;
    public static final int radio_voa_standard = 2131361956;
    public static final int read_chinese = 2131362388;
    public static final int read_english = 2131362387;
    public static final int read_setting = 2131362474;
    public static final int record_delete = 2131362503;
    public static final int record_operate = 2131362505;
    public static final int record_time = 2131362497;
    public static final int rect = 2131361839;
    public static final int reflesh_button = 2131362904;
    public static final int rem_play_container = 2131362241;
    public static final int reminder_time = 2131362027;
    public static final int retreatPlayImageView = 2131362104;
    public static final int right = 2131361835;
    public static final int rightBottom = 2131361844;
    public static final int rightTop = 2131361845;
    public static final int right_arrow = 2131361916;
    public static final int right_fall = 2131362201;
    public static final int right_image_back = 2131362501;
    public static final int right_image_font = 2131362502;
    public static final int right_img = 2131362375;
    public static final int right_tag = 2131362334;
    public static final int right_text = 2131362376;
    public static final int right_view = 2131362340;
    public static final int right_volume = 2131362500;
    public static final int rlContainer = 2131362422;
    /**
     * The rl_ and tv_..._state IDs alternate from rl_voice 2131362066 to tv_delay_state
     * 2131362093. For example, rl_gap = 2131362068 is followed by tv_gap_state = 2131362069, and
     * rl_count = 2131362070 by tv_count_state = 2131362071. rl_next, rl_download and rl_share
     * (2131362085 to 2131362087) have no state field between them.
     */
    public static final int rl_blank = 2131362072;
    public static final int rl_bottom = 2131362352;
    public static final int rl_circle = 2131362090;
    public static final int rl_collect_item_1 = 2131362276;
    public static final int rl_content = 2131362348;
    public static final int rl_conter_head = 2131362143;
    public static final int rl_count = 2131362070;
    public static final int rl_delay = 2131362092;
    public static final int rl_download = 2131362086;
    public static final int rl_gap = 2131362068;
    public static final int rl_listening = 2131362896;
    public static final int rl_loading = 2131362783;
    public static final int rl_next = 2131362085;
    public static final int rl_pho = 2131362900;
    public static final int rl_play_gap = 2131362076;
    public static final int rl_play_model = 2131362081;
    public static final int rl_play_speed = 2131362083;
    public static final int rl_random = 2131362088;
    public static final int rl_ress = 2131362273;
    public static final int rl_ress_all = 2131362272;
    public static final int rl_service = 2131362079;
    public static final int rl_share = 2131362087;
    public static final int rl_speed = 2131362074;
    public static final int rl_title = 2131362316;
    public static final int rl_voice = 2131362066;
    public static final int rl_web_bar = 2131362049;
    public static final int rl_word = 2131362898;
    public static final int root_layout = 2131362052;
    public static final int round_corner = 2131362194;
    public static final int screen = 2131361820;
    public static final int scrollView = 2131361879;
    public static final int scrollView1 = 2131362154;
    public static final int scroll_list = 2131362514;
    public static final int scroll_view = 2131362584;
    public static final int scrollableLayout = 2131361961;
    public static final int search = 2131362169;
    public static final int search_badge = 2131361897;
    public static final int search_bar = 2131361896;
    public static final int search_button = 2131361898;
    public static final int search_close_btn = 2131361903;
    public static final int search_container = 2131362171;
    public static final int search_edit_frame = 2131361899;
    public static final int search_go_btn = 2131361905;
    public static final int search_mag_icon = 2131361900;
    public static final int search_plate = 2131361901;
    public static final int search_src_text = 2131361902;
    public static final int search_voice_btn = 2131361906;
    public static final int seek_bar = 2131362842;
    public static final int seek_line_space = 2131362873;
    public static final int seek_text_size = 2131362872;
    public static final int select_bar = 2131361946;
    public static final int select_dialog_listview = 2131361907;
    public static final int selected_view = 2131361801;
    /**
     * sentence = 2131362189 and translation = 2131362190 are adjacent. sentence_en (2131362835)
     * and sentence_cn (2131362836) form a separate pair elsewhere.
     */
    public static final int sentence = 2131362189;
    public static final int sentence_cn = 2131362836;
    public static final int sentence_en = 2131362835;
    public static final int separator = 2131362221;
    public static final int separator_2 = 2131362225;
    public static final int setting_layout = 2131362390;
    public static final int setting_list_view = 2131362851;
    public static final int setting_view = 2131362421;
    public static final int share = 2131362493;
    public static final int share_center = 2131362016;
    public static final int share_grid = 2131362855;
    public static final int shortcut = 2131361886;
    public static final int showCustom = 2131361815;
    public static final int showHome = 2131361816;
    public static final int showLeft = 2131362144;
    public static final int showRight = 2131362146;
    public static final int showTitle = 2131361817;
    public static final int show_detail = 2131362229;
    public static final int simple_text = 2131362857;
    public static final int skin_center = 2131362014;
    public static final int skip_read = 2131362834;
    public static final int sleepImageView = 2131362107;
    public static final int slidable_content = 2131361803;
    public static final int slidable_panel = 2131361802;
    public static final int slide_listview = 2131362142;
    public static final int slide_tip = 2131362462;
    public static final int sliding_layout = 2131361947;
    public static final int slidingmenumain = 2131362858;
    public static final int snackBar = 2131362833;
    /**
     * snackContainer, snackMessage and snackButton are entries 12, 13 and 14 (2131361804 to
     * 2131361806). snackBar, at 2131362833, is separate.
     */
    public static final int snackButton = 2131361806;
    public static final int snackContainer = 2131361804;
    public static final int snackMessage = 2131361805;
    public static final int song_lyric_button = 2131362116;
    public static final int song_title_text = 2131362459;
    public static final int sort_btn = 2131362567;
    public static final int sp_result_list = 2131362034;
    public static final int speedPlayImageView = 2131362106;
    public static final int speed_layout = 2131362816;
    /**
     * speed_level_1_text to speed_level_3_text are 2131362817 to 2131362819, directly after
     * speed_layout (2131362816).
     */
    public static final int speed_level_1_text = 2131362817;
    public static final int speed_level_2_text = 2131362818;
    public static final int speed_level_3_text = 2131362819;
    public static final int spell_sentence_click_view = 2131362533;
    public static final int spell_sentence_click_viewflipper = 2131362532;
    public static final int spell_sentence_display = 2131362531;
    public static final int splash_news = 2131362784;
    public static final int splash_news_pop = 2131362786;
    public static final int splash_pop = 2131362785;
    public static final int splash_text = 2131362859;
    public static final int split_action_bar = 2131361796;
    public static final int src_atop = 2131361821;
    public static final int src_in = 2131361822;
    public static final int src_over = 2131361823;
    public static final int staggeredGridView1 = 2131362473;
    public static final int statusIv = 2131362426;
    /**
     * The status_bar_ IDs are mostly consecutive. They run status_bar_bg 536, album_art 537, icon
     * 538, track_name 539, artist_name 540, play 541, next 542, lrct 543 and collapse 544, each
     * offset from 2131362000, then buttons 545, status_bar_prev 546, textarea 547 and album_name
     * 548. status_bar_prev lands after collapse rather than beside play and next.
     */
    public static final int status_bar_album_art = 2131362537;
    public static final int status_bar_album_name = 2131362548;
    public static final int status_bar_artist_name = 2131362540;
    public static final int status_bar_bg = 2131362536;
    public static final int status_bar_collapse = 2131362544;
    public static final int status_bar_icon = 2131362538;
    public static final int status_bar_latest_event_content = 2131362551;
    public static final int status_bar_lrct = 2131362543;
    public static final int status_bar_next = 2131362542;
    public static final int status_bar_play = 2131362541;
    public static final int status_bar_prev = 2131362546;
    public static final int status_bar_track_name = 2131362539;
    public static final int studry_center = 2131362011;
    public static final int submit_area = 2131361904;
    public static final int support_btn = 2131362570;
    public static final int surface = 2131362256;
    public static final int tabMode = 2131361811;
    public static final int tab_img = 2131361920;
    public static final int tab_pager = 2131361941;
    public static final int tasks_view = 2131362244;
    public static final int telephone = 2131362587;
    public static final int text = 2131362559;
    public static final int text2 = 2131362557;
    public static final int textSpacerNoButtons = 2131361880;
    public static final int textView1 = 2131362141;
    public static final int textViewSimple = 2131362157;
    public static final int text_content = 2131362095;
    public static final int text_view = 2131362854;
    public static final int textarea = 2131362547;
    public static final int textview_behind_title = 2131362139;
    public static final int time = 2131362555;
    public static final int time_control = 2131362455;
    public static final int time_text = 2131362456;
    public static final int timing = 2131362005;
    public static final int tip_icon = 2131362530;
    public static final int tip_model = 2131362527;
    public static final int tip_show = 2131362528;
    public static final int tip_wordc = 2131362529;
    public static final int tips_icon = 2131362916;
    public static final int tips_msg = 2131362917;
    public static final int title = 2131361873;
    public static final int title2 = 2131362862;
    public static final int title_color = 2131362346;
    public static final int title_container = 2131362586;
    public static final int title_content = 2131361996;
    public static final int title_goback = 2131361995;
    public static final int title_icon = 2131362391;
    public static final int title_more = 2131362308;
    public static final int title_template = 2131361876;
    public static final int title_view = 2131362860;
    public static final int toast = 2131362300;
    public static final int toast_size = 2131362915;
    public static final int tools_audio = 2131362823;
    public static final int tools_copy = 2131362826;
    public static final int tools_detail = 2131362825;
    public static final int tools_item = 2131362411;
    public static final int tools_study = 2131362824;
    public static final int top = 2131361849;
    public static final int topLayout = 2131362433;
    public static final int topPanel = 2131361875;
    public static final int top_back = 2131361938;
    public static final int top_bar = 2131361908;
    public static final int top_content = 2131362401;
    public static final int top_download = 2131362511;
    public static final int top_grid_view = 2131362148;
    public static final int top_head = 2131361945;
    public static final int top_image = 2131362347;
    public static final int top_image_index = 2131362386;
    public static final int top_index = 2131361939;
    public static final int top_index_bar = 2131362510;
    public static final int top_listview = 2131362147;
    public static final int top_margin = 2131361937;
    public static final int top_margin2 = 2131362850;
    public static final int top_num = 2131362512;
    public static final int top_order = 2131362513;
    public static final int top_play = 2131362098;
    public static final int top_search = 2131362267;
    public static final int top_tontrol_panel = 2131362454;
    public static final int top_view = 2131362134;
    public static final int topbar = 2131361949;
    public static final int total_time_textview = 2131362101;
    public static final int translation = 2131362190;
    public static final int trslate_edit_clear = 2131362262;
    public static final int trslate_edit_delete = 2131362264;
    public static final int trslate_edit_input = 2131362266;
    public static final int trslate_edit_mic = 2131362261;
    public static final int trslate_edit_tip = 2131362263;
    public static final int trslate_edit_view = 2131362259;
    /**
     * The trslate_ IDs form two blocks. The edit group from trslate_edit_view 2131362259 to
     * trslate_edit_input 2131362266 includes manual_translate (2131362260) and auto_translate
     * (2131362265). The display group runs from trslate_pop_copy 2131362436 to
     * trslate_result_sound_view 2131362450.
     */
    public static final int trslate_original = 2131362440;
    public static final int trslate_original_sound = 2131362442;
    public static final int trslate_pop_copy = 2131362436;
    public static final int trslate_pop_del = 2131362437;
    public static final int trslate_pop_share = 2131362438;
    public static final int trslate_result_sound_view = 2131362450;
    public static final int trslate_show_unit_date = 2131362439;
    public static final int trslate_show_unit_icon_my = 2131362445;
    public static final int trslate_show_unit_icon_user = 2131362441;
    public static final int trslate_show_unit_text_original = 2131362443;
    public static final int trslate_show_unit_text_translated = 2131362448;
    public static final int trslate_show_unit_translated_extend = 2131362449;
    public static final int trslate_show_unit_translating = 2131362447;
    public static final int trslate_show_unit_zone_translated_click = 2131362446;
    public static final int trslate_translated = 2131362444;
    public static final int tvContent = 2131362417;
    public static final int tvTitle = 2131362414;
    public static final int tv_3 = 2131362355;
    public static final int tv_autovoice_state = 2131362078;
    public static final int tv_black = 2131362279;
    public static final int tv_blank_state = 2131362073;
    public static final int tv_bottom_subtitle = 2131362350;
    public static final int tv_bottom_title = 2131362349;
    /**
     * tv_category_1_1 to tv_category_1_4 are 2131362321 to 2131362324, one apart in name order,
     * right after ll_category_one (2131362320).
     */
    public static final int tv_category_1_1 = 2131362321;
    public static final int tv_category_1_2 = 2131362322;
    public static final int tv_category_1_3 = 2131362323;
    public static final int tv_category_1_4 = 2131362324;
    public static final int tv_caterory_img = 2131362317;
    public static final int tv_circle_counts = 2131362805;
    public static final int tv_circle_state = 2131362091;
    public static final int tv_circle_times = 2131361978;
    public static final int tv_close = 2131362801;
    public static final int tv_collect_more_img = 2131362275;
    public static final int tv_comment = 2131362342;
    public static final int tv_content = 2131362535;
    public static final int tv_control = 2131362257;
    public static final int tv_count_state = 2131362071;
    public static final int tv_counts = 2131362807;
    public static final int tv_date = 2131361998;
    public static final int tv_delay_state = 2131362093;
    public static final int tv_floor = 2131362343;
    public static final int tv_gap = 2131362809;
    public static final int tv_gap_state = 2131362069;
    public static final int tv_home_ipa = 2131362899;
    public static final int tv_home_listening = 2131362897;
    public static final int tv_home_reading = 2131362901;
    public static final int tv_lable = 2131362353;
    /**
     * tv_lrc1 = 2131362867, tv_lrc = 2131362868 and tv_lrc2 = 2131362869, so the field without a
     * digit sits between the numbered two.
     */
    public static final int tv_lrc = 2131362868;
    public static final int tv_lrc1 = 2131362867;
    public static final int tv_lrc2 = 2131362869;
    public static final int tv_main_title = 2131362145;
    public static final int tv_model = 2131362803;
    public static final int tv_my_ress = 2131362274;
    public static final int tv_notifc_font = 2131361986;
    public static final int tv_null = 2131362359;
    public static final int tv_onegap_times = 2131361979;
    public static final int tv_oneplay_times = 2131361980;
    public static final int tv_play_desc = 2131362001;
    public static final int tv_play_gap = 2131362077;
    public static final int tv_play_model_speed = 2131362084;
    public static final int tv_play_model_state = 2131362082;
    public static final int tv_play_status = 2131362000;
    public static final int tv_random_state = 2131362089;
    public static final int tv_service_state = 2131362080;
    public static final int tv_setting_autostop = 2131361976;
    public static final int tv_setting_defaultBoot = 2131362013;
    public static final int tv_setting_desk = 2131361987;
    public static final int tv_setting_font = 2131361981;
    public static final int tv_setting_fontsize = 2131361982;
    public static final int tv_setting_media = 2131361985;
    public static final int tv_setting_path = 2131362021;
    public static final int tv_setting_reminder = 2131362028;
    public static final int tv_setting_skin = 2131362015;
    public static final int tv_size = 2131362811;
    public static final int tv_small_title = 2131362354;
    public static final int tv_speed_state = 2131362075;
    public static final int tv_time = 2131362344;
    public static final int tv_title = 2131361999;
    public static final int tv_uname = 2131362341;
    public static final int tv_voice_state = 2131362067;
    public static final int up = 2131361793;
    public static final int update_pro = 2131362863;
    public static final int update_progress = 2131362864;
    public static final int update_progress_text = 2131362865;
    public static final int update_tips = 2131362866;
    public static final int useLogo = 2131361818;
    public static final int user_center = 2131362010;
    public static final int vertical = 2131361852;
    /**
     * video_bi (2131362042), video_content (2131362043) and videoview (2131362044) are
     * consecutive. The med_ run starts directly after them at 2131362045.
     */
    public static final int video_bi = 2131362042;
    public static final int video_content = 2131362043;
    public static final int videoview = 2131362044;
    public static final int view_banner = 2131362894;
    public static final int view_bt_group = 2131362057;
    public static final int view_container = 2131362210;
    public static final int view_frog = 2131362035;
    public static final int viewpager_ds = 2131361963;
    public static final int voice = 2131362191;
    public static final int voiceControlLinearLayout = 2131362108;
    public static final int voiceImageView = 2131362103;
    public static final int voice_seekBar = 2131362109;
    public static final int voice_text = 2131362192;
    /**
     * The voice_us_ and voice_uk_ trios are consecutive: voice_us 2131362404, voice_us_index 405
     * and voice_us_ph 406, then voice_uk 407, voice_uk_index 408 and voice_uk_ph 409, each offset
     * from 2131362000.
     */
    public static final int voice_uk = 2131362407;
    public static final int voice_uk_index = 2131362408;
    public static final int voice_uk_ph = 2131362409;
    public static final int voice_us = 2131362404;
    public static final int voice_us_index = 2131362405;
    public static final int voice_us_ph = 2131362406;
    public static final int waterfall_container = 2131362199;
    public static final int waterfall_scroll = 2131362196;
    public static final int waterfall_scroll_inside = 2131362197;
    public static final int web_progress = 2131362051;
    public static final int webview = 2131362050;
    public static final int withText = 2131361828;
    public static final int word = 2131362218;
    public static final int wordTV = 2131362827;
    public static final int word_card = 2131362215;
    /**
     * word_en = 2131362933, word_symbol = 2131362934 and word_cn = 2131362935 are consecutive.
     * They sit far from word_top to word_sound (2131362230 to 2131362235).
     */
    public static final int word_cn = 2131362935;
    public static final int word_detail = 2131362821;
    public static final int word_en = 2131362933;
    public static final int word_new = 2131362828;
    public static final int word_pic = 2131362232;
    public static final int word_sound = 2131362235;
    public static final int word_symbol = 2131362934;
    public static final int word_sys_uk = 2131362234;
    public static final int word_sys_us = 2131362233;
    public static final int word_text = 2131362231;
    public static final int word_top = 2131362230;
    /**
     * wrap_content = 2131361808 is entry 16. listMode, normal and tabMode follow at 17 to 19.
     */
    public static final int wrap_content = 2131361808;
    /**
     * xinhuashowDetail = 2131362161 is entry 369, placed between bottom_bar_zoomin (2131362160)
     * and empty_plain (2131362162) even though it is declared last.
     */
    public static final int xinhuashowDetail = 2131362161;
}
