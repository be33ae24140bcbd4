/*
 * Holds the integer IDs of an app's color resources, one public static final int per named color,
 * so that code can refer to a color by a Java name instead of a raw number. The class has no
 * methods and no instance state: every member is a compile-time constant, and turning one into a
 * real color is left to Android's Resources lookup at run time. Java copies such constants into
 * each class that reads them at the point that class is compiled. A value changed here therefore
 * reaches only callers that are compiled again.
 */
package com.ixtenia.voaenglish;

/**
 * The class is final and all of its fields are static constants. It cannot be subclassed, and any
 * instance of it carries no data of its own. The fields are ordered by name, not by value, so a
 * field's place in the list says nothing about the size of its ID.
 */
public final class R$color
{
    /**
     * Java names are case-sensitive, and this name sorts ahead of the lowercase ones. Gray
     * (2131165388) and gray (2131165302) are two separate constants with different IDs, so
     * swapping one for the other resolves a different resource.
     */
    public static final int Gray = 2131165388;
    public static final int Gray_stroke = 2131165274;
    /**
     * Many names come in _dark and _light pairs with their own IDs, for example 2131165415 here
     * and 2131165416 on the next line. Choosing a variant in code means choosing which of the two
     * IDs to resolve.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131165415;
    public static final int abc_background_cache_hint_selector_material_light = 2131165416;
    public static final int abc_input_method_navigation_guard = 2131165187;
    public static final int abc_primary_text_disable_only_material_dark = 2131165417;
    public static final int abc_primary_text_disable_only_material_light = 2131165418;
    public static final int abc_primary_text_material_dark = 2131165419;
    public static final int abc_primary_text_material_light = 2131165420;
    public static final int abc_search_url_text = 2131165421;
    public static final int abc_search_url_text_normal = 2131165184;
    public static final int abc_search_url_text_pressed = 2131165186;
    public static final int abc_search_url_text_selected = 2131165185;
    public static final int abc_secondary_text_material_dark = 2131165422;
    public static final int abc_secondary_text_material_light = 2131165423;
    /**
     * In this pair the dark variant (2131165199) has a higher value than the light one
     * (2131165198). Code must not assume a fixed numeric offset between the two members of a pair.
     */
    public static final int accent_material_dark = 2131165199;
    public static final int accent_material_light = 2131165198;
    public static final int air = 2131165346;
    public static final int background_floating_material_dark = 2131165190;
    public static final int background_floating_material_light = 2131165191;
    public static final int background_material_dark = 2131165188;
    public static final int background_material_light = 2131165189;
    /**
     * The base start and end colors each have a default and a pressed constant. A caller picks the
     * pair that matches the current state and resolves each ID separately.
     */
    public static final int base_end_color_default = 2131165366;
    public static final int base_end_color_pressed = 2131165368;
    public static final int base_start_color_default = 2131165365;
    public static final int base_start_color_pressed = 2131165367;
    /**
     * Every value is a positive int. The largest in this class, 2131165435, is still below
     * Integer.MAX_VALUE (2147483647), so IDs can be stored or compared as plain ints without
     * overflow.
     */
    public static final int bg_color = 2131165315;
    public static final int bg_color_deep = 2131165316;
    public static final int bg_white_normal = 2131165246;
    public static final int bg_white_pressed = 2131165245;
    public static final int black = 2131165317;
    public static final int black_half = 2131165321;
    public static final int black_overlay = 2131165248;
    public static final int blue = 2131165313;
    public static final int blue_normal = 2131165276;
    public static final int blue_text_color = 2131165300;
    /**
     * The bright_foreground constants, and the dim_ and hint_ ones below, each split into a state
     * (disabled, inverse or plain) and a dark or light variant. Each of these combinations has its
     * own ID.
     */
    public static final int bright_foreground_disabled_material_dark = 2131165208;
    public static final int bright_foreground_disabled_material_light = 2131165209;
    public static final int bright_foreground_inverse_material_dark = 2131165210;
    public static final int bright_foreground_inverse_material_light = 2131165211;
    public static final int bright_foreground_material_dark = 2131165206;
    public static final int bright_foreground_material_light = 2131165207;
    public static final int btn_green_shape_color_normal = 2131165336;
    public static final int btn_green_shape_color_press = 2131165337;
    public static final int btn_text_color_in_white_bg_selector = 2131165424;
    public static final int btn_text_color_in_white_bg_with_disable_selector = 2131165425;
    /**
     * button_material_dark is 2131165200 and button_material_light is 2131165201. Both are close
     * to the accent pair above in value, even though the alphabetical order places them far apart.
     */
    public static final int button_material_dark = 2131165200;
    public static final int button_material_light = 2131165201;
    public static final int button_text_color_selector = 2131165426;
    public static final int card_background = 2131165242;
    public static final int card_shadow = 2131165247;
    public static final int chapter_num_color = 2131165306;
    public static final int chapter_title_color = 2131165305;
    public static final int china_normal = 2131165277;
    public static final int circle_color = 2131165323;
    public static final int circle_cover_color = 2131165325;
    public static final int cltxt_groupsetting_info = 2131165330;
    public static final int coffee = 2131165307;
    public static final int color_black_b = 2131165298;
    /**
     * The color_dialog_ and color_type_ constants are separate IDs for each dialog part and each
     * message type. Resolving one never affects the others.
     */
    public static final int color_dialog_content = 2131165256;
    public static final int color_dialog_content_prompt = 2131165258;
    public static final int color_dialog_gray = 2131165255;
    public static final int color_dialog_title = 2131165257;
    public static final int color_gray_c = 2131165299;
    public static final int color_type_help = 2131165260;
    public static final int color_type_info = 2131165259;
    public static final int color_type_success = 2131165263;
    public static final int color_type_warning = 2131165262;
    public static final int color_type_wrong = 2131165261;
    public static final int darkgray = 2131165385;
    public static final int defaultBg = 2131165301;
    public static final int dialogColor = 2131165283;
    public static final int dialogTxtColor = 2131165279;
    public static final int dialog_title_txt_color = 2131165335;
    /**
     * dim_foreground_ follows the same four-way split as bright_foreground_ above. Each
     * combination of state and variant must be resolved through its own constant.
     */
    public static final int dim_foreground_disabled_material_dark = 2131165214;
    public static final int dim_foreground_disabled_material_light = 2131165215;
    public static final int dim_foreground_material_dark = 2131165212;
    public static final int dim_foreground_material_light = 2131165213;
    public static final int divder_night = 2131165342;
    /**
     * Most donate_ names come in a normal and a hover constant with neighbouring values, for
     * example 2131165354 and 2131165355. The exception is the support pair, whose hover ID
     * (2131165373) is lower than its normal ID (2131165374).
     */
    public static final int donate_add_btn_color = 2131165354;
    public static final int donate_add_btn_hover_color = 2131165355;
    public static final int donate_contact_color = 2131165375;
    public static final int donate_contact_hover_color = 2131165376;
    public static final int donate_form_title_color = 2131165352;
    public static final int donate_form_value_color = 2131165353;
    public static final int donate_sort_btn_color = 2131165377;
    public static final int donate_sort_btn_hover_color = 2131165378;
    public static final int donate_support_color = 2131165374;
    public static final int donate_support_hover_color = 2131165373;
    public static final int donate_use_bg_color = 2131165369;
    public static final int donate_use_bg_hover_color = 2131165370;
    public static final int donate_use_text_color = 2131165372;
    public static final int donate_use_title_color = 2131165371;
    public static final int empty_txt_color = 2131165333;
    /**
     * gray (2131165302) and grey (2131165273) differ by one letter but hold different IDs. Code
     * must use the exact spelling it means.
     */
    public static final int gray = 2131165302;
    public static final int green = 2131165308;
    public static final int green_normal = 2131165278;
    public static final int greenbg = 2131165349;
    public static final int grey = 2131165273;
    public static final int half_alpha = 2131165297;
    /**
     * Several names have a day/night or normal/night pair with distinct IDs, for example
     * header_color_day 2131165295 and header_color_night 2131165296. Switching theme in code means
     * switching which constant is resolved.
     */
    public static final int header_color_day = 2131165295;
    public static final int header_color_night = 2131165296;
    public static final int highlighted_text_material_dark = 2131165218;
    public static final int highlighted_text_material_light = 2131165219;
    public static final int hint_foreground_material_dark = 2131165216;
    public static final int hint_foreground_material_light = 2131165217;
    public static final int home_grey_bg = 2131165350;
    public static final int jingdian = 2131165348;
    public static final int layout_usercenter_bg_color = 2131165379;
    public static final int light_white = 2131165387;
    public static final int lightgray = 2131165386;
    public static final int line = 2131165272;
    public static final int line_color = 2131165236;
    public static final int link_text_material_dark = 2131165220;
    public static final int link_text_material_light = 2131165221;
    /**
     * The list background pairs follow the same rule. list_bg_normal (2131165338) and
     * list_bg_normal_night (2131165340) are separate IDs, and so are the pressed versions
     * (2131165339 and 2131165341).
     */
    public static final int list_bg_normal = 2131165338;
    public static final int list_bg_normal_night = 2131165340;
    public static final int list_bg_press = 2131165339;
    public static final int list_bg_press_night = 2131165341;
    public static final int list_div_color = 2131165404;
    public static final int list_divider_grey = 2131165405;
    public static final int lite_blue = 2131165243;
    public static final int lrc_select = 2131165322;
    public static final int main_bg_color = 2131165294;
    public static final int main_bg_color_night = 2131165293;
    /**
     * The material_ constants sit in a short run of IDs from 2131165230 to 2131165234. Their order
     * by value still differs from the order by name.
     */
    public static final int material_blue_grey_800 = 2131165232;
    public static final int material_blue_grey_900 = 2131165233;
    public static final int material_blue_grey_950 = 2131165234;
    public static final int material_deep_teal_200 = 2131165230;
    public static final int material_deep_teal_500 = 2131165231;
    /**
     * The menu_left_ constants are normal (nor) and pressed (pre) colors, each with a night twin.
     * That gives four separate IDs: 2131165398, 2131165399, 2131165400 and 2131165401.
     */
    public static final int menu_left_nor = 2131165398;
    public static final int menu_left_nor_night = 2131165400;
    public static final int menu_left_pre = 2131165399;
    public static final int menu_left_pre_night = 2131165401;
    public static final int menu_panel = 2131165292;
    public static final int menu_panel_night = 2131165291;
    /**
     * night_normal1 (2131165396) has a higher value than night_normal2 (2131165395), so the
     * numeric suffix does not follow the ID order.
     */
    public static final int night_normal1 = 2131165396;
    public static final int night_normal2 = 2131165395;
    public static final int night_normal_bg = 2131165394;
    public static final int no_color = 2131165314;
    public static final int orange = 2131165343;
    /**
     * Each path_ constant is its own ID. Code that cycles through these colors has to list the
     * constants itself, because the class offers no array or grouping.
     */
    public static final int path_black = 2131165268;
    public static final int path_blue = 2131165267;
    public static final int path_green = 2131165269;
    public static final int path_orange = 2131165266;
    public static final int path_primary = 2131165265;
    public static final int path_purple = 2131165270;
    /**
     * The payeco_ constants are kept under their prefix as it stands. Like every other field here,
     * they are plain ints that have to be resolved before use.
     */
    public static final int payeco_bgColor = 2131165414;
    public static final int payeco_hintTextColor = 2131165413;
    public static final int payeco_textColorBlack = 2131165408;
    public static final int payeco_textColorBlue = 2131165410;
    public static final int payeco_textColorGrayTwo = 2131165406;
    public static final int payeco_textColorWhite = 2131165407;
    public static final int payeco_textColorYellow = 2131165409;
    public static final int payeco_tipsTextColor = 2131165412;
    public static final int payeco_titleTextColor = 2131165411;
    public static final int pink = 2131165303;
    public static final int plugin_list_item_desc = 2131165427;
    public static final int plugin_list_item_name = 2131165428;
    public static final int press_color = 2131165334;
    /**
     * The primary_ and secondary_ text constants combine default or disabled with dark or light.
     * For example, primary_text_default_material_dark is 2131165224 and
     * primary_text_default_material_light is 2131165222.
     */
    public static final int primary_dark_material_dark = 2131165194;
    public static final int primary_dark_material_light = 2131165195;
    public static final int primary_material_dark = 2131165192;
    public static final int primary_material_light = 2131165193;
    public static final int primary_text_default_material_dark = 2131165224;
    public static final int primary_text_default_material_light = 2131165222;
    public static final int primary_text_disabled_material_dark = 2131165228;
    public static final int primary_text_disabled_material_light = 2131165226;
    public static final int purple = 2131165345;
    public static final int qa_content_text_color = 2131165357;
    public static final int qa_title_text_color = 2131165356;
    public static final int red = 2131165344;
    public static final int red_normal = 2131165275;
    public static final int right_content_bg = 2131165351;
    public static final int right_content_text_color = 2131165359;
    public static final int right_title_bg = 2131165358;
    public static final int right_value_text_color = 2131165363;
    public static final int ring_color = 2131165324;
    public static final int rippelColor = 2131165241;
    public static final int ripple_material_dark = 2131165196;
    public static final int ripple_material_light = 2131165197;
    public static final int ruwhite = 2131165312;
    /**
     * The sb__ names, with their double underscore, are used as they stand. Note that
     * sb__button_text_color (2131165254) and sb__default_button_text_color (2131165432) are
     * different IDs.
     */
    public static final int sb__button_text_color = 2131165254;
    public static final int sb__button_text_color_green = 2131165429;
    public static final int sb__button_text_color_red = 2131165430;
    public static final int sb__button_text_color_yellow = 2131165431;
    public static final int sb__default_button_text_color = 2131165432;
    public static final int sb__dim_white = 2131165253;
    public static final int sb__snack_alert_bkgnd = 2131165251;
    public static final int sb__snack_bkgnd = 2131165250;
    public static final int sb__transparent = 2131165252;
    public static final int scrim = 2131165271;
    public static final int secondary_text_default_material_dark = 2131165225;
    public static final int secondary_text_default_material_light = 2131165223;
    public static final int secondary_text_disabled_material_dark = 2131165229;
    public static final int secondary_text_disabled_material_light = 2131165227;
    public static final int select_black = 2131165327;
    public static final int select_white = 2131165326;
    public static final int selected_item = 2131165318;
    public static final int setting_list_color = 2131165360;
    public static final int setting_list_hover_color = 2131165362;
    public static final int setting_text_color = 2131165364;
    public static final int skin_reflesh = 2131165264;
    /**
     * The switch_thumb_ names split into disabled, normal and plain forms, each in dark and light.
     * The plain forms have the highest values of the group (2131165433 and 2131165434).
     */
    public static final int switch_thumb_disabled_material_dark = 2131165204;
    public static final int switch_thumb_disabled_material_light = 2131165205;
    public static final int switch_thumb_material_dark = 2131165433;
    public static final int switch_thumb_material_light = 2131165434;
    public static final int switch_thumb_normal_material_dark = 2131165202;
    public static final int switch_thumb_normal_material_light = 2131165203;
    public static final int texi = 2131165347;
    /**
     * The text_ constants include numbered twins such as text_hint_night (2131165286) and
     * text_hint_night1 (2131165392). These are separate IDs, not aliases of one another.
     */
    public static final int text_black = 2131165380;
    public static final int text_color = 2131165320;
    public static final int text_dark_grey = 2131165383;
    public static final int text_deep_grey = 2131165384;
    public static final int text_green = 2131165382;
    public static final int text_grey = 2131165381;
    public static final int text_hint = 2131165281;
    public static final int text_hint_night = 2131165286;
    public static final int text_hint_night1 = 2131165392;
    public static final int text_minor = 2131165237;
    public static final int text_minor_black = 2131165238;
    public static final int text_minor_hint = 2131165239;
    public static final int text_minor_hint1 = 2131165240;
    public static final int text_minor_night = 2131165284;
    public static final int text_minor_select = 2131165397;
    public static final int text_title = 2131165280;
    public static final int text_title_night = 2131165285;
    public static final int text_title_night1 = 2131165393;
    /**
     * textview_selector holds the highest value in the class, 2131165435. A check that a value is
     * a color ID from this class cannot assume any upper bound above that.
     */
    public static final int textview_selector = 2131165435;
    public static final int title_back_color = 2131165329;
    public static final int title_bar = 2131165287;
    public static final int title_bar_night = 2131165289;
    public static final int title_bg_color = 2131165328;
    public static final int title_name_color = 2131165331;
    public static final int title_txt_color = 2131165332;
    public static final int transparent = 2131165309;
    public static final int transparent_light = 2131165288;
    public static final int unit_item_bg = 2131165290;
    public static final int unselected_item = 2131165319;
    public static final int visualize_fx = 2131165235;
    public static final int warn_error = 2131165402;
    public static final int warn_green = 2131165403;
    public static final int warning_share_layout_color = 2131165361;
    /**
     * white, white_pure, white_light and white_overlay are four separate constants. Resolving one
     * never returns another's resource.
     */
    public static final int white = 2131165310;
    public static final int white_gray = 2131165389;
    public static final int white_grey = 2131165390;
    /**
     * white_ligght (2131165282) and white_light (2131165391) differ only in spelling, yet each is
     * a valid, distinct ID. Code must use the exact name it means.
     */
    public static final int white_ligght = 2131165282;
    public static final int white_light = 2131165391;
    public static final int white_overlay = 2131165249;
    public static final int white_pure = 2131165311;
    public static final int window_background = 2131165244;
    public static final int yellow = 2131165304;
    
    /**
     * The public no-argument constructor sets up nothing. Instances are never needed, because
     * every field is static and can be read through the class name.
     */
    public R$color() {
    }
}
