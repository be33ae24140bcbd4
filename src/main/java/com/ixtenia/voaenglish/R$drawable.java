/*
 * Gives each of 865 names a distinct int constant and holds nothing else: no methods, no instance
 * state and no call order to respect. The values run without a gap from 2130837504 to 2130838368,
 * one per field, so no two names share a value and a caller can tell entries apart by plain int
 * equality. Callers read a field through the class name and pass the int on wherever one of these
 * ids is expected. Each field is a compile-time constant, so the Java compiler copies its number
 * into every class that reads it; a changed number reaches those callers only once they are
 * recompiled.
 */
package com.ixtenia.voaenglish;

/**
 * Every member is a static final int, so any value is read without an instance and none can change
 * at run time.
 */
public final class R$drawable
{
		/**
		 * Lowest value in the class. Each later field is exactly one above the field before it, so
		 * subtracting 2130837504 from any value gives the field's zero-based position:
		 * abc_btn_check_material is 2130837506, position 2. Fields sharing the abc_ prefix fill
		 * positions 0 to 58.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
		public static final int abc_btn_borderless_material = 2130837505;
		public static final int abc_btn_check_material = 2130837506;
		/**
		 * The digits ending these names play no part in the values, which come only from position.
		 * abc_btn_check_to_on_mtrl_000 is 2130837507 and the _015 field below is 2130837508: one
		 * apart, not fifteen.
		 */
		public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
		public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
		public static final int abc_btn_default_mtrl_shape = 2130837509;
		public static final int abc_btn_radio_material = 2130837510;
		public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
		public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
		public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
		public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
		/**
		 * Likewise, the _00001 and _00012 fields hold 2130837515 and 2130837516. Nothing in the
		 * code links the number inside a name to the value it holds.
		 */
		public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
		public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
		public static final int abc_cab_background_internal_bg = 2130837517;
		public static final int abc_cab_background_top_material = 2130837518;
		public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
		public static final int abc_dialog_material_background_dark = 2130837520;
		public static final int abc_dialog_material_background_light = 2130837521;
		public static final int abc_edit_text_material = 2130837522;
		public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
		public static final int abc_ic_clear_mtrl_alpha = 2130837524;
		public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
		public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
		public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
		public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
		public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
		public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
		public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
		public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
		public static final int abc_item_background_holo_dark = 2130837535;
		public static final int abc_item_background_holo_light = 2130837536;
		public static final int abc_list_divider_mtrl_alpha = 2130837537;
		public static final int abc_list_focused_holo = 2130837538;
		public static final int abc_list_longpressed_holo = 2130837539;
		public static final int abc_list_pressed_holo_dark = 2130837540;
		public static final int abc_list_pressed_holo_light = 2130837541;
		public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
		public static final int abc_list_selector_background_transition_holo_light = 2130837543;
		public static final int abc_list_selector_disabled_holo_dark = 2130837544;
		public static final int abc_list_selector_disabled_holo_light = 2130837545;
		public static final int abc_list_selector_holo_dark = 2130837546;
		public static final int abc_list_selector_holo_light = 2130837547;
		public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
		public static final int abc_popup_background_mtrl_mult = 2130837549;
		public static final int abc_ratingbar_full_material = 2130837550;
		public static final int abc_spinner_mtrl_am_alpha = 2130837551;
		public static final int abc_spinner_textfield_background_material = 2130837552;
		public static final int abc_switch_thumb_material = 2130837553;
		public static final int abc_switch_track_mtrl_alpha = 2130837554;
		public static final int abc_tab_indicator_material = 2130837555;
		public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
		public static final int abc_text_cursor_mtrl_alpha = 2130837557;
		public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
		public static final int abc_textfield_default_mtrl_alpha = 2130837559;
		public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
		public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
		/**
		 * Last abc_ field, at position 58 (2130837562). The abc_ block therefore spans 59 fields,
		 * 2130837504 through 2130837562.
		 */
		public static final int abc_textfield_search_material = 2130837562;
		/**
		 * From here through zhen_zh the names stay ordered by character code, with underscore (95)
		 * ranking below every lowercase letter. That is why arrow and arrow_right, at 2130837564
		 * and 2130837565, sit side by side.
		 */
		public static final int android = 2130837563;
		public static final int arrow = 2130837564;
		public static final int arrow_right = 2130837565;
		/**
		 * The audio_panel_ fields fill 2130837566 to 2130837584, 19 in all. Stems with suffixes,
		 * such as audio_panel_play, audio_panel_play_nor and audio_panel_play_pre, get three
		 * consecutive values (2130837567 to 2130837569). Each is still a separate constant, so
		 * code that needs one of them must name it rather than add an offset to another.
		 */
		public static final int audio_panel_del_nor = 2130837566;
		public static final int audio_panel_play = 2130837567;
		public static final int audio_panel_play_nor = 2130837568;
		public static final int audio_panel_play_pre = 2130837569;
		public static final int audio_panel_play_progress_bg = 2130837570;
		public static final int audio_panel_record_start_bg = 2130837571;
		public static final int audio_panel_record_start_nor = 2130837572;
		public static final int audio_panel_record_start_pre = 2130837573;
		public static final int audio_panel_send = 2130837574;
		public static final int audio_panel_send_nor = 2130837575;
		public static final int audio_panel_send_pre = 2130837576;
		public static final int audio_panel_start = 2130837577;
		public static final int audio_panel_stop = 2130837578;
		public static final int audio_panel_stop_nor = 2130837579;
		public static final int audio_panel_stop_pre = 2130837580;
		public static final int audio_panel_volume_fill_left = 2130837581;
		public static final int audio_panel_volume_fill_right = 2130837582;
		public static final int audio_panel_volume_mask_left = 2130837583;
		public static final int audio_panel_volume_mask_right = 2130837584;
		/**
		 * Four audio_player_ fields, 2130837585 to 2130837588. audio_player_line and
		 * audio_player_line_2 are different names and so hold different values, 2130837587 and
		 * 2130837588.
		 */
		public static final int audio_player_background = 2130837585;
		public static final int audio_player_bg = 2130837586;
		public static final int audio_player_line = 2130837587;
		public static final int audio_player_line_2 = 2130837588;
		public static final int back_off = 2130837589;
		public static final int back_on = 2130837590;
		/**
		 * The compiler resolves fields by exact name, so every reference must use back_withe as
		 * spelled here; a differently spelled reference fails to compile.
		 */
		public static final int back_withe = 2130837591;
		/**
		 * background_tab follows back_withe because the underscore after back (95) ranks below the
		 * g (103) in background. That places it at position 88, value 2130837592.
		 */
		public static final int background_tab = 2130837592;
		public static final int bar_vlume = 2130837593;
		public static final int bar_vlume_small = 2130837594;
		public static final int barcolor = 2130837595;
		public static final int bg_item_blue = 2130837596;
		public static final int bg_popover_white_3 = 2130837597;
		public static final int bg_popupmenu = 2130837598;
		public static final int bg_searchbar_big = 2130837599;
		public static final int bg_searchbar_edit = 2130837600;
		public static final int bg_searchbar_with_select = 2130837601;
		public static final int bg_searchbar_with_select_search = 2130837602;
		public static final int bg_searchbar_with_select_select = 2130837603;
		public static final int bg_shape_radius = 2130837604;
		public static final int bigg = 2130837605;
		public static final int biggray_btn = 2130837606;
		public static final int blank = 2130837607;
		/**
		 * Four blockcourse_ fields, 2130837608 to 2130837611. The same left, middle and right
		 * stems reappear under switcher_bg_ further down with their own values. Related-looking
		 * names do not share numbers.
		 */
		public static final int blockcourse_selector_practice_option_textcolor = 2130837608;
		public static final int blockcourse_selector_switcher_bg_left_active = 2130837609;
		public static final int blockcourse_selector_switcher_bg_middle_active = 2130837610;
		public static final int blockcourse_selector_switcher_bg_right_active = 2130837611;
		public static final int bottom_bg = 2130837612;
		public static final int box = 2130837613;
		/**
		 * btn_ fields run from 2130837614 to 2130837626. The btnb_selector field after them ends
		 * this stretch at 2130837627, fourteen fields in all.
		 */
		public static final int btn_back = 2130837614;
		public static final int btn_daily = 2130837615;
		public static final int btn_delete = 2130837616;
		public static final int btn_gray = 2130837617;
		public static final int btn_green_shape_normal = 2130837618;
		public static final int btn_green_shape_press = 2130837619;
		public static final int btn_green_shape_selector = 2130837620;
		public static final int btn_love = 2130837621;
		public static final int btn_ok = 2130837622;
		public static final int btn_selector = 2130837623;
		public static final int btn_settings = 2130837624;
		public static final int btn_slide_selector = 2130837625;
		public static final int btn_voice_selector = 2130837626;
		/**
		 * btnb_selector sorts after every btn_ name because the underscore in btn_ (95) ranks
		 * below the b in btnb (98). A name being a close variant of another says nothing about
		 * whether their values are close.
		 */
		public static final int btnb_selector = 2130837627;
		/**
		 * button at 2130837628 comes first. The eleven button_ fields then follow from 2130837629
		 * to 2130837639, since a shorter name that is a prefix of a longer one sorts ahead of it.
		 */
		public static final int button = 2130837628;
		public static final int button_next_select = 2130837629;
		public static final int button_pause_select = 2130837630;
		public static final int button_play_select = 2130837631;
		public static final int button_playcntrol_conceal_selector = 2130837632;
		public static final int button_playcntrol_down_selector = 2130837633;
		public static final int button_playcntrol_more_selector = 2130837634;
		public static final int button_playcntrol_previous_selector = 2130837635;
		public static final int button_playcntrol_speed_selector = 2130837636;
		public static final int button_playcntrol_star_selector = 2130837637;
		public static final int button_playcntrol_text_selector = 2130837638;
		public static final int button_sleep_mode_selector = 2130837639;
		public static final int chat_input_bar = 2130837640;
		public static final int chat_input_edt = 2130837641;
		/**
		 * check_box_selected (2130837642) lands before check_box_selector (2130837643) because the
		 * e in selected ranks below the o in selector. check_box_unselect follows at 2130837644.
		 */
		public static final int check_box_selected = 2130837642;
		public static final int check_box_selector = 2130837643;
		public static final int check_box_unselect = 2130837644;
		public static final int checkmark_donate = 2130837645;
		public static final int circle_bg = 2130837646;
		public static final int circle_time = 2130837647;
		public static final int clear_input = 2130837648;
		public static final int click_item_group_selector = 2130837649;
		public static final int close = 2130837650;
		public static final int collect_line = 2130837651;
		public static final int color_progressbar = 2130837652;
		public static final int complete_play = 2130837653;
		/**
		 * Six composer_ fields, 2130837654 to 2130837659. Two three-field stems, composer_button
		 * and composer_icn_plus, each followed by their _normal and _pressed forms.
		 */
		public static final int composer_button = 2130837654;
		public static final int composer_button_normal = 2130837655;
		public static final int composer_button_pressed = 2130837656;
		public static final int composer_icn_plus = 2130837657;
		public static final int composer_icn_plus_normal = 2130837658;
		public static final int composer_icn_plus_pressed = 2130837659;
		public static final int contact = 2130837660;
		public static final int create_a_group_botton_off = 2130837661;
		public static final int create_a_group_botton_on = 2130837662;
		public static final int create_a_group_no_botton_off = 2130837663;
		public static final int create_a_group_no_botton_on = 2130837664;
		/**
		 * The crop__ names contain a double underscore, and references must match it exactly.
		 * These six fields span 2130837665 to 2130837670.
		 */
		public static final int crop__divider = 2130837665;
		public static final int crop__ic_cancel = 2130837666;
		public static final int crop__ic_done = 2130837667;
		public static final int crop__selectable_background = 2130837668;
		public static final int crop__texture = 2130837669;
		public static final int crop__tile = 2130837670;
		public static final int delete_bg = 2130837671;
		public static final int delete_normal = 2130837672;
		public static final int delete_pressed = 2130837673;
		public static final int desk_background_focus = 2130837674;
		public static final int desk_background_selector = 2130837675;
		public static final int detail_header_down = 2130837676;
		public static final int detail_header_right = 2130837677;
		public static final int detail_header_up = 2130837678;
		public static final int dialog_background = 2130837679;
		public static final int dialog_details_bg = 2130837680;
		public static final int dialog_selector = 2130837681;
		public static final int dialog_selector_left = 2130837682;
		public static final int dialog_selector_right = 2130837683;
		/**
		 * The dict_ block is the largest run under one prefix in the upper half of the class. It
		 * has 54 fields, from 2130837684 through dict_word_detail_selector at 2130837737.
		 */
		public static final int dict_btn_container_background = 2130837684;
		public static final int dict_date_sort_icon_disable = 2130837685;
		public static final int dict_date_sort_icon_normal = 2130837686;
		public static final int dict_date_sort_icon_pressed = 2130837687;
		public static final int dict_date_sort_icon_selector = 2130837688;
		public static final int dict_display_icon_disable = 2130837689;
		public static final int dict_display_icon_normal = 2130837690;
		public static final int dict_display_icon_pressed = 2130837691;
		public static final int dict_display_icon_selector = 2130837692;
		public static final int dict_hide_icon_disable = 2130837693;
		public static final int dict_hide_icon_normal = 2130837694;
		public static final int dict_hide_icon_pressed = 2130837695;
		public static final int dict_hide_icon_selector = 2130837696;
		public static final int dict_more_bg = 2130837697;
		public static final int dict_next_icon_disable = 2130837698;
		public static final int dict_next_icon_normal = 2130837699;
		public static final int dict_next_icon_pressed = 2130837700;
		public static final int dict_next_icon_selector = 2130837701;
		public static final int dict_pause_icon_disable = 2130837702;
		public static final int dict_pause_icon_normal = 2130837703;
		public static final int dict_pause_icon_pressed = 2130837704;
		public static final int dict_pause_icon_selector = 2130837705;
		public static final int dict_play_icon_disable = 2130837706;
		/**
		 * Within the dict_ block, stems with _disable, _normal, _pressed and _selector forms take
		 * four values each. dict_play_icon_normal is 2130837707 and dict_previous_icon_normal is
		 * 2130837711, four apart.
		 */
		public static final int dict_play_icon_normal = 2130837707;
		public static final int dict_play_icon_pressed = 2130837708;
		public static final int dict_play_icon_selector = 2130837709;
		public static final int dict_previous_icon_disable = 2130837710;
		public static final int dict_previous_icon_normal = 2130837711;
		public static final int dict_previous_icon_pressed = 2130837712;
		public static final int dict_previous_icon_selector = 2130837713;
		public static final int dict_pronounce_icon_disable = 2130837714;
		public static final int dict_pronounce_icon_normal = 2130837715;
		public static final int dict_pronounce_icon_pressed = 2130837716;
		public static final int dict_pronounce_icon_selector = 2130837717;
		/**
		 * The dict_save_ stem has no _disable field, so its group takes three values.
		 * dict_save_icon_normal is 2130837718 and dict_school_forget_icon_normal is 2130837721,
		 * only three apart, so no fixed stride holds across stems.
		 */
		public static final int dict_save_icon_normal = 2130837718;
		public static final int dict_save_icon_pressed = 2130837719;
		public static final int dict_save_icon_selector = 2130837720;
		public static final int dict_school_forget_icon_normal = 2130837721;
		public static final int dict_school_forget_icon_pressed = 2130837722;
		public static final int dict_school_forget_icon_selector = 2130837723;
		public static final int dict_school_remember_icon_normal = 2130837724;
		public static final int dict_school_remember_icon_pressed = 2130837725;
		public static final int dict_school_remember_icon_selector = 2130837726;
		public static final int dict_show_detail_normal = 2130837727;
		public static final int dict_show_detail_pressed = 2130837728;
		public static final int dict_show_detail_selector = 2130837729;
		public static final int dict_sort_icon_disable = 2130837730;
		public static final int dict_sort_icon_normal = 2130837731;
		public static final int dict_sort_icon_pressed = 2130837732;
		public static final int dict_sort_icon_selector = 2130837733;
		public static final int dict_to_top_btn_normal = 2130837734;
		public static final int dict_to_top_btn_pressed = 2130837735;
		public static final int dict_to_top_btn_selector = 2130837736;
		public static final int dict_word_detail_selector = 2130837737;
		public static final int disc = 2130837738;
		public static final int disc_base = 2130837739;
		public static final int divider = 2130837740;
		public static final int donate_coffe = 2130837741;
		public static final int donate_contact_btn_selector = 2130837742;
		public static final int donate_support_btn_selector = 2130837743;
		/**
		 * doneate_desc_layout_color_selector and doneate_sort_btn_color_selector are spelled as
		 * shown. They follow the donate_ fields because the a in donate ranks below the e in
		 * doneate, placing them at 2130837744 and 2130837745.
		 */
		public static final int doneate_desc_layout_color_selector = 2130837744;
		public static final int doneate_sort_btn_color_selector = 2130837745;
		/**
		 * down_bigg (2130837746) and down_biggray_btn (2130837747) repeat the pairing of bigg and
		 * biggray_btn near the top of the b names. The pairs are unrelated in value: those two are
		 * 2130837605 and 2130837606.
		 */
		public static final int down_bigg = 2130837746;
		public static final int down_biggray_btn = 2130837747;
		public static final int download_icon = 2130837748;
		public static final int download_icon_hover = 2130837749;
		public static final int download_progress = 2130837750;
		public static final int edit_bg = 2130837751;
		public static final int edit_more_button = 2130837752;
		public static final int edit_note_cursor = 2130837753;
		public static final int editor_words_normal = 2130837754;
		public static final int editor_words_pressed = 2130837755;
		public static final int editor_words_selector = 2130837756;
		public static final int empty_picture_end = 2130837757;
		public static final int error_image = 2130837758;
		public static final int exitpage_btn = 2130837759;
		public static final int exitpage_btn_sel = 2130837760;
		public static final int fail_operation_color = 2130837761;
		public static final int feedback = 2130837762;
		/**
		 * The ten finger_ fields span 2130837763 to 2130837772. fingerprint follows at 2130837773
		 * because the underscore in finger_ ranks below the p in fingerprint.
		 */
		public static final int finger_ap = 2130837763;
		public static final int finger_bbc = 2130837764;
		public static final int finger_cnn = 2130837765;
		public static final int finger_cri = 2130837766;
		public static final int finger_economic = 2130837767;
		public static final int finger_npr = 2130837768;
		public static final int finger_pbs = 2130837769;
		public static final int finger_sciam = 2130837770;
		public static final int finger_voa_special = 2130837771;
		public static final int finger_voa_stander = 2130837772;
		public static final int fingerprint = 2130837773;
		public static final int follow_delete = 2130837774;
		public static final int follow_next = 2130837775;
		public static final int follow_pause = 2130837776;
		public static final int follow_replay = 2130837777;
		public static final int follow_voice = 2130837778;
		public static final int gray_btn = 2130837779;
		public static final int gray_btn_on = 2130837780;
		public static final int gray_button_selector = 2130837781;
		public static final int gray_green_text_selector = 2130837782;
		public static final int head_default_big = 2130837783;
		public static final int heart = 2130837784;
		public static final int hint_bg_absolute_left = 2130837785;
		public static final int home_ipa = 2130837786;
		public static final int home_listening = 2130837787;
		public static final int home_word = 2130837788;
		/**
		 * The ic_avatar_ fields form a run of 26 consecutive values, 2130837789 through
		 * ic_avatar_wine at 2130837814. Code that picks one of them by index can add an index from
		 * 0 to 25 to ic_avatar_bird only while this run stays unbroken and in this order.
		 */
		public static final int ic_avatar_bird = 2130837789;
		public static final int ic_avatar_bolt = 2130837790;
		public static final int ic_avatar_bone = 2130837791;
		public static final int ic_avatar_bug = 2130837792;
		public static final int ic_avatar_club = 2130837793;
		public static final int ic_avatar_coffee = 2130837794;
		public static final int ic_avatar_crown = 2130837795;
		public static final int ic_avatar_droid = 2130837796;
		public static final int ic_avatar_ghost = 2130837797;
		public static final int ic_avatar_heart = 2130837798;
		public static final int ic_avatar_icecream = 2130837799;
		public static final int ic_avatar_infinite = 2130837800;
		public static final int ic_avatar_jigsaw = 2130837801;
		public static final int ic_avatar_meow = 2130837802;
		public static final int ic_avatar_outlet = 2130837803;
		public static final int ic_avatar_owl = 2130837804;
		public static final int ic_avatar_pinwheel = 2130837805;
		public static final int ic_avatar_planet = 2130837806;
		public static final int ic_avatar_poo = 2130837807;
		public static final int ic_avatar_rocket = 2130837808;
		public static final int ic_avatar_sailboat = 2130837809;
		public static final int ic_avatar_shirt = 2130837810;
		public static final int ic_avatar_skull = 2130837811;
		public static final int ic_avatar_spade = 2130837812;
		public static final int ic_avatar_star = 2130837813;
		public static final int ic_avatar_wine = 2130837814;
		/**
		 * The remaining ic_ names continue from 2130837815 to 2130837843. The ic_menu_ stems in
		 * this run exclude the ic_menu_ fields at the end of the class, which hold much higher
		 * values.
		 */
		public static final int ic_close_white_36dp = 2130837815;
		public static final int ic_default = 2130837816;
		public static final int ic_empty = 2130837817;
		public static final int ic_error = 2130837818;
		public static final int ic_fast_forward_white_36dp = 2130837819;
		public static final int ic_fast_rewind_white_36dp = 2130837820;
		public static final int ic_group_search = 2130837821;
		public static final int ic_help = 2130837822;
		public static final int ic_home_nce = 2130837823;
		public static final int ic_info = 2130837824;
		public static final int ic_launcher = 2130837825;
		public static final int ic_menu_cancel = 2130837826;
		public static final int ic_menu_delete = 2130837827;
		public static final int ic_menu_edit = 2130837828;
		public static final int ic_menu_more = 2130837829;
		public static final int ic_menu_post_abstract = 2130837830;
		public static final int ic_menu_post_list = 2130837831;
		public static final int ic_menu_send = 2130837832;
		public static final int ic_menu_sort = 2130837833;
		public static final int ic_notification = 2130837834;
		public static final int ic_pause_white_36dp = 2130837835;
		public static final int ic_play_arrow_white_36dp = 2130837836;
		public static final int ic_pulltorefresh_arrow = 2130837837;
		public static final int ic_store_off = 2130837838;
		public static final int ic_store_on = 2130837839;
		public static final int ic_success = 2130837840;
		public static final int ic_top_list = 2130837841;
		public static final int ic_top_pin = 2130837842;
		public static final int ic_wrong = 2130837843;
		/**
		 * The seven icon_cat_ fields span 2130837844 to 2130837850. The icon_ names sort after
		 * every ic_ name because the underscore in ic_ ranks below the o in icon.
		 */
		public static final int icon_cat_banner = 2130837844;
		public static final int icon_cat_cet = 2130837845;
		public static final int icon_cat_listen = 2130837846;
		public static final int icon_cat_move = 2130837847;
		public static final int icon_cat_oral = 2130837848;
		public static final int icon_cat_radio = 2130837849;
		public static final int icon_cat_word = 2130837850;
		/**
		 * icon_check_all_normal is 2130837851 and its counterpart icon_uncheck_all_normal is
		 * 2130837869. They are 18 apart only because 18 names sort between them.
		 */
		public static final int icon_check_all_normal = 2130837851;
		public static final int icon_check_all_pressed = 2130837852;
		public static final int icon_check_all_selector = 2130837853;
		public static final int icon_education = 2130837854;
		public static final int icon_follow = 2130837855;
		public static final int icon_man1 = 2130837856;
		public static final int icon_man2 = 2130837857;
		public static final int icon_post_date = 2130837858;
		public static final int icon_post_listen = 2130837859;
		/**
		 * Eight icon_settings_ fields, 2130837860 to 2130837867, ordered by the word after the
		 * prefix: about, account, clear, donate, feedback, share, skin, study.
		 */
		public static final int icon_settings_about = 2130837860;
		public static final int icon_settings_account = 2130837861;
		public static final int icon_settings_clear = 2130837862;
		public static final int icon_settings_donate = 2130837863;
		public static final int icon_settings_feedback = 2130837864;
		public static final int icon_settings_share = 2130837865;
		public static final int icon_settings_skin = 2130837866;
		public static final int icon_settings_study = 2130837867;
		public static final int icon_sign = 2130837868;
		public static final int icon_uncheck_all_normal = 2130837869;
		public static final int icon_uncheck_all_pressed = 2130837870;
		public static final int icon_uncheck_all_selector = 2130837871;
		public static final int icon_voicepressed = 2130837872;
		public static final int icon_warning = 2130837873;
		public static final int icon_women1 = 2130837874;
		public static final int icon_women2 = 2130837875;
		public static final int icon_word_add = 2130837876;
		public static final int image_border = 2130837877;
		public static final int image_home_voice = 2130837878;
		public static final int image_trans_delete = 2130837879;
		public static final int image_trans_delete_bg = 2130837880;
		public static final int index_round_corner = 2130837881;
		public static final int info_all_bg = 2130837882;
		public static final int info_recite_bg = 2130837883;
		public static final int ios = 2130837884;
		public static final int ipa_play = 2130837885;
		public static final int label_new = 2130837886;
		public static final int layer_player_setting_seek_bar = 2130837887;
		public static final int learn_addword_bg = 2130837888;
		public static final int learn_addword_nor = 2130837889;
		public static final int learn_addword_pre = 2130837890;
		public static final int learn_voice_bg = 2130837891;
		public static final int learn_voice_nor = 2130837892;
		public static final int learn_voice_pre = 2130837893;
		public static final int left_menu_bg = 2130837894;
		public static final int left_translation = 2130837895;
		public static final int like_bj_normal = 2130837896;
		public static final int like_icon = 2130837897;
		/**
		 * The lisen_play_index1 to lisen_play_index4 fields hold 2130837898 to 2130837901. Here
		 * index1 plus 3 equals index4, but only because the four names sort consecutively with
		 * nothing between them.
		 */
		public static final int lisen_play_index1 = 2130837898;
		public static final int lisen_play_index2 = 2130837899;
		public static final int lisen_play_index3 = 2130837900;
		public static final int lisen_play_index4 = 2130837901;
		public static final int list_bg_bottom = 2130837902;
		public static final int list_bg_sel = 2130837903;
		public static final int list_bg_top = 2130837904;
		public static final int list_divider = 2130837905;
		public static final int list_divider_line = 2130837906;
		public static final int list_item_bg = 2130837907;
		public static final int list_item_nor_bg = 2130837908;
		public static final int list_selector = 2130837909;
		/**
		 * Eight listen_ fields, 2130837910 to 2130837917. They follow the list_ fields because the
		 * underscore in list_ ranks below the e in listen.
		 */
		public static final int listen_down_e = 2130837910;
		public static final int listen_down_s = 2130837911;
		public static final int listen_download = 2130837912;
		public static final int listen_download_s = 2130837913;
		public static final int listen_music = 2130837914;
		public static final int listen_order_d = 2130837915;
		public static final int listen_order_z = 2130837916;
		public static final int listen_select = 2130837917;
		/**
		 * Seven listview_ fields, 2130837918 to 2130837924. Day and _night variants are separate
		 * constants with no arithmetic link between them.
		 */
		public static final int listview_bgcolor_selector = 2130837918;
		public static final int listview_color_night_selector = 2130837919;
		public static final int listview_color_selector = 2130837920;
		public static final int listview_menu_selector = 2130837921;
		public static final int listview_menu_selector_night = 2130837922;
		public static final int listview_tran_night_selector = 2130837923;
		public static final int listview_tran_selector = 2130837924;
		/**
		 * lisy_item_selector is spelled as shown. It sorts after every listview_ name because the
		 * t in list ranks below the y in lisy, placing it at 2130837925.
		 */
		public static final int lisy_item_selector = 2130837925;
		public static final int loading = 2130837926;
		public static final int loading_bg = 2130837927;
		public static final int loading_image = 2130837928;
		public static final int loading_style = 2130837929;
		public static final int location_donate = 2130837930;
		public static final int lock_lyric_setting = 2130837931;
		public static final int lock_player_loading = 2130837932;
		/**
		 * Four lock_player_ fields, 2130837933 to 2130837936. lock_player_loading just above them
		 * sorts first because loading ranks below next.
		 */
		public static final int lock_player_next_normal = 2130837933;
		public static final int lock_player_pause_normal = 2130837934;
		public static final int lock_player_play_normal = 2130837935;
		public static final int lock_player_previous_normal = 2130837936;
		public static final int login_bg = 2130837937;
		public static final int logo = 2130837938;
		public static final int lrc_bottom_bg = 2130837939;
		public static final int lrc_top_bg = 2130837940;
		public static final int main_bg = 2130837941;
		public static final int main_bg_album = 2130837942;
		public static final int mask_daily = 2130837943;
		public static final int material_card = 2130837944;
		public static final int material_card_nos = 2130837945;
		public static final int material_card_nos_pressed = 2130837946;
		public static final int material_dialog_window = 2130837947;
		public static final int mediaplay_repeat_one_selector = 2130837948;
		public static final int menu_divider = 2130837949;
		public static final int menu_group = 2130837950;
		/**
		 * Nine menu_my_ fields, 2130837951 to 2130837959. menu_group sits just before them at
		 * 2130837950 and menu_pressed just after at 2130837960.
		 */
		public static final int menu_my_cache = 2130837951;
		public static final int menu_my_donate = 2130837952;
		public static final int menu_my_feedback = 2130837953;
		public static final int menu_my_good1 = 2130837954;
		public static final int menu_my_history = 2130837955;
		public static final int menu_my_note = 2130837956;
		public static final int menu_my_record = 2130837957;
		public static final int menu_my_set = 2130837958;
		public static final int menu_my_store = 2130837959;
		public static final int menu_pressed = 2130837960;
		public static final int menu_selector = 2130837961;
		public static final int menu_tag = 2130837962;
		public static final int menu_tag_bg = 2130837963;
		public static final int menudialog_bottom2_selector = 2130837964;
		public static final int menudialog_bottom_selector = 2130837965;
		public static final int menudialog_center_selector = 2130837966;
		public static final int menudialog_top_selector = 2130837967;
		public static final int mng_toggle = 2130837968;
		public static final int model_collect = 2130837969;
		/**
		 * Twelve more_ fields run from 2130837970 to 2130837981. Ten my_ fields follow from
		 * 2130837982 to 2130837991.
		 */
		public static final int more_app = 2130837970;
		public static final int more_app_qrcode = 2130837971;
		public static final int more_donate = 2130837972;
		public static final int more_feedback = 2130837973;
		public static final int more_help = 2130837974;
		public static final int more_history = 2130837975;
		public static final int more_lanmu = 2130837976;
		public static final int more_more = 2130837977;
		public static final int more_rate = 2130837978;
		public static final int more_recommend = 2130837979;
		public static final int more_setting = 2130837980;
		public static final int more_star = 2130837981;
		public static final int my_btn_award = 2130837982;
		public static final int my_cache = 2130837983;
		public static final int my_collect = 2130837984;
		public static final int my_history = 2130837985;
		public static final int my_more = 2130837986;
		public static final int my_note = 2130837987;
		public static final int my_opinion = 2130837988;
		public static final int my_praise = 2130837989;
		public static final int my_rss = 2130837990;
		public static final int my_setting = 2130837991;
		public static final int new_data_toast = 2130837992;
		public static final int news_item_bg = 2130837993;
		public static final int nodata = 2130837994;
		public static final int notify_panel_notification_icon_bg = 2130837995;
		public static final int null_background = 2130837996;
		public static final int null_null_background = 2130837997;
		public static final int obama = 2130837998;
		public static final int path_white_oval = 2130837999;
		/**
		 * Because each value here is a constant expression and no two are equal, these fields can
		 * label switch cases together without a duplicate-label error. pause is 2130838000,
		 * position 496.
		 */
		public static final int pause = 2130838000;
		public static final int pause_btn_big = 2130838001;
		public static final int pay_wechat = 2130838002;
		/**
		 * The forty fields from here to 2130838042 share one prefix and fill 2130838003 through
		 * 2130838042 without a gap.
		 */
		public static final int payeco_camera_clicked = 2130838003;
		public static final int payeco_camera_normal = 2130838004;
		public static final int payeco_camerabtn_background = 2130838005;
		public static final int payeco_keyboard_bg = 2130838006;
		public static final int payeco_keyboard_btn1_background = 2130838007;
		public static final int payeco_keyboard_btn1_default = 2130838008;
		public static final int payeco_keyboard_btn1_on = 2130838009;
		public static final int payeco_keyboard_btn_selector = 2130838010;
		public static final int payeco_keyboard_input_bg = 2130838011;
		public static final int payeco_keyboard_key = 2130838012;
		public static final int payeco_keyboard_letter_a1 = 2130838013;
		public static final int payeco_keyboard_letter_a2 = 2130838014;
		public static final int payeco_keyboard_toast_bg = 2130838015;
		public static final int payeco_pay_input = 2130838016;
		public static final int payeco_plugin_btnleft_selector = 2130838017;
		public static final int payeco_plugin_btnright_selector = 2130838018;
		public static final int payeco_plugin_checkbox_bg = 2130838019;
		public static final int payeco_plugin_checkbox_checked = 2130838020;
		public static final int payeco_plugin_checkbox_normal = 2130838021;
		public static final int payeco_plugin_common_info_bg = 2130838022;
		public static final int payeco_plugin_common_info_bottom = 2130838023;
		public static final int payeco_plugin_common_info_title = 2130838024;
		public static final int payeco_plugin_input_bg = 2130838025;
		public static final int payeco_plugin_input_bg_on = 2130838026;
		public static final int payeco_plugin_listview_selector = 2130838027;
		public static final int payeco_plugin_pop_bg = 2130838028;
		public static final int payeco_plugin_progressbar = 2130838029;
		public static final int payeco_plugin_radiobt_bg = 2130838030;
		public static final int payeco_plugin_radiobt_bg_checked = 2130838031;
		public static final int payeco_plugin_radiobt_selector = 2130838032;
		public static final int payeco_plugin_solidgray = 2130838033;
		public static final int payeco_plugin_solidyellow = 2130838034;
		public static final int payeco_plugin_spinner_bg = 2130838035;
		public static final int payeco_plugin_spinner_bg_on = 2130838036;
		public static final int payeco_plugin_spinner_selector = 2130838037;
		public static final int payeco_plugin_toast_bg = 2130838038;
		public static final int payeco_radiu_dialog = 2130838039;
		public static final int payeco_smallbtn_bg = 2130838040;
		public static final int payeco_takepickture_tips_bg = 2130838041;
		public static final int payeco_unionpay_logo = 2130838042;
		/**
		 * play at 2130838043 is followed by play_btn and the seven play_d_ fields (2130838045 to
		 * 2130838051). The four play_lrc_ fields follow after that, 2130838052 to 2130838055.
		 */
		public static final int play = 2130838043;
		public static final int play_btn = 2130838044;
		public static final int play_d_down = 2130838045;
		public static final int play_d_down_pre = 2130838046;
		public static final int play_d_list = 2130838047;
		public static final int play_d_love = 2130838048;
		public static final int play_d_love_pre = 2130838049;
		public static final int play_d_note = 2130838050;
		public static final int play_d_share = 2130838051;
		public static final int play_lrc_close = 2130838052;
		public static final int play_lrc_down = 2130838053;
		public static final int play_lrc_reset = 2130838054;
		public static final int play_lrc_up = 2130838055;
		public static final int play_one_stentence = 2130838056;
		/**
		 * The playcntrol_ block, spelled as shown, holds 29 fields, 2130838057 to 2130838085. Most
		 * stems come in a plain form followed by a _hover or _select form one value higher.
		 */
		public static final int playcntrol_bg = 2130838057;
		public static final int playcntrol_close_voice = 2130838058;
		public static final int playcntrol_conceal = 2130838059;
		public static final int playcntrol_conceal_hover = 2130838060;
		public static final int playcntrol_down = 2130838061;
		public static final int playcntrol_down_select = 2130838062;
		public static final int playcntrol_more = 2130838063;
		public static final int playcntrol_more_hover = 2130838064;
		public static final int playcntrol_next = 2130838065;
		public static final int playcntrol_next_hover = 2130838066;
		public static final int playcntrol_previous = 2130838067;
		public static final int playcntrol_previous_hover = 2130838068;
		public static final int playcntrol_repeating = 2130838069;
		public static final int playcntrol_repeating_hover = 2130838070;
		public static final int playcntrol_speed = 2130838071;
		public static final int playcntrol_speed_hover = 2130838072;
		public static final int playcntrol_star = 2130838073;
		public static final int playcntrol_star_select = 2130838074;
		public static final int playcntrol_start = 2130838075;
		public static final int playcntrol_start_hover = 2130838076;
		public static final int playcntrol_stop = 2130838077;
		public static final int playcntrol_stop_hover = 2130838078;
		public static final int playcntrol_text = 2130838079;
		public static final int playcntrol_text_hover = 2130838080;
		public static final int playcntrol_time = 2130838081;
		public static final int playcntrol_time_hover = 2130838082;
		public static final int playcntrol_voice = 2130838083;
		public static final int playcntrol_voice_adjust = 2130838084;
		public static final int playcntrol_voice_schedule = 2130838085;
		/**
		 * The seventeen player_ fields span 2130838086 to 2130838102. They follow the playcntrol_
		 * names because the c in playc ranks below the e in playe.
		 */
		public static final int player_copy_icon = 2130838086;
		public static final int player_more_button = 2130838087;
		public static final int player_more_normal = 2130838088;
		public static final int player_more_press = 2130838089;
		public static final int player_next_button = 2130838090;
		public static final int player_next_normal = 2130838091;
		public static final int player_next_press = 2130838092;
		public static final int player_pre_button = 2130838093;
		public static final int player_prev_normal = 2130838094;
		public static final int player_prev_press = 2130838095;
		public static final int player_search_icon = 2130838096;
		public static final int player_setting_bg = 2130838097;
		public static final int player_share = 2130838098;
		public static final int player_study_icon = 2130838099;
		public static final int player_tab_button_bg = 2130838100;
		public static final int player_tab_press = 2130838101;
		public static final int player_voice_icon = 2130838102;
		public static final int playlist_model = 2130838103;
		/**
		 * Seven plugin_ fields, 2130838104 to 2130838110.
		 */
		public static final int plugin_bg_png = 2130838104;
		public static final int plugin_cell_icon_bg_normal = 2130838105;
		public static final int plugin_cell_icon_bg_pressed = 2130838106;
		public static final int plugin_default = 2130838107;
		public static final int plugin_hot_i = 2130838108;
		public static final int plugin_status_undownload = 2130838109;
		public static final int plugin_translucence = 2130838110;
		public static final int pop_round_bg = 2130838111;
		public static final int progressbar = 2130838112;
		public static final int progressbar_coin = 2130838113;
		public static final int progressbar_night = 2130838114;
		public static final int ptr_rotate_arrow = 2130838115;
		public static final int radio_collect_nor = 2130838116;
		public static final int radio_collect_pre = 2130838117;
		public static final int radio_logo = 2130838118;
		public static final int radio_timer = 2130838119;
		public static final int rect_bg_mid = 2130838120;
		public static final int rect_bg_spell_sentence_display_bg = 2130838121;
		public static final int rectangle = 2130838122;
		public static final int rectangle_gray_button = 2130838123;
		public static final int rectangle_green_button = 2130838124;
		public static final int rectangle_none = 2130838125;
		public static final int refresh_disable = 2130838126;
		public static final int refresh_enable = 2130838127;
		public static final int refresh_icon = 2130838128;
		public static final int refresh_image_bg = 2130838129;
		public static final int rotate_player_loading = 2130838130;
		/**
		 * round_coner_green_background, round_coner_null_background and
		 * round_coner_white_background are spelled as shown and precede round_corner_bg, since the
		 * n in coner ranks below the r in corner. They hold 2130838131 to 2130838134.
		 */
		public static final int round_coner_green_background = 2130838131;
		public static final int round_coner_null_background = 2130838132;
		public static final int round_coner_white_background = 2130838133;
		public static final int round_corner_bg = 2130838134;
		/**
		 * s_exitpage_btn (2130838135) and exitpage_btn (2130837759) are different names and hold
		 * values 376 apart. Code that means one cannot reach the other by adding a fixed offset.
		 */
		public static final int s_exitpage_btn = 2130838135;
		public static final int sb__tablet_bkgnd = 2130838136;
		public static final int scroll_bar = 2130838137;
		public static final int scrollbar_handle_accelerated_anim2 = 2130838138;
		public static final int scrubber_control_normal_holo = 2130838139;
		public static final int scrubber_control_pressed_holo = 2130838140;
		public static final int search = 2130838141;
		public static final int see = 2130838142;
		public static final int seek_thumb_normal = 2130838143;
		public static final int seekbar_style = 2130838144;
		/**
		 * sel_btn and its five sel_btn_ variants span 2130838145 to 2130838150. The sel_def_gray
		 * fields follow, then the selector_ fields from 2130838154, because the underscore in sel_
		 * ranks below the e in selector.
		 */
		public static final int sel_btn = 2130838145;
		public static final int sel_btn_help = 2130838146;
		public static final int sel_btn_info = 2130838147;
		public static final int sel_btn_success = 2130838148;
		public static final int sel_btn_warning = 2130838149;
		public static final int sel_btn_wrong = 2130838150;
		public static final int sel_def_gray = 2130838151;
		public static final int sel_def_gray_left = 2130838152;
		public static final int sel_def_gray_right = 2130838153;
		public static final int selector_btnbg_set_check = 2130838154;
		public static final int selector_item_bg = 2130838155;
		public static final int selector_list_bg = 2130838156;
		public static final int selector_list_selected = 2130838157;
		public static final int selector_player_playing_thumb = 2130838158;
		public static final int selector_white_bg = 2130838159;
		/**
		 * set, set_icon and the setting_ fields run from 2130838160 to 2130838171. setting_off and
		 * setting_on at the end are adjacent, 2130838170 and 2130838171, since off ranks below on.
		 */
		public static final int set = 2130838160;
		public static final int set_icon = 2130838161;
		public static final int setting_disable = 2130838162;
		public static final int setting_enable = 2130838163;
		public static final int setting_icon_flower = 2130838164;
		public static final int setting_icon_write = 2130838165;
		public static final int setting_image_bg = 2130838166;
		public static final int setting_line = 2130838167;
		public static final int setting_list_selector = 2130838168;
		public static final int setting_noarrow_mid_press = 2130838169;
		public static final int setting_off = 2130838170;
		public static final int setting_on = 2130838171;
		/**
		 * Ten shape_ fields, 2130838172 to 2130838181. shape_corner precedes shape_corners_bottom
		 * because a name that is a prefix of another sorts first.
		 */
		public static final int shape_corner = 2130838172;
		public static final int shape_corners_bottom = 2130838173;
		public static final int shape_corners_bottom_normal = 2130838174;
		public static final int shape_left_bottom = 2130838175;
		public static final int shape_left_bottom_normal = 2130838176;
		public static final int shape_rect = 2130838177;
		public static final int shape_right_bottom = 2130838178;
		public static final int shape_right_bottom_normal = 2130838179;
		public static final int shape_rounded = 2130838180;
		public static final int shape_top = 2130838181;
		/**
		 * Six share_ fields, 2130838182 to 2130838187. The last two differ only by a trailing 1,
		 * and the longer name takes the higher value.
		 */
		public static final int share_more = 2130838182;
		public static final int share_qq = 2130838183;
		public static final int share_qzone = 2130838184;
		public static final int share_sina = 2130838185;
		public static final int share_wechat = 2130838186;
		public static final int share_wechat1 = 2130838187;
		public static final int skip_icon_small = 2130838188;
		public static final int slide_menu_shadow = 2130838189;
		public static final int slide_normal = 2130838190;
		public static final int slide_pressed = 2130838191;
		public static final int slide_tab_bg = 2130838192;
		public static final int slide_tab_divider = 2130838193;
		public static final int slidingmenu_shadow = 2130838194;
		/**
		 * Seven speak_ fields, 2130838195 to 2130838201. speaker at 2130838202 comes after them
		 * because the underscore in speak_ ranks below the e in speaker.
		 */
		public static final int speak_coin = 2130838195;
		public static final int speak_coin_big = 2130838196;
		public static final int speak_more = 2130838197;
		public static final int speak_pause = 2130838198;
		public static final int speak_play = 2130838199;
		public static final int speak_rank_play = 2130838200;
		public static final int speak_record = 2130838201;
		public static final int speaker = 2130838202;
		public static final int spell_red = 2130838203;
		public static final int spell_white_selector = 2130838204;
		public static final int splash_logo = 2130838205;
		/**
		 * stat_notify_music (2130838206), statubar_default (2130838207) and the status_ names from
		 * 2130838208 are spelled as shown. Their order follows the character after stat:
		 * underscore, then b, then s.
		 */
		public static final int stat_notify_music = 2130838206;
		public static final int statubar_default = 2130838207;
		public static final int status_bg = 2130838208;
		public static final int status_button = 2130838209;
		public static final int statusbar_btn_close = 2130838210;
		public static final int statusbar_btn_lrc = 2130838211;
		public static final int statusbar_btn_lrc1 = 2130838212;
		public static final int statusbar_btn_next = 2130838213;
		public static final int statusbar_btn_pause = 2130838214;
		public static final int statusbar_btn_play = 2130838215;
		public static final int statusbar_btn_prev = 2130838216;
		public static final int stick = 2130838217;
		public static final int stroke_dialog = 2130838218;
		public static final int stroke_dialog_down = 2130838219;
		public static final int stroke_dialog_down_left = 2130838220;
		public static final int stroke_dialog_down_right = 2130838221;
		/**
		 * Six switcher_bg_ fields, 2130838222 to 2130838227, one _active and one _normal per
		 * position. The blockcourse_ fields near the top of the class have only the _active forms.
		 */
		public static final int switcher_bg_left_active = 2130838222;
		public static final int switcher_bg_left_normal = 2130838223;
		public static final int switcher_bg_middle_active = 2130838224;
		public static final int switcher_bg_middle_normal = 2130838225;
		public static final int switcher_bg_right_active = 2130838226;
		public static final int switcher_bg_right_normal = 2130838227;
		/**
		 * Four tab_line_ fields, 2130838228 to 2130838231, ordered blue, day, green, red.
		 */
		public static final int tab_line_blue = 2130838228;
		public static final int tab_line_day = 2130838229;
		public static final int tab_line_green = 2130838230;
		public static final int tab_line_red = 2130838231;
		/**
		 * Nine theme_ fields, 2130838232 to 2130838240, three per colour in the order _bg,
		 * _normal, _press. Any per-colour arithmetic holds only while this grouping stays.
		 */
		public static final int theme_black_bg = 2130838232;
		public static final int theme_black_normal = 2130838233;
		public static final int theme_black_press = 2130838234;
		public static final int theme_white_bg = 2130838235;
		public static final int theme_white_normal = 2130838236;
		public static final int theme_white_press = 2130838237;
		public static final int theme_yellow_bg = 2130838238;
		public static final int theme_yellow_normal = 2130838239;
		public static final int theme_yellow_press = 2130838240;
		public static final int thumb = 2130838241;
		public static final int tile_bg = 2130838242;
		public static final int time = 2130838243;
		public static final int time_bac = 2130838244;
		public static final int time_bg = 2130838245;
		public static final int time_button = 2130838246;
		public static final int time_button_select = 2130838247;
		public static final int time_button_selector = 2130838248;
		public static final int tip_icon = 2130838249;
		public static final int tips_bg = 2130838250;
		/**
		 * tips_bg and the four tips_ status fields run from 2130838250 to 2130838254. They follow
		 * tip_icon because the underscore in tip_ ranks below the s in tips.
		 */
		public static final int tips_error = 2130838251;
		public static final int tips_smile = 2130838252;
		public static final int tips_success = 2130838253;
		public static final int tips_warning = 2130838254;
		public static final int toggle_off = 2130838255;
		public static final int toggle_on = 2130838256;
		public static final int tool_bar_image = 2130838257;
		public static final int top_all_bg = 2130838258;
		public static final int top_back = 2130838259;
		public static final int top_bar_cancel = 2130838260;
		public static final int top_btn_selector = 2130838261;
		public static final int top_listen = 2130838262;
		public static final int top_main_menu = 2130838263;
		public static final int top_main_more = 2130838264;
		public static final int top_menu_ok = 2130838265;
		public static final int topbar_play = 2130838266;
		public static final int trans_input_bg = 2130838267;
		public static final int translate_close = 2130838268;
		public static final int translate_top_bg = 2130838269;
		/**
		 * Four fields spelled trslate_, 2130838270 to 2130838273. They sort after the trans and
		 * translate names because the a in tra ranks below the s in trs.
		 */
		public static final int trslate_show_icon_user = 2130838270;
		public static final int trslate_show_original_bg = 2130838271;
		public static final int trslate_show_trslated_bg = 2130838272;
		public static final int trslate_tip_add_more_bg = 2130838273;
		/**
		 * Four uitable_ fields, 2130838274 to 2130838277, ordered bottom, middle, single, top.
		 */
		public static final int uitable_background_view_rounded_bottom = 2130838274;
		public static final int uitable_background_view_rounded_middle = 2130838275;
		public static final int uitable_background_view_rounded_single = 2130838276;
		public static final int uitable_background_view_rounded_top = 2130838277;
		public static final int umeng_fb_arrow_right = 2130838278;
		public static final int underline = 2130838279;
		public static final int underline_tran = 2130838280;
		public static final int unit_list_divider = 2130838281;
		/**
		 * unit_list_divider2 (2130838282) precedes unit_list_divider_for_night (2130838283)
		 * because the digit 2 (50) ranks below the underscore (95).
		 */
		public static final int unit_list_divider2 = 2130838282;
		public static final int unit_list_divider_for_night = 2130838283;
		public static final int update_top_banner = 2130838284;
		public static final int update_top_close = 2130838285;
		public static final int vedio_pause_icon = 2130838286;
		public static final int vedio_play_icon = 2130838287;
		/**
		 * The video and voice names span 2130838288 to 2130838303. voice_presss is spelled with
		 * three s characters, and references must match that spelling.
		 */
		public static final int video_controller_inner = 2130838288;
		public static final int voice_circle_bg = 2130838289;
		public static final int voice_circle_bg_nor = 2130838290;
		public static final int voice_circle_bg_pre = 2130838291;
		public static final int voice_more_circle = 2130838292;
		public static final int voice_more_download = 2130838293;
		public static final int voice_more_listen = 2130838294;
		public static final int voice_more_recite = 2130838295;
		public static final int voice_more_speak = 2130838296;
		public static final int voice_more_write = 2130838297;
		public static final int voice_normal = 2130838298;
		public static final int voice_presss = 2130838299;
		public static final int voice_seekbar_style = 2130838300;
		public static final int voice_speak_big = 2130838301;
		public static final int voice_speak_big_1 = 2130838302;
		public static final int voice_speak_big_2 = 2130838303;
		public static final int white_radius = 2130838304;
		public static final int words_bg = 2130838305;
		public static final int words_bg_night = 2130838306;
		/**
		 * Thirteen fields under this prefix span 2130838307 to 2130838319. The fifteen fields just
		 * after them, under a second prefix, fill 2130838320 to 2130838334.
		 */
		public static final int wplogin_btn_quick_login_selector2 = 2130838307;
		public static final int wplogin_btn_quick_regist_selector2 = 2130838308;
		public static final int wplogin_dialog_bg = 2130838309;
		public static final int wplogin_et_dialog_bg = 2130838310;
		public static final int wplogin_et_dialog_bg2 = 2130838311;
		public static final int wplogin_et_password = 2130838312;
		public static final int wplogin_et_password_auto = 2130838313;
		public static final int wplogin_et_username = 2130838314;
		public static final int wplogin_et_username_auto = 2130838315;
		public static final int wplogin_et_window_modify_pwd_bg = 2130838316;
		public static final int wplogin_iv_et_right_bg = 2130838317;
		public static final int wplogin_pop_names_delete = 2130838318;
		public static final int wplogin_title_bottom_line2 = 2130838319;
		public static final int wppay_btn_back = 2130838320;
		public static final int wppay_btn_back_clicked = 2130838321;
		public static final int wppay_btn_back_normal = 2130838322;
		public static final int wppay_btn_back_selector = 2130838323;
		public static final int wppay_btn_login_selector = 2130838324;
		public static final int wppay_btn_recharge_selector = 2130838325;
		public static final int wppay_info_waps = 2130838326;
		public static final int wppay_login_head = 2130838327;
		public static final int wppay_logo_alipay = 2130838328;
		public static final int wppay_logo_bankpay = 2130838329;
		public static final int wppay_logo_cardpay = 2130838330;
		public static final int wppay_logo_tenpay = 2130838331;
		public static final int wppay_logo_waps = 2130838332;
		public static final int wppay_pay_type_bg = 2130838333;
		public static final int wppay_title_waps = 2130838334;
		public static final int xml_search_corner = 2130838335;
		public static final int yuan = 2130838336;
		/**
		 * Nineteen yue_ fields run from 2130838337 to 2130838355. yuan just above them sorts first
		 * because the a in yua ranks below the e in yue.
		 */
		public static final int yue_arraw_normal = 2130838337;
		public static final int yue_arraw_selected = 2130838338;
		public static final int yue_balancelayoutshape = 2130838339;
		public static final int yue_balancetitleshape = 2130838340;
		public static final int yue_bg = 2130838341;
		public static final int yue_bg_panel = 2130838342;
		public static final int yue_bp_arrow_selector = 2130838343;
		public static final int yue_bp_bg_selector = 2130838344;
		public static final int yue_bp_btn_normal = 2130838345;
		public static final int yue_bp_btn_push = 2130838346;
		public static final int yue_bp_btn_submit_selector = 2130838347;
		public static final int yue_bp_refresh_selector = 2130838348;
		public static final int yue_btn_showex_selector = 2130838349;
		public static final int yue_checkbox_bg = 2130838350;
		public static final int yue_checkbox_click_bg = 2130838351;
		public static final int yue_dropdown_click = 2130838352;
		public static final int yue_dropdown_normal = 2130838353;
		public static final int yue_info_waps = 2130838354;
		public static final int yue_popup_bg = 2130838355;
		/**
		 * The z_ arrows, zan2 and the zhen_ fields close the ordered run. z_arrow_down and
		 * z_arrow_up come first because the underscore in z_ ranks below the a in zan2.
		 */
		public static final int z_arrow_down = 2130838356;
		public static final int z_arrow_up = 2130838357;
		public static final int zan2 = 2130838358;
		public static final int zhen_en = 2130838359;
		public static final int zhen_full = 2130838360;
		public static final int zhen_none = 2130838361;
		/**
		 * Last field of the run ordered by name, at position 858 (2130838362).
		 */
		public static final int zhen_zh = 2130838362;
		/**
		 * From here the values keep rising by one, but the names no longer follow character order.
		 * notification_template_icon_bg would rank among the n names, yet it holds 2130838363.
		 * Locate a field by searching for its name, not by its expected place in the order.
		 */
		public static final int notification_template_icon_bg = 2130838363;
		/**
		 * ic_menu_camera would rank just before ic_menu_cancel (2130837826) by name, but holds
		 * 2130838364. Its value sits far from the other ic_menu_ values, so none of them can be
		 * derived from another.
		 */
		public static final int ic_menu_camera = 2130838364;
		public static final int ic_menu_gallery = 2130838365;
		public static final int ic_menu_slideshow = 2130838366;
		public static final int ic_menu_manage = 2130838367;
		/**
		 * Highest value in the class, 864 above the base, so the class holds 865 fields. It leaves
		 * 16,645,279 values below Integer.MAX_VALUE (2147483647), so the ints stay positive.
		 */
		public static final int ic_menu_share = 2130838368;
}
