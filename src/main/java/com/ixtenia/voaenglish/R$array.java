/*
 * Holds int constants that identify array resources, each read through Android's resource lookups
 * by id. Every value has package byte 0x7f, type byte 0x0d and a 16-bit entry index, and the 56
 * indices cover 0x0000 through 0x0037 with none repeated or skipped. Field order in the class does
 * not follow index order, so a field's position here says nothing about its id.
 */
package com.ixtenia.voaenglish;

public final class R$array {
	/**
	 * An id is only a key: which array it opens, and that array's element type, come from the
	 * resource table built with the app, not from this class.
	 */
	public static final int time = 0x7f0d0000;
	public static final int time_value = 0x7f0d0001;
	public static final int payeco_month = 0x7f0d0002;
	public static final int province_item = 0x7f0d0003;
	/**
	 * tianjin_province_item holds index 0x0005 while beijin_province_item on the next line holds
	 * 0x0004, so anyone sorting or inserting fields must keep each value as it is and not renumber
	 * by line.
	 */
	public static final int tianjin_province_item = 0x7f0d0005;
	public static final int beijin_province_item = 0x7f0d0004;
	public static final int heibei_province_item = 0x7f0d0006;
	public static final int shanxi1_province_item = 0x7f0d0007;
	public static final int neimenggu_province_item = 0x7f0d0008;
	public static final int liaoning_province_item = 0x7f0d0009;
	public static final int jilin_province_item = 0x7f0d000a;
	public static final int heilongjiang_province_item = 0x7f0d000b;
	public static final int shanghai_province_item = 0x7f0d000c;
	public static final int jiangsu_province_item = 0x7f0d000d;
	public static final int zhejiang_province_item = 0x7f0d000e;
	public static final int anhui_province_item = 0x7f0d000f;
	public static final int fujian_province_item = 0x7f0d0010;
	public static final int jiangxi_province_item = 0x7f0d0011;
	public static final int shandong_province_item = 0x7f0d0012;
	public static final int henan_province_item = 0x7f0d0013;
	public static final int hubei_province_item = 0x7f0d0014;
	public static final int hunan_province_item = 0x7f0d0015;
	public static final int guangdong_province_item = 0x7f0d0016;
	public static final int guangxi_province_item = 0x7f0d0017;
	public static final int hainan_province_item = 0x7f0d0018;
	public static final int chongqing_province_item = 0x7f0d0019;
	public static final int sichuan_province_item = 0x7f0d001a;
	public static final int guizhou_province_item = 0x7f0d001b;
	public static final int yunnan_province_item = 0x7f0d001c;
	public static final int xizang_province_item = 0x7f0d001d;
	public static final int shanxi2_province_item = 0x7f0d001e;
	public static final int gansu_province_item = 0x7f0d001f;
	public static final int qinghai_province_item = 0x7f0d0020;
	public static final int linxia_province_item = 0x7f0d0021;
	public static final int xinjiang_province_item = 0x7f0d0022;
	public static final int hongkong_province_item = 0x7f0d0023;
	public static final int aomen_province_item = 0x7f0d0024;
	public static final int taiwan_province_item = 0x7f0d0025;
	/**
	 * In the same way, learn_choice is 0x0027 and is declared ahead of zhen_play_model at 0x0026.
	 */
	public static final int learn_choice = 0x7f0d0027;
	public static final int zhen_play_model = 0x7f0d0026;
	public static final int menu_webview = 0x7f0d0028;
	public static final int recite_play_gap_time = 0x7f0d0029;
	public static final int close_times = 0x7f0d002a;
	public static final int englishradio_main = 0x7f0d002b;
	public static final int play_model_type = 0x7f0d002c;
	public static final int bright_type = 0x7f0d002d;
	public static final int pop_play_model = 0x7f0d002e;
	public static final int follow_play_times = 0x7f0d002f;
	public static final int recite_read_play_gap_time = 0x7f0d0030;
	public static final int blank_percent = 0x7f0d0031;
	public static final int one_play_times = 0x7f0d0032;
	public static final int media_type = 0x7f0d0033;
	public static final int font_type = 0x7f0d0034;
	public static final int play_notif_color = 0x7f0d0036;
	public static final int play_desk_color = 0x7f0d0037;
	/**
	 * pop_write_model takes index 0x0035, between font_type at 0x0034 and play_notif_color at
	 * 0x0036, though it is declared last.
	 */
	public static final int pop_write_model = 0x7f0d0035;
}
