/*
 * Maps dimension resource names to the int IDs that Android's resource system uses to look up each
 * dimension value. The numbers are lookup keys, not sizes: dp_10 holds 2131230908, not 10. A
 * caller passes a field such as R$dimen.titlebar_height to Resources.getDimension or
 * getDimensionPixelSize, which returns the size scaled for the current display. There are no
 * methods, no mutable state and no required call order, only constants. Fields are listed
 * alphabetically by name, but the IDs follow a different order, so neighbouring fields seldom hold
 * neighbouring numbers.
 */
package com.ixtenia.voaenglish;

/**
 * Every field is public static final int with a literal initialiser, so each is a compile-time
 * constant. Java copies that constant into every class that reads it, which means changing a
 * number here leaves classes that were compiled earlier on the old value until they are rebuilt
 * too. The same property lets these fields serve as case labels in a switch.
 */
public final class R$dimen {
    /**
     * The listing order does not match the ID order even within one prefix.
     * abc_action_bar_content_inset_material is 2131230760 but the next field,
     * abc_action_bar_default_height_material, is 2131230758. The abc_ IDs lie between 2131230722
     * and 2131230788 and are interleaved with a few non-abc entries, such as
     * dialog_fixed_width_major at 2131230732 and notification_large_icon_width at 2131230753.
     */
    public final static int abc_action_bar_content_inset_material = 2131230760;
    public final static int abc_action_bar_default_height_material = 2131230758;
    public final static int abc_action_bar_default_padding_material = 2131230759;
    public final static int abc_action_bar_icon_vertical_padding_material = 2131230763;
    public final static int abc_action_bar_navigation_padding_start_material = 2131230761;
    public final static int abc_action_bar_overflow_padding_end_material = 2131230762;
    public final static int abc_action_bar_overflow_padding_start_material = 2131230767;
    public final static int abc_action_bar_progress_bar_size = 2131230725;
    public final static int abc_action_bar_stacked_max_height = 2131230724;
    public final static int abc_action_bar_stacked_tab_max_width = 2131230723;
    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131230765;
    public final static int abc_action_bar_subtitle_top_margin_material = 2131230764;
    public final static int abc_action_button_min_height_material = 2131230770;
    public final static int abc_action_button_min_width_material = 2131230769;
    public final static int abc_action_button_min_width_overflow_material = 2131230768;
    public final static int abc_alert_dialog_button_bar_height = 2131230749;
    public final static int abc_button_inset_horizontal_material = 2131230737;
    public final static int abc_button_inset_vertical_material = 2131230736;
    public final static int abc_button_padding_horizontal_material = 2131230739;
    public final static int abc_button_padding_vertical_material = 2131230738;
    public final static int abc_config_prefDialogWidth = 2131230722;
    public final static int abc_control_corner_material = 2131230742;
    public final static int abc_control_inset_material = 2131230740;
    public final static int abc_control_padding_material = 2131230741;
    public final static int abc_dialog_list_padding_vertical_material = 2131230750;
    public final static int abc_dialog_min_width_major = 2131230751;
    public final static int abc_dialog_min_width_minor = 2131230752;
    public final static int abc_dialog_padding_material = 2131230747;
    public final static int abc_dialog_padding_top_material = 2131230748;
    public final static int abc_disabled_alpha_material_dark = 2131230788;
    public final static int abc_disabled_alpha_material_light = 2131230787;
    public final static int abc_dropdownitem_icon_width = 2131230731;
    public final static int abc_dropdownitem_text_padding_left = 2131230729;
    public final static int abc_dropdownitem_text_padding_right = 2131230730;
    public final static int abc_edit_text_inset_bottom_material = 2131230745;
    public final static int abc_edit_text_inset_horizontal_material = 2131230743;
    public final static int abc_edit_text_inset_top_material = 2131230744;
    public final static int abc_floating_window_z = 2131230786;
    public final static int abc_list_item_padding_horizontal_material = 2131230766;
    public final static int abc_panel_menu_list_width = 2131230726;
    public final static int abc_search_view_preferred_width = 2131230728;
    public final static int abc_search_view_text_min_width = 2131230727;
    public final static int abc_switch_padding = 2131230746;
    public final static int abc_text_size_body_1_material = 2131230780;
    public final static int abc_text_size_body_2_material = 2131230779;
    public final static int abc_text_size_button_material = 2131230782;
    public final static int abc_text_size_caption_material = 2131230781;
    public final static int abc_text_size_display_1_material = 2131230774;
    public final static int abc_text_size_display_2_material = 2131230773;
    public final static int abc_text_size_display_3_material = 2131230772;
    public final static int abc_text_size_display_4_material = 2131230771;
    public final static int abc_text_size_headline_material = 2131230775;
    public final static int abc_text_size_large_material = 2131230783;
    public final static int abc_text_size_medium_material = 2131230784;
    public final static int abc_text_size_menu_material = 2131230778;
    public final static int abc_text_size_small_material = 2131230785;
    public final static int abc_text_size_subhead_material = 2131230777;
    public final static int abc_text_size_subtitle_material_toolbar = 2131230757;
    public final static int abc_text_size_title_material = 2131230776;
    public final static int abc_text_size_title_material_toolbar = 2131230756;
    /**
     * These two neighbours are ten apart: 2131230790 and 2131230800. The IDs between them belong
     * to the sb__ and ucrop_ entries further down.
     */
    public final static int activity_horizontal_margin = 2131230790;
    public final static int activity_vertical_margin = 2131230800;
    public final static int app_icon_size = 2131230817;
    public final static int behind_list_height = 2131230870;
    public final static int bladeview_fontsize = 2131230854;
    public final static int bladeview_popup_fontsize = 2131230855;
    public final static int bladeview_popup_height = 2131230853;
    public final static int collapsed_notification_height = 2131230812;
    public final static int collapsed_notification_image = 2131230813;
    public final static int common_navigator_height = 2131230836;
    public final static int course_index_height = 2131230835;
    public final static int default_center_margin = 2131230789;
    public final static int dialog_fixed_height_major = 2131230734;
    public final static int dialog_fixed_height_minor = 2131230735;
    public final static int dialog_fixed_width_major = 2131230732;
    public final static int dialog_fixed_width_minor = 2131230733;
    /**
     * disabled_alpha_material_dark (2131230721) and abc_disabled_alpha_material_dark (2131230788)
     * are separate entries despite the shared suffix, so dropping or adding the abc_ prefix makes
     * a lookup return a different resource. disabled_alpha_material_light at 2131230720 is the
     * lowest ID in the class.
     */
    public final static int disabled_alpha_material_dark = 2131230721;
    public final static int disabled_alpha_material_light = 2131230720;
    /**
     * The dp_ fields are sorted as text, so dp_10 is followed by dp_100. Their IDs, however, climb
     * with the number in the name from dp_1 at 2131230897 up to dp_120 at 2131230984; for example,
     * dp_9 is 2131230907 and dp_10 is 2131230908. Past that point the pattern breaks: dp_128 at
     * 2131230986 sits above dp_130 at 2131230985.
     */
    public final static int dp_1 = 2131230897;
    public final static int dp_10 = 2131230908;
    public final static int dp_100 = 2131230980;
    public final static int dp_11 = 2131230909;
    public final static int dp_110 = 2131230981;
    public final static int dp_115 = 2131230982;
    public final static int dp_118 = 2131230983;
    public final static int dp_12 = 2131230910;
    public final static int dp_120 = 2131230984;
    public final static int dp_128 = 2131230986;
    public final static int dp_13 = 2131230911;
    public final static int dp_130 = 2131230985;
    public final static int dp_138 = 2131230987;
    public final static int dp_14 = 2131230912;
    /**
     * dp_148 holds 2131230995, the highest dp_ ID, one above dp_360 at 2131230994. The next ID,
     * 2131230996, belongs to padding10.
     */
    public final static int dp_148 = 2131230995;
    public final static int dp_15 = 2131230913;
    public final static int dp_16 = 2131230914;
    public final static int dp_160 = 2131230988;
    public final static int dp_17 = 2131230915;
    public final static int dp_18 = 2131230916;
    public final static int dp_180 = 2131230989;
    public final static int dp_19 = 2131230917;
    public final static int dp_2 = 2131230898;
    public final static int dp_20 = 2131230918;
    public final static int dp_21 = 2131230919;
    public final static int dp_22 = 2131230920;
    public final static int dp_23 = 2131230921;
    public final static int dp_24 = 2131230922;
    public final static int dp_25 = 2131230923;
    public final static int dp_26 = 2131230924;
    public final static int dp_260 = 2131230990;
    public final static int dp_265 = 2131230991;
    public final static int dp_27 = 2131230925;
    public final static int dp_272 = 2131230992;
    public final static int dp_28 = 2131230926;
    public final static int dp_29 = 2131230927;
    public final static int dp_3 = 2131230899;
    public final static int dp_30 = 2131230928;
    public final static int dp_31 = 2131230929;
    public final static int dp_310 = 2131230993;
    public final static int dp_32 = 2131230930;
    public final static int dp_33 = 2131230931;
    public final static int dp_34 = 2131230932;
    public final static int dp_35 = 2131230933;
    public final static int dp_36 = 2131230934;
    public final static int dp_360 = 2131230994;
    public final static int dp_37 = 2131230935;
    public final static int dp_38 = 2131230936;
    public final static int dp_39 = 2131230937;
    /**
     * dp_3_5 (2131230900) falls between dp_3 (2131230899) and dp_4 (2131230901) by ID, although
     * alphabetically it comes after dp_39.
     */
    public final static int dp_3_5 = 2131230900;
    public final static int dp_4 = 2131230901;
    public final static int dp_40 = 2131230938;
    public final static int dp_41 = 2131230939;
    public final static int dp_42 = 2131230940;
    public final static int dp_43 = 2131230941;
    public final static int dp_44 = 2131230942;
    public final static int dp_45 = 2131230943;
    public final static int dp_46 = 2131230944;
    public final static int dp_47 = 2131230945;
    public final static int dp_48 = 2131230946;
    public final static int dp_49 = 2131230947;
    public final static int dp_4_5 = 2131230902;
    public final static int dp_5 = 2131230903;
    public final static int dp_50 = 2131230948;
    public final static int dp_51 = 2131230949;
    public final static int dp_52 = 2131230950;
    public final static int dp_53 = 2131230951;
    public final static int dp_54 = 2131230952;
    public final static int dp_55 = 2131230953;
    public final static int dp_56 = 2131230954;
    public final static int dp_57 = 2131230955;
    public final static int dp_58 = 2131230956;
    public final static int dp_59 = 2131230957;
    public final static int dp_6 = 2131230904;
    public final static int dp_60 = 2131230958;
    public final static int dp_61 = 2131230959;
    public final static int dp_65 = 2131230960;
    public final static int dp_7 = 2131230905;
    public final static int dp_70 = 2131230961;
    public final static int dp_72 = 2131230962;
    public final static int dp_73 = 2131230963;
    public final static int dp_74 = 2131230964;
    public final static int dp_75 = 2131230965;
    public final static int dp_76 = 2131230966;
    public final static int dp_77 = 2131230967;
    public final static int dp_78 = 2131230968;
    public final static int dp_79 = 2131230969;
    public final static int dp_8 = 2131230906;
    public final static int dp_80 = 2131230970;
    public final static int dp_81 = 2131230971;
    public final static int dp_82 = 2131230972;
    public final static int dp_83 = 2131230973;
    public final static int dp_84 = 2131230974;
    public final static int dp_85 = 2131230975;
    public final static int dp_86 = 2131230976;
    public final static int dp_88 = 2131230977;
    public final static int dp_89 = 2131230978;
    public final static int dp_9 = 2131230907;
    public final static int dp_90 = 2131230979;
    public final static int fab_margin = 2131230803;
    public final static int fastscroll_overlay_size = 2131230882;
    public final static int fastscroll_thumb_height = 2131230884;
    public final static int fastscroll_thumb_width = 2131230883;
    /**
     * Ordered by ID, the font_ entries run small, mini, middle, large_m, large, xlarge, from
     * 2131230818 to 2131230823, which differs from their alphabetical order here.
     */
    public final static int font_large = 2131230822;
    public final static int font_large_m = 2131230821;
    public final static int font_middle = 2131230820;
    public final static int font_mini = 2131230819;
    public final static int font_small = 2131230818;
    public final static int font_xlarge = 2131230823;
    public final static int height_circle_avatar = 2131230874;
    public final static int home_index_height = 2131230833;
    /**
     * home_item_height is 2131231022, far from home_index_height at 2131230833, so a shared prefix
     * says nothing about how close two IDs are.
     */
    public final static int home_item_height = 2131231022;
    public final static int image_icon_height = 2131230838;
    public final static int iocn_image_default = 2131230889;
    public final static int item_circle_padding_left = 2131230873;
    public final static int item_circle_size_path = 2131230893;
    public final static int item_font_size_path = 2131230894;
    public final static int item_group_height = 2131230832;
    public final static int item_headview_height = 2131230890;
    public final static int item_height = 2131230831;
    public final static int item_image_height = 2131230827;
    public final static int item_image_height_big = 2131230830;
    public final static int item_image_width = 2131230828;
    public final static int item_image_width_big = 2131230829;
    public final static int item_padding = 2131230839;
    public final static int layout_child_offset_path = 2131230896;
    public final static int layout_radius_path = 2131230895;
    public final static int loading_height = 2131230888;
    public final static int margin = 2131230877;
    public final static int menu_divider_height = 2131230834;
    public final static int menu_logo_height = 2131230816;
    public final static int mp3_view_bottom = 2131230887;
    public final static int mp3_view_mid = 2131230886;
    public final static int mp3_view_top = 2131230885;
    public final static int nav_header_height = 2131230802;
    public final static int nav_header_vertical_spacing = 2131230801;
    public final static int navigator_margin_top = 2131230837;
    public final static int notification_expanded_height = 2131230808;
    public final static int notification_large_icon_height = 2131230754;
    public final static int notification_large_icon_width = 2131230753;
    public final static int notification_padding = 2131230811;
    public final static int notification_subtext_size = 2131230755;
    /**
     * padding10 through padding3 take 2131230996 to 2131231001 in the order 10, 15, 20, 8, 5, 3.
     * The padding_ entries that follow use an unrelated block starting at 2131230856. These are
     * all distinct resources, so swapping one name for a similar-looking one changes which value
     * is loaded.
     */
    public final static int padding10 = 2131230996;
    public final static int padding15 = 2131230997;
    public final static int padding20 = 2131230998;
    public final static int padding3 = 2131231001;
    public final static int padding5 = 2131231000;
    public final static int padding8 = 2131230999;
    public final static int padding_large = 2131230858;
    public final static int padding_middle = 2131230856;
    public final static int padding_middle_big = 2131230857;
    public final static int padding_small = 2131230859;
    public final static int panel_width = 2131230892;
    /**
     * The nine payeco_ IDs, 2131231023 to 2131231031, are the highest in the class.
     * payeco_pwkeyboard_button_textsize at 2131231031 is the maximum, and payeco_smaller_textsize
     * at 2131231023 starts the run just after home_item_height.
     */
    public final static int payeco_button_textsize = 2131231029;
    public final static int payeco_large_textsize = 2131231027;
    public final static int payeco_larger_textsize = 2131231028;
    public final static int payeco_middle_textsize = 2131231026;
    public final static int payeco_normal_textsize = 2131231025;
    public final static int payeco_pw_textsize = 2131231030;
    public final static int payeco_pwkeyboard_button_textsize = 2131231031;
    public final static int payeco_small_textsize = 2131231024;
    public final static int payeco_smaller_textsize = 2131231023;
    public final static int play_controls_notification = 2131230809;
    public final static int play_controls_notification_big = 2131230810;
    public final static int player_disc_container_marign = 2131230872;
    public final static int player_disc_size = 2131230871;
    /**
     * The double underscore is part of each sb__ name and must be written exactly, since no
     * single-underscore field exists. These three IDs, 2131230791 to 2131230793, sit between
     * activity_horizontal_margin and the ucrop_ block.
     */
    public final static int sb__horizontal_margin = 2131230791;
    public final static int sb__vertical_margin_bottom = 2131230793;
    public final static int sb__vertical_margin_top = 2131230792;
    public final static int setting_icon = 2131230866;
    public final static int setting_icon1 = 2131230867;
    public final static int setting_item_height = 2131230876;
    public final static int setting_margin = 2131230864;
    public final static int setting_margin1 = 2131230865;
    public final static int slidebtn_height = 2131230862;
    public final static int slidebtn_width = 2131230863;
    public final static int speak_view_height = 2131230869;
    public final static int speak_view_width = 2131230868;
    public final static int status_bar_album_art = 2131230806;
    public final static int status_bar_button_info_container_padding_left = 2131230807;
    public final static int status_bar_button_small = 2131230805;
    public final static int status_bar_button_width_height = 2131230804;
    public final static int status_bar_height = 2131230881;
    /**
     * The text_ fields without a px suffix rise in ID with their number, from text_8 at 2131231003
     * to text_36 at 2131231021. The px fields fall as their number grows, from text_20px at
     * 2131230852 down to text_64px at 2131230840. As a result, text_20 at 2131231014 and text_20px
     * at 2131230852 are two separate lookups.
     */
    public final static int text_10 = 2131231004;
    public final static int text_11 = 2131231005;
    public final static int text_12 = 2131231006;
    public final static int text_13 = 2131231007;
    public final static int text_14 = 2131231008;
    public final static int text_15 = 2131231009;
    public final static int text_16 = 2131231010;
    public final static int text_17 = 2131231011;
    public final static int text_18 = 2131231012;
    public final static int text_19 = 2131231013;
    public final static int text_20 = 2131231014;
    public final static int text_20px = 2131230852;
    public final static int text_21 = 2131231015;
    public final static int text_22px = 2131230851;
    public final static int text_23 = 2131231016;
    public final static int text_24 = 2131231017;
    public final static int text_24px = 2131230850;
    public final static int text_25 = 2131231018;
    public final static int text_26 = 2131231019;
    public final static int text_26px = 2131230849;
    public final static int text_28px = 2131230848;
    public final static int text_30 = 2131231020;
    public final static int text_30px = 2131230847;
    public final static int text_32px = 2131230846;
    public final static int text_34px = 2131230845;
    public final static int text_36 = 2131231021;
    public final static int text_36px = 2131230844;
    public final static int text_38px = 2131230843;
    public final static int text_48px = 2131230842;
    public final static int text_52px = 2131230841;
    public final static int text_64px = 2131230840;
    public final static int text_8 = 2131231003;
    /**
     * text_head, at 2131231002, directly precedes text_8 in ID order, even though it is listed
     * after all the numbered text_ fields.
     */
    public final static int text_head = 2131231002;
    /**
     * thumbnail_width (2131230878) is one below thumbnail_height (2131230879), the reverse of
     * their listed order.
     */
    public final static int thumbnail_height = 2131230879;
    public final static int thumbnail_width = 2131230878;
    public final static int title_slider_height = 2131230875;
    public final static int title_table_height = 2131230814;
    public final static int title_table_height1 = 2131230815;
    public final static int titlebar_height = 2131230825;
    public final static int titlebar_height_width = 2131230826;
    public final static int titlebar_margin = 2131230824;
    public final static int toast_y_offset = 2131230880;
    public final static int top_head_image = 2131230891;
    public final static int top_index_padding = 2131230860;
    public final static int top_index_padding_height = 2131230861;
    /**
     * The ucrop_ IDs fill 2131230794 to 2131230799, directly after the sb__ block.
     * ucrop_default_crop_grid_stoke_size at 2131230794 comes first by ID although it is listed
     * second.
     */
    public final static int ucrop_default_crop_frame_stoke_size = 2131230795;
    public final static int ucrop_default_crop_grid_stoke_size = 2131230794;
    public final static int ucrop_height_horizontal_wheel_progress_line = 2131230797;
    public final static int ucrop_margin_horizontal_wheel_progress_line = 2131230799;
    public final static int ucrop_size_dot_scale_text_view = 2131230796;
    public final static int ucrop_width_horizontal_wheel_progress_line = 2131230798;
}
