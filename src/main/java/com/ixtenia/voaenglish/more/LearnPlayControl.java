/*
 * Settings screen for playback and learning options. onCreate binds every switch and label, loads
 * the option arrays from resources, and shows each stored preference from SettingsPrefs before
 * attaching the check listeners, so loading stored values fires no listener. Row clicks either
 * flip a switch or open a single-choice dialog preselected from the stored value, whose listener
 * receives the choice; one row opens FontSet.
 */
package com.ixtenia.voaenglish.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppConstants;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.widget.SlideSwitch;

public class LearnPlayControl extends ThemedActivity {
    private SlideSwitch autoPlaySwitch;
    private SlideSwitch backgroundSwitch;
    private SlideSwitch deskLockSwitch;
    private SlideSwitch deskOnSwitch;
    private SlideSwitch headsetSwitch;
    private SlideSwitch lightAlwaysSwitch;
    private SlideSwitch lockOnSwitch;
    private SlideSwitch lrcAutoSwitch;
    TextView mediaTypeText;
    /**
     * Media type labels; the stored media_type is used as the dialog's checked row.
     */
    String[] mediaTypes;
    TextView notifColorText;
    private SlideSwitch saveGpsSwitch;
    private SlideSwitch shakeStopSwitch;
    private SlideSwitch speedStopSwitch;
    TextView sleepText;
    /**
     * Sleep dialog rows; autoStop selects a row between 0 and 4 from the stored minutes.
     */
    String[] sleepOptions;
    private SlideSwitch volumeNextSwitch;
    String[] colorOptions;
    TextView fontTypeText;
    String[] fontTypes;
    private TextView fontSizeText;
    TextView deskBackText;
    String[] deskBackOptions;
    TextView reciteGapText;
    String[] gapOptions;
    TextView followTimesText;
    TextView playArtCountText;
    /**
     * Shared by the follow-times and article-count dialogs.
     */
    String[] countOptions;

    /**
     * Preselects the row stored under media_type (0 by default); MediaTypeClickListener receives
     * the choice.
     */
    public void MediaSelect(View v) {
        new AlertDialog.Builder(this).setTitle(R.string.select_media).setSingleChoiceItems(this.mediaTypes, SettingsPrefs.getInt("media_type", 0), new MediaTypeClickListener(this)).create().show();
    }

    /**
     * Maps stored sleep minutes to a dialog row: 0 or less is row 0, 1 to 15 row 1, 16 to 30 row
     * 2, 31 to 60 row 3, and anything above 60 row 4. For example, 45 minutes preselects row 3.
     */
    public void autoStop(View v) {
        int timeIndex;
        int n = SettingsPrefs.getInt("sleep_time", 0);
        if (n > 0) {
            if (n <= 15) {
                timeIndex = 1;
            } else if (n <= 30) {
                timeIndex = 2;
            } else if (n <= 60) {
                timeIndex = 3;
            } else if (n <= 90) {
                timeIndex = 4;
            } else {
                timeIndex = 4;
            }
        } else {
            timeIndex = 0;
        }
        new AlertDialog.Builder(this).setTitle((int) R.string.sleep_time).setSingleChoiceItems(this.sleepOptions, timeIndex, new SleepTimeDialogListener(this)).create().show();
    }

    /**
     * Preselects the stored notification theme index; the choice goes to PlayModeDialogListener.
     */
    public void notifColor(View v) {
        new AlertDialog.Builder(this).setTitle((int) R.string.notification_text_color).setSingleChoiceItems(this.colorOptions, SettingsPrefs.getInt(AppConstants.KEY_NOTIFICATION_THEME, 0), new PlayModeDialogListener(this)).create().show();
    }

    /**
     * Preselects the stored display mode index; DisplayModeDialogListener receives the choice.
     */
    public void deskBack(View v) {
        new AlertDialog.Builder(this).setTitle((int) R.string.dialog_display_mode).setSingleChoiceItems(this.deskBackOptions, SettingsPrefs.getInt(AppConstants.DISPLAY_MODE_KEY, 0), new DisplayModeDialogListener(this)).create().show();
    }

    /**
     * Row click handlers like this one flip their switch with setChecked, not with the
     * setCheckedNoEvent that onCreate uses to show stored values.
     */
    public void deskOn(View v) {
        if (this.deskOnSwitch.isChecked()) {
            this.deskOnSwitch.setChecked(false);
        } else {
            this.deskOnSwitch.setChecked(true);
        }
    }

