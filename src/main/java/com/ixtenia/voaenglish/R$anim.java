/*
 * Holds int constants that identify animation resources, so code can pass an animation by id to
 * Android's resource and animation calls instead of by file. Each value packs three fields in the
 * platform's usual layout: the top byte is the package (0x7f), the next byte is the resource type
 * (0x04 for every entry here), and the low 16 bits are the entry index.
 */
package com.ixtenia.voaenglish;

public final class R$anim {
	/**
	 * Entry indices run from 0x0000 here to 0x0024 at text_scale with no gaps, so the 37 fields
	 * map one to one onto that range. Changing a value points lookups at a different or missing
	 * animation.
	 */
	public static final int abc_fade_in = 0x7f040000;
	public static final int abc_fade_out = 0x7f040001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
	public static final int abc_popup_enter = 0x7f040003;
	public static final int abc_popup_exit = 0x7f040004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
	public static final int abc_slide_in_bottom = 0x7f040006;
	public static final int abc_slide_in_top = 0x7f040007;
	public static final int abc_slide_out_bottom = 0x7f040008;
	public static final int abc_slide_out_top = 0x7f040009;
	public static final int anim_play = 0x7f04000a;
	public static final int anim_yuan = 0x7f04000b;
	public static final int dialog_dismiss = 0x7f04000c;
	public static final int dialog_enter_v14 = 0x7f04000d;
	public static final int dialog_exit_v14 = 0x7f04000e;
	public static final int disappear = 0x7f04000f;
	public static final int dummy = 0x7f040010;
	public static final int fade_in = 0x7f040011;
	public static final int fade_in_center = 0x7f040012;
	public static final int fade_out = 0x7f040013;
	public static final int fade_out_center = 0x7f040014;
	public static final int hold = 0x7f040015;
	public static final int left_in = 0x7f040016;
	public static final int left_out = 0x7f040017;
	public static final int loadingvisiable = 0x7f040018;
	public static final int push_left_in = 0x7f040019;
	public static final int push_left_out = 0x7f04001a;
	public static final int push_right_in = 0x7f04001b;
	public static final int push_right_out = 0x7f04001c;
	public static final int right_in = 0x7f04001d;
	public static final int right_out = 0x7f04001e;
	public static final int scale_with_alpha = 0x7f04001f;
	public static final int slide_in_bottom = 0x7f040020;
	public static final int slide_in_top = 0x7f040021;
	public static final int slide_out_bottom = 0x7f040022;
	public static final int slide_out_top = 0x7f040023;
	public static final int text_scale = 0x7f040024;
}
