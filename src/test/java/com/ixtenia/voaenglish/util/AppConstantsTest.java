/*
 * Checks that pairs of names used by different writers and readers resolve to the same storage: a
 * cached menu file and two pairs of preference keys. Each test writes through one name and reads
 * through the other, so a mismatch would show up as an empty list or a default value.
 */
package com.ixtenia.voaenglish.util;

import static org.junit.Assert.assertEquals;

import com.ixtenia.voaenglish.entity.DailyControl;
import com.ixtenia.voaenglish.entity.MenuBeanMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Names that one class writes and another reads must give the same place or key. */
@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

	@Test
	public void menuCachedByTheCloudListenerIsReadBack() {
		// init is called first because the cache path below is built from DAILY_CACHE_DIR.
		AppConstants.init();
		String json = "{\"data\":[{\"title\":\"听力\",\"pic\":\"\",\"list\":[{\"title\":\"VOA慢速\","
				+ "\"catId\":\"12\",\"pt\":1,\"type\":3,\"unit\":\"\",\"hot\":1,\"pic\":\"\"}]}]}";
		// DailyMenuCloudListener writes the menu under DAILY_CACHE_DIR; DailyControl reads DATA_CACHE.
		DailyControl.saveToSdcard(AppConstants.DAILY_CACHE_DIR + AppUtils.md5("daily_menu"), json);
		// getMenuData(true) is expected to return the one menu group written above, with its one
		// item's title read back through getZh.
		List<MenuBeanMain> menus = DailyControl.getMenuData(true);
		assertEquals(1, menus.size());
		assertEquals("VOA慢速", menus.get(0).getList().get(0).getZh());
	}

	@Test
	public void settingsWrittenUnderOneKeyAreReadUnderTheOther() {
		// DISPLAY_MODE_KEY and BG_MODE are expected to name the same stored setting, and
		// KEY_FLOAT_WINDOW and KEY_DESK_LYRIC likewise.
		SettingsPrefs.setInt(AppConstants.DISPLAY_MODE_KEY, 1);
		assertEquals(1, PrefsUtil.get(PrefKeys.BG_MODE, 0));
		SettingsPrefs.setBoolean(AppConstants.KEY_FLOAT_WINDOW, true);
		assertEquals(true, SettingsPrefs.getBoolean2(AppConstants.KEY_DESK_LYRIC, false));
	}
}