    public void deskLock(View v) {
        if (this.deskLockSwitch.isChecked()) {
            this.deskLockSwitch.setChecked(false);
        } else {
            this.deskLockSwitch.setChecked(true);
        }
    }

    /**
     * Flips autoPlaySwitch, the play_tint view loaded from auto_play.
     */
    public void notifSet(View v) {
        if (this.autoPlaySwitch.isChecked()) {
            this.autoPlaySwitch.setChecked(false);
        } else {
            this.autoPlaySwitch.setChecked(true);
        }
    }

    /**
     * Flips saveGpsSwitch, whose stored form is an int where 1 means on.
     */
    public void saveGps(View v) {
        if (this.saveGpsSwitch.isChecked()) {
            this.saveGpsSwitch.setChecked(false);
        } else {
            this.saveGpsSwitch.setChecked(true);
        }
    }

    /**
     * Flips lightAlwaysSwitch; its stored recite_light int counts as on only when it equals 1
     * (default 1).
     */
    public void lightAlways(View v) {
        if (this.lightAlwaysSwitch.isChecked()) {
            this.lightAlwaysSwitch.setChecked(false);
        } else {
            this.lightAlwaysSwitch.setChecked(true);
        }
    }

    /**
     * Flips lockOnSwitch, stored under LOCK_SCREEN_PLAYING.
     */
    public void lockOn(View v) {
        if (this.lockOnSwitch.isChecked()) {
            this.lockOnSwitch.setChecked(false);
        } else {
            this.lockOnSwitch.setChecked(true);
        }
    }

    public void lrcAuto(View v) {
        if (this.lrcAutoSwitch.isChecked()) {
            this.lrcAutoSwitch.setChecked(false);
        } else {
            this.lrcAutoSwitch.setChecked(true);
        }
    }

    public void oneLineGap(View v) {
        // A stored gap of 0 or less selects row 0, 10 or more selects row 10, and values in between
        // select the row of the same number.
        int gapIndex;
        int start = SettingsPrefs.getInt("recite_gaps", 0);
        // For example, a stored gap of 3 preselects row 3 and a gap of 25 preselects row 10.
        if (start >= 10) {
            gapIndex = 10;
        } else if (start <= 0) {
            gapIndex = 0;
        } else {
            gapIndex = start;
        }
        new AlertDialog.Builder(this).setTitle((int) R.string.recite_gaps).setSingleChoiceItems(this.gapOptions, gapIndex, new ReciteGapsClickListener(this)).create().show();
    }

    public void oneLineCount(View v) {
        // The stored count is the row index, as FollowTimesClickListener saves it.
        new AlertDialog.Builder(this).setTitle((int) R.string.follow_times).setSingleChoiceItems(this.countOptions, SettingsPrefs.getInt("follow_times", 0), new FollowTimesClickListener(this)).create().show();
    }

    /**
     * Reuses countOptions; the stored play_artcount is used directly as the checked row, and
     * ArtCountDialogListener receives the choice.
     */
    public void oneArtic(View v) {
        new AlertDialog.Builder(this).setTitle((int) R.string.auto_art_selecter).setSingleChoiceItems(this.countOptions, SettingsPrefs.getInt("play_artcount", 0), new ArtCountDialogListener(this)).create().show();
    }

    /**
     * Flips backgroundSwitch, stored under background.
     */
    public void PlayServer(View v) {
        if (this.backgroundSwitch.isChecked()) {
            this.backgroundSwitch.setChecked(false);
        } else {
            this.backgroundSwitch.setChecked(true);
        }
    }

    public void VolumeNext(View v) {
        if (this.volumeNextSwitch.isChecked()) {
            this.volumeNextSwitch.setChecked(false);
        } else {
            this.volumeNextSwitch.setChecked(true);
        }
    }

    public void shakeStop(View v) {
        if (this.shakeStopSwitch.isChecked()) {
            this.shakeStopSwitch.setChecked(false);
        } else {
            this.shakeStopSwitch.setChecked(true);
        }
    }

    public void speedStop(View v) {
        if (this.speedStopSwitch.isChecked()) {
            this.speedStopSwitch.setChecked(false);
        } else {
            this.speedStopSwitch.setChecked(true);
        }
    }

    public void headsetControl(View v) {
        if (this.headsetSwitch.isChecked()) {
            this.headsetSwitch.setChecked(false);
        } else {
            this.headsetSwitch.setChecked(true);
        }
    }

