package com.ixtenia.voaenglish.util;

import android.graphics.Typeface;
import android.os.Environment;

import com.ixtenia.voaenglish.entity.WealthAdBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide paths, addresses, preference keys and shared state. Paths end with "/" and are
 * computed by initPaths() under the same external folder as the database (DBOpenHelper.DB_TOPATH).
 * Where one screen writes a value under one name and another reads it under another, both names
 * hold the same value.
 */
public class AppConstants {

	// 路径
	public static String ROOT_PATH;
	public static String IMAGE_PATH;
	/** The dictionary unzipped into DICT_DIR is opened from DATA_DIR and DATA_PATH. */
	public static String DATA_PATH;
	public static String DATA_DIR;
	public static String DICT_DIR;
	/** Cache files are named by md5 of their key, so all caches share one folder. */
	public static String CACHE_DIR;
	public static String LISTEN_CACHE_DIR;
	public static String LISTEN_CACHE_PATH;
	public static String DATA_CACHE;
	public static String CACHE_PATH;
	public static String DAILY_CACHE_DIR;
	public static String MENU_RADIO_CACHE_PATH;
	public static String VOICE_CACHE_PATH;
	/** Batch downloads land where the player looks for "voa<id>.eng". */
	public static String VOA_PATH;
	public static String DOWNLOAD_DIR;
	public static String NCE_PATH;
	public static String UK_VOICE_ROOT;
	public static String US_VOICE_ROOT;
	/** Recordings, "<M><word>.wav". */
	public static String M;

	public static final String DICT_ZIP_NAME = "dict.zip";
	public static final String DICT_ASSET_NAME = "dict.zip";

	// 地址
	public static final String APP_DOWNLOAD_URL = "http://downloads.example/NCEnglish.apk";
	public static final String SHARE_URL = "http://downloads.example/EnglishRadio.apk";
	public static final String CHINA_DICT_APP = "http://downloads.example/ChinaDict.apk";
	public static final String ENGLISH_DICT_APP = "http://downloads.example/EnglishDict.apk";
	public static final String CHINA_DICT_URL = CHINA_DICT_APP;
	public static final String ENGLISH_DICT_URL = ENGLISH_DICT_APP;
	public static final String WORD_URL_PRIMARY = "http://dict.youdao.com/";
	public static final String WORD_URL_SECONDARY = "http://www.youdict.com/";

	// 设置项
	public static final String AUTO_PLAY_KEY = "auto_show_desk";
	public static final String LOCK_SCREEN_ALWAYS = "lock_screen_always";
	/** The "lock-screen player" switch. */
	public static final String LOCK_SCREEN_PLAYING = "lock_screen_playing";
	public static final String KEY_LOCK_PLAY = LOCK_SCREEN_PLAYING;
	public static final String KEY_LRC_AUTO = "lrc_auto";
	/** Desktop lyric on/off: the settings switch, the notification button and the floating view. */
	public static final String KEY_DESK_LYRIC = "desk_lyric";
	public static final String deskModeKey = KEY_DESK_LYRIC;
	public static final String KEY_DESK_ON = KEY_DESK_LYRIC;
	public static final String KEY_FLOAT_WINDOW = KEY_DESK_LYRIC;
	public static final String KEY_FLOATWINDOWENGLISH = KEY_DESK_LYRIC;
	public static final String KEY_DESK_LOCK = "desk_lock";
	public static final String KEY_DISPLAY_OPTION = "display_option";
	public static final String KEY_LEARN_OPTION = "learn_option";
	public static final String KEY_PLAY_OPTION = "play_option";
	public static final String KEY_SMOOTH_SCROLL = "smooth_scroll";
	public static final String SWITCH_SETTING_KEY = "lock_switch_setting";
	public static final String CALLBACK_SWITCH_SETTING_KEY = "lock_callback_setting";
	public static final String NOTIFY_SWITCH_SETTING_KEY = "lock_notify_setting";
	/** Desktop lyric background. */
	public static final String DISPLAY_MODE_KEY = "desk_back";
	public static final String KEY_DESK_BACK = DISPLAY_MODE_KEY;
	/** Notification colour, 0 = R.layout.notification. */
	public static final String PLAY_MODE_KEY = "notif_color";
	public static final String KEY_NOTIF_COLOR = PLAY_MODE_KEY;
	public static final String KEY_NOTIFICATION_THEME = PLAY_MODE_KEY;
	public static final String KEY_SAVE_GPS = "save_gps";
	public static final String KEY_MODE_OPTION = KEY_SAVE_GPS;
	public static final String RECORD_DOWN_TYPE = "record_down_type";
	public static final String SPEECH_TYPE_KEY = "speech_type";
	public static final String KEY_LINE_SPACE = PrefKeys.LINE_SPACE;
	public static final String KEY_TEXT_SIZE = PrefKeys.TEXT_SIZE;
	/** "x_y" of the floating lyric. */
	public static final String KEY_LYRIC_POSITION = "float_lyric_position";
	public static final String floatLyricPositionKey = KEY_LYRIC_POSITION;
	public static final String SEARCH_HISTORY_KEY = "search_history";

	public static final String[] DONATE_COLORS = { "f44336", "e91e63", "9c27b0",
			"3f51b5", "2196f3", "009688", "4caf50", "ff9800" };
	public static final int NOTIFICATION_ID = 1001;
	public static final int PRODUCT_ID = 1;

	// 运行状态
	public static List<WealthAdBean> wealthAds = new ArrayList<WealthAdBean>();
	public static int[] adPositions;
	public static Object AD_DATA;
	public static Object adData;
	public static Object adsConfig;
	public static WealthAdBean currentAd;
	public static Typeface englishTypeface;
	public static int headsetClickCount;
	public static boolean isLockScreenShowing;
	public static int playState;
	public static int showPlayIcon;
	public static boolean speechInitialized;
	public static boolean userBlocked;
	public static String shareImage;
	public static String shareText;
	public static String shareUrl;
	public static String marketPackage;
	public static String marketLabel;

	static {
		initPaths();
	}

	public static void initPaths() {
		ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ixtenia/";
		IMAGE_PATH = ROOT_PATH + "image/";
		DATA_PATH = ROOT_PATH + "dict/";
		DATA_DIR = DATA_PATH;
		DICT_DIR = DATA_PATH;
		CACHE_DIR = ROOT_PATH + "cache/";
		LISTEN_CACHE_DIR = CACHE_DIR;
		LISTEN_CACHE_PATH = CACHE_DIR;
		DATA_CACHE = CACHE_DIR;
		CACHE_PATH = CACHE_DIR;
		DAILY_CACHE_DIR = CACHE_DIR;
		MENU_RADIO_CACHE_PATH = CACHE_DIR;
		VOICE_CACHE_PATH = ROOT_PATH + "voicecache/";
		VOA_PATH = ROOT_PATH + "voa/";
		DOWNLOAD_DIR = VOA_PATH;
		NCE_PATH = ROOT_PATH + "nce/";
		UK_VOICE_ROOT = ROOT_PATH + "voice_uk/";
		US_VOICE_ROOT = ROOT_PATH + "voice/";
		M = ROOT_PATH + "record/";
	}

	/** Computes the paths and creates the folders. */
	public static void init() {
		initPaths();
		String[] dirs = { IMAGE_PATH, DATA_PATH, CACHE_DIR, VOICE_CACHE_PATH, VOA_PATH, NCE_PATH, M };
		for (String dir : dirs) {
			new File(dir).mkdirs();
		}
	}

	/** Storage may have been mounted since start: computes everything again. */
	public static void refresh() {
		init();
	}
}