    /**
     * Preselects the stored font_type row; onCreate labels any nonzero font_type with the second
     * entry.
     */
    public void fontSelect(View v) {
        new AlertDialog.Builder(this).setTitle((int) R.string.font_settings).setSingleChoiceItems(this.fontTypes, SettingsPrefs.getInt("font_type", 0), new FontTypeDialogListener(this)).create().show();
    }

    public void fontCheck(View v) {
        Intent intent = new Intent();
        intent.setClass(this, FontSet.class);
        startActivity(intent);
        applyEnterAnimation();
    }

    /**
     * All setup happens in onCreate, so this override does nothing.
     */
    @Override
    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.set_learn_play);
        setupTitleBarRes(R.string.shift_play_control_title);
        this.autoPlaySwitch = (SlideSwitch) findViewById(R.id.play_tint);
        this.backgroundSwitch = (SlideSwitch) findViewById(R.id.background_play);
        this.volumeNextSwitch = (SlideSwitch) findViewById(R.id.volume_next);
        this.shakeStopSwitch = (SlideSwitch) findViewById(R.id.shake_stop);
        this.lightAlwaysSwitch = (SlideSwitch) findViewById(R.id.light_always);
        this.saveGpsSwitch = (SlideSwitch) findViewById(R.id.save_gps);
        this.lockOnSwitch = (SlideSwitch) findViewById(R.id.lock_play);
        this.headsetSwitch = (SlideSwitch) findViewById(R.id.headset_control);
        this.reciteGapText = (TextView) findViewById(R.id.recite_gap_text);
        this.followTimesText = (TextView) findViewById(R.id.follow_times_text);
        this.fontSizeText = (TextView) findViewById(R.id.recite_font_size);
        this.deskOnSwitch = (SlideSwitch) findViewById(R.id.desk_on);
        this.deskLockSwitch = (SlideSwitch) findViewById(R.id.desk_lock);
        this.lrcAutoSwitch = (SlideSwitch) findViewById(R.id.lrc_auto);
        this.speedStopSwitch = (SlideSwitch) findViewById(R.id.speed_stop);
        this.mediaTypeText = (TextView) findViewById(R.id.media_type_text);
        this.fontTypeText = (TextView) findViewById(R.id.font_type_text);
        this.sleepText = (TextView) findViewById(R.id.sleep_text);
        this.notifColorText = (TextView) findViewById(R.id.notif_color_text);
        this.deskBackText = (TextView) findViewById(R.id.desk_back_text);
        this.playArtCountText = (TextView) findViewById(R.id.play_artcount_text);
        // The option arrays must be loaded before the labels below, which index them by stored
        // values.
        this.mediaTypes = ResourceUtil.getStringArray((int) R.array.media_types);
        this.fontTypes = ResourceUtil.getStringArray((int) R.array.font_types);
        this.sleepOptions = ResourceUtil.getStringArray((int) R.array.sleep_options);
        this.colorOptions = ResourceUtil.getStringArray((int) R.array.notification_color_options);
        this.deskBackOptions = ResourceUtil.getStringArray((int) R.array.desk_back_options);
        this.gapOptions = ResourceUtil.getStringArray((int) R.array.gap_options);
        this.countOptions = ResourceUtil.getStringArray((int) R.array.count_options);
        // A positive sleep_time shows the minutes followed by a fixed suffix, so 30 shows the
        // number 30 and then that suffix; 0 or less shows a fixed text instead.
        if (SettingsPrefs.getInt("sleep_time", 0) > 0) {
            this.sleepText.setText(new StringBuilder(String.valueOf(SettingsPrefs.getInt("sleep_time", 0))).append("分钟").toString());
        } else {
            this.sleepText.setText("关闭定时");
        }
        // Stored indexes are used directly, so the notification theme and display mode values must
        // stay within their arrays or these lines throw.
        this.notifColorText.setText(this.colorOptions[SettingsPrefs.getInt(AppConstants.KEY_NOTIFICATION_THEME, 0)]);
        this.deskBackText.setText(this.deskBackOptions[SettingsPrefs.getInt(AppConstants.DISPLAY_MODE_KEY, 0)]);
        // recite_gap_tip is a format string whose argument is the stored gap as text; a stored 5
        // fills in 5.
        this.reciteGapText.setText(String.format(ResourceUtil.getString((int) R.string.recite_gap_tip), new StringBuilder(String.valueOf(SettingsPrefs.getInt("recite_gaps", 0))).toString()));
        // A follow count of 0 shows follow_read_forever instead of a number; play_artcount below
        // follows the same rule with the same strings.
        if (SettingsPrefs.getInt("follow_times", 0) == 0) {
            this.followTimesText.setText((int) R.string.follow_read_forever);
        } else {
            this.followTimesText.setText(String.format(ResourceUtil.getString((int) R.string.follow_times_tip), new StringBuilder(String.valueOf(SettingsPrefs.getInt("follow_times", 0))).toString()));
        }
        if (SettingsPrefs.getInt("play_artcount", 0) == 0) {
            this.playArtCountText.setText((int) R.string.follow_read_forever);
        } else {
            this.playArtCountText.setText(String.format(ResourceUtil.getString((int) R.string.follow_times_tip), new StringBuilder(String.valueOf(SettingsPrefs.getInt("play_artcount", 0))).toString()));
        }
        // Each switch first shows its stored value with setCheckedNoEvent and only then gets its
        // listener. Defaults are on for headset, lock screen, lyric auto, desk lock, auto play and
        // background, and off for speed stop, desk lyric, volume next and shake stop.
        this.headsetSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("head_set", true));
        this.headsetSwitch.setOnCheckedChangeListener(new HeadSetCheckListener(this));
        this.lockOnSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean(AppConstants.LOCK_SCREEN_PLAYING, true));
        this.lockOnSwitch.setOnCheckedChangeListener(new LockPlayCheckListener(this));
        this.speedStopSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("speed_stop", false));
        this.speedStopSwitch.setOnCheckedChangeListener(new SpeedStopCheckListener(this));
        this.lrcAutoSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean(AppConstants.KEY_LRC_AUTO, true));
        this.lrcAutoSwitch.setOnCheckedChangeListener(new LrcAutoCheckListener(this));
        this.deskOnSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean(AppConstants.KEY_DESK_LYRIC, false));
        this.deskOnSwitch.setOnCheckedChangeListener(new FloatWindowCheckListener(this));
        this.deskLockSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean(AppConstants.KEY_DESK_LOCK, true));
        this.deskLockSwitch.setOnCheckedChangeListener(new DeskLockCheckListener(this));
        // Two switches store ints: save GPS is on only at 1 (default 0, so off), and reciting
        // light only at 1 (default 1, so on).
        this.saveGpsSwitch.setCheckedNoEvent(SettingsPrefs.getInt(AppConstants.KEY_SAVE_GPS, 0) == 1);
        this.saveGpsSwitch.setOnCheckedChangeListener(new SaveGpsCheckListener(this));
        this.lightAlwaysSwitch.setCheckedNoEvent(SettingsPrefs.getInt("recite_light", 1) == 1);
        this.lightAlwaysSwitch.setOnCheckedChangeListener(new ReciteLightCheckListener(this));
        this.autoPlaySwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("auto_play", true));
        this.autoPlaySwitch.setOnCheckedChangeListener(new AutoPlayCheckListener(this));
        this.volumeNextSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("volume_next", false));
        this.volumeNextSwitch.setOnCheckedChangeListener(new VolumeNextCheckListener(this));
        this.backgroundSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("background", true));
        this.backgroundSwitch.setOnCheckedChangeListener(new BackgroundCheckListener(this));
        this.shakeStopSwitch.setCheckedNoEvent(SettingsPrefs.getBoolean("shake_stop", false));
        this.shakeStopSwitch.setOnCheckedChangeListener(new ShakeStopCheckListener(this));
        // Only 0 shows the first media type; every other stored value shows the second, and font
        // type below works the same way.
        if (SettingsPrefs.getInt("media_type", 0) == 0) {
            this.mediaTypeText.setText(this.mediaTypes[0]);
        } else {
            this.mediaTypeText.setText(this.mediaTypes[1]);
        }
        if (SettingsPrefs.getInt("font_type", 0) == 0) {
            this.fontTypeText.setText(this.fontTypes[0]);
        } else {
            this.fontTypeText.setText(this.fontTypes[1]);
        }
        // Font size is a float, default 18.0, shown in its String.valueOf form plus px, so the
        // default reads 18.0px.
        this.fontSizeText.setText(new StringBuilder(String.valueOf(String.valueOf(SettingsPrefs.getFloat("fontsize", 18.0f)))).append("px").toString());
    }
}
