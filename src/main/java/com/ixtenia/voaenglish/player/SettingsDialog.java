/*
 * Shows the playback settings and routes every row and button click through onClick. onCreate
 * binds the views, registers a FontSizeReceiver, loads the option arrays and fills the labels from
 * SettingsPrefs. Choice rows open an AlertDialog list preselected from the stored value, and the
 * small listener classes write the pick back to SettingsPrefs and to this dialog's labels. Other
 * buttons close the dialog and report an action code to the SettingChangeListener, or start
 * another activity. The views and loopModeOptions are set only in onCreate, so refreshLabels and
 * setLoopMode must not run before it.
 */
package com.ixtenia.voaenglish.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.more.ActivityNote;
import com.ixtenia.voaenglish.more.FontSet;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.SettingsPrefs;
import com.ixtenia.voaenglish.util.ToastHelper;
import com.ixtenia.widget.ImageTextButton;

/**
 * 播放设置对话框
 * 跟读次数、播放篇数和背诵间隔在 SettingsPrefs 中保存的是所选项的下标，
 * 定时关闭保存的是从所选项文字中取出的分钟数。
 */
public class SettingsDialog extends Dialog implements View.OnClickListener {
    private ImageTextButton deleteButton;
    /**
     * Package-visible, like reciteGapText, sleepText, followTimesText and the option arrays,
     * because the choice listener classes write to them directly after a pick.
     */
    TextView articleCountText;
    private TextView cancelButton;
    /**
     * Receives these codes: 1 font size changed, 2 single repeat toggled (argument 1 or 0), 3
     * sleep time set, 6 and 8 the two exit controls, 7 download, 9 delete. It may be null; clicks
     * then only update the dialog itself.
     */
    SettingChangeListener listener;
    TextView reciteGapText;
    private FontSizeReceiver fontSizeReceiver;
    private ImageTextButton loopToggle;
    private String[] loopModeOptions;
    private ImageTextButton noteButton;
    private Context context;
    private TextView fontSizeText;
    private LinearLayout gapLayout;
    private LinearLayout sleepLayout;
    private LinearLayout loopLayout;
    private LinearLayout exitLayout;
    private LinearLayout fontLayout;
    private TextView loopModeText;
    TextView sleepText;
    TextView followTimesText;
    private ImageTextButton downloadButton;
    private LinearLayout articleLayout;
    private LinearLayout followLayout;
    /**
     * A true value is drawn with the unchecked image and a false one with the checked image; the
     * loop button flips it.
     */
    private boolean singleRepeat = false;
    /**
     * The download button grays out and reports action 7 only while this is true; otherwise it
     * shows a toast instead.
     */
    private boolean downloaded = false;
    /**
     * Loaded from resources in onCreate; each choice list and its listener index these arrays by
     * the picked position.
     */
    String[] sleepOptions;
    String[] reciteGapOptions;
    /**
     * Backs both the article-count list and the follow-times list.
     */
    String[] articleCountOptions;

    /**
     * Each int flag counts as true only when it equals 1; 0, 2 or -1 all give false.
     */
    public SettingsDialog(Context paramContext, int singleRepeat, int downloaded) {
        super(paramContext, R.style.comment_dialog);
        this.singleRepeat = singleRepeat == 1;
        this.downloaded = downloaded == 1;
        this.context = paramContext;
    }

    /**
     * @param loop_mode 播放模式，-1 表示读取已保存的设置
     * @return 对应选项的下标
     */
    public int setLoopMode(int loop_mode) {

        // Stored modes map to list positions as 0 to 0, 6 to 1, 3 to 2, 1 to 3, 4 to 4 and 5 to 5.
        // Mode 2 sets its own label but returns position 1. Any other value leaves the label
        // unchanged and returns 0.
        int mode = 0;
        if (loop_mode == -1) {
            // A single_play of 1 overrides read_loop and is treated as mode 6. Otherwise read_loop
            // defaults to 1, which shows option 3 and returns position 3.
            if (SettingsPrefs.getInt2("single_play", 0) == 1) {
                loop_mode = 6;
            } else {
                loop_mode = SettingsPrefs.getInt2("read_loop", 1);

            }
        }
        switch (loop_mode) {
            case 0:
                loopModeText.setText(loopModeOptions[0]);
                break;
            case 6:
                loopModeText.setText(loopModeOptions[1]);
                mode = 1;
                break;
            case 3:
                loopModeText.setText(loopModeOptions[2]);
                mode = 2;
                break;
            case 1:
                loopModeText.setText(loopModeOptions[3]);
                mode = 3;
                break;
            case 4:
                loopModeText.setText(loopModeOptions[4]);
                mode = 4;
                break;

            case 5:
                loopModeText.setText(loopModeOptions[5]);
                mode = 5;
                break;
            case 2:
                loopModeText.setText(AppUtils.localizeChinese("单句循环"));
                mode = 1;
                break;
        }
        return mode;
    }

    /**
     * Redraws the two button images and the recite-gap, follow-times, article-count and sleep
     * labels from the flags and SettingsPrefs. It uses the views bound in onCreate.
     */
    public void refreshLabels() {
        if (this.singleRepeat)
            this.loopToggle.setImgResource(R.drawable.light_button_unchecked);
        else {
            this.loopToggle.setImgResource(R.drawable.light_button_checked);
        }

        if (this.downloaded)
            this.downloadButton.setImgResource(R.drawable.light_download);
        else {
            this.downloadButton.setImgResource(R.drawable.light_download_gray);
        }

        // Fills the template with the stored number itself, so a stored 3 shows the template with
        // "3". ReciteGapChoiceListener instead shows the option text at the picked position.
        this.reciteGapText.setText(String.format(ResourceUtil.getString3(R.string.recite_gap_template), new StringBuilder(String.valueOf(SettingsPrefs.getInt2("recite_gaps", 0))).toString()));

        // A stored 0 shows the unlimited string; any other value fills template_1 with that
        // number.
        if (SettingsPrefs.getInt2("follow_times", 0) == 0) {
            this.followTimesText.setText(R.string.unlimited);
        } else {
            this.followTimesText.setText(String.format(ResourceUtil.getString3(R.string.template_1), new StringBuilder(String.valueOf(SettingsPrefs.getInt2("follow_times", 0))).toString()));
        }

        if (SettingsPrefs.getInt2("play_artcount", 0) == 0) {
            this.articleCountText.setText(R.string.unlimited);
        } else {
            this.articleCountText.setText(String.format(ResourceUtil.getString3(R.string.template_1), new StringBuilder(String.valueOf(SettingsPrefs.getInt2("play_artcount", 0))).toString()));
        }

        // sleep_time holds minutes, so 30 shows "30分钟"; 0 or less shows the timer-off text.
        if (SettingsPrefs.getInt2("sleep_time", 0) > 0)
            this.sleepText.setText(
                    new StringBuilder(String.valueOf(SettingsPrefs.getInt2("sleep_time", 0))).append("分钟").toString()
            );
        else
            this.sleepText.setText("关闭定时");
    }

    public void setListener(SettingChangeListener paramActionListener) {
        this.listener = paramActionListener;
    }

    /**
     * 改变字体时候的回调
     */
    public void onFontSizeChanged(boolean notify) {
        // onCreate passes false, so the first fill of the label does not report action 1;
        // FontSizeReceiver passes true.
        if (notify) {
            if (this.listener != null)
                this.listener.onAction(1, 0);
        }
        // An unset preference falls back to 18.0, which the label shows as "18.0px".
        float size = SettingsPrefs.getFloat2("fontsize", 18.0F);
        this.fontSizeText.setText(new StringBuilder(String.valueOf(size)).append("px").toString());
    }

    @Override
    public void dismiss() {
        // unregisterReceiver throws if the receiver was never registered or was already removed.
        // Swallowing that lets the dialog still close. Dialog.cancel also ends up here, so every
        // cancel() below unregisters too.
        try {
            this.context.unregisterReceiver(this.fontSizeReceiver);
        } catch (Exception e) {

        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // The delete, exit and exit-row controls call cancel before reporting, so the dialog
        // closes even when no listener is set. The toggles and choice rows leave it open.
        switch (view.getId()) {
            case R.id.delete_button:
                cancel();
                if (listener != null) {
                    listener.onAction(9, 0);
                    return;
                }
                break;
            case R.id.exit_button:
                cancel();
                if (listener != null) {
                    listener.onAction(6, 0);
                    return;
                }
                break;
            case R.id.loop_button:

                // The flag flips before the report, so action 2 carries the new value; turning
                // single repeat on sends 1.
                if (singleRepeat) {
                    singleRepeat = false;
                    loopToggle.setImgResource(R.drawable.light_button_checked);
                } else {
                    singleRepeat = true;
                    loopToggle.setImgResource(R.drawable.light_button_unchecked);

                }
                if (listener != null) {
                    listener.onAction(2,singleRepeat?1:0);
                    return;
                }
                break;
            case R.id.download_button:
                // The downloaded flag itself is not changed here, so later clicks gray the button
                // and report action 7 again.
                if (!downloaded) {
                    ToastHelper.showToast(this.context, "已经下载了");
                } else {
                    downloadButton.setImgResource(R.drawable.light_download_gray);
                    if (listener != null) {
                        listener.onAction(7, 0);
                        return;
                    }
                }
                break;
            case R.id.note_button:
                // startActivity runs before the cast, so a context that is not an Activity has
                // already started the note screen when the catch swallows the cast failure.
                try {
                    cancel();
                    this.context.startActivity(new Intent(this.context, ActivityNote.class));
                    ((Activity) this.context).overridePendingTransition(R.anim.alpha_in, R.anim.slide_in_map);
                    return;
                } catch (Exception localException) {
                    return;
                }
            case R.id.sleep_layout:
                // Maps the stored minutes onto a list position by range: 20 gives 2, 45 gives 3
                // and 120 gives 4. A value of 0 or less preselects position 0.
                int sleep_time = SettingsPrefs.getInt2("sleep_time", 0);
                int index = 0;

                if (sleep_time > 0) {
                    if (sleep_time <= 15) {
                        index = 1;
                    } else if (sleep_time <= 30) {
                        index = 2;

                    } else if (sleep_time <= 60) {
                        index = 3;

                    } else if (sleep_time <= 90) {
                        index = 4;

                    } else
                        index = 4;

                }

                // SleepTimeChoiceListener stores minutes parsed from the picked text, not this
                // position.
                new AlertDialog.Builder(context).setTitle(R.string.sleep_time).setSingleChoiceItems(sleepOptions, index, new SleepTimeChoiceListener(this)).create().show();
                break;

            case R.id.single_loop_layout:
                // setLoopMode(-1) refreshes the label from SettingsPrefs and also returns the
                // position to preselect.
                int loop = this.setLoopMode(-1);

                new AlertDialog.Builder(this.context)
                        .setTitle(R.string.read_loop)
                        .setSingleChoiceItems(this.loopModeOptions, loop, new SingleLoopChoiceListener(this)).create().show();
                break;
            case R.id.art_count_layout:
                oneArtic();
                break;
            case R.id.follow_layout:
                oneLineCount();
                break;
            case R.id.gap_layout:
                oneLineGap();
                break;
            case R.id.font_size_layout:
                //字体大小
                try {
                    // Unlike the note button, this path starts the activity without closing the
                    // dialog first.
                    this.context.startActivity(new Intent(this.context, FontSet.class));
                    ((Activity) this.context).overridePendingTransition(R.anim.alpha_in, R.anim.slide_in_map);
                    return;
                } catch (Exception localException) {
                    return;
                }
            case R.id.exit_layout:
                //退出按钮
                cancel();
                if (listener != null) {
                    listener.onAction(8, 0);
                    return;
                }
                break;
            case R.id.cancel_button:
                // Closes the dialog without reporting anything to the listener.
                cancel();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_play_config);
        this.sleepText = (TextView) findViewById(R.id.tv_sleep_time);
        this.fontSizeText = (TextView) findViewById(R.id.tv_font_size);
        this.cancelButton = (TextView) findViewById(R.id.cancel_button);
        this.loopModeText = (TextView) findViewById(R.id.tv_loop_mode);
        this.followTimesText = (TextView) findViewById(R.id.tv_follow_num);
        this.reciteGapText = (TextView) findViewById(R.id.tv_gap);
        this.articleCountText = (TextView) findViewById(R.id.tv_artic_num);
        this.noteButton = (ImageTextButton) findViewById(R.id.note_button);
        this.deleteButton = (ImageTextButton) findViewById(R.id.delete_button);
        this.loopToggle = (ImageTextButton) findViewById(R.id.loop_button);
        this.downloadButton = (ImageTextButton) findViewById(R.id.download_button);
        this.sleepLayout = (LinearLayout) findViewById(R.id.sleep_layout);
        this.loopLayout = (LinearLayout) findViewById(R.id.single_loop_layout);
        this.articleLayout = (LinearLayout) findViewById(R.id.art_count_layout);
        this.followLayout = (LinearLayout) findViewById(R.id.follow_layout);
        this.gapLayout = (LinearLayout) findViewById(R.id.gap_layout);
        this.fontLayout = (LinearLayout) findViewById(R.id.font_size_layout);
        this.exitLayout = (LinearLayout) findViewById(R.id.exit_layout);
        findViewById(R.id.exit_button).setOnClickListener(this);
        // Any touch that reaches the root view dismisses the dialog.
        findViewById(R.id.dialog_root).setOnTouchListener(new TouchDismissListener(this));
        this.sleepLayout.setOnClickListener(this);
        this.loopLayout.setOnClickListener(this);
        this.articleLayout.setOnClickListener(this);
        this.gapLayout.setOnClickListener(this);
        this.fontLayout.setOnClickListener(this);
        this.exitLayout.setOnClickListener(this);
        this.followLayout.setOnClickListener(this);
        this.noteButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.loopToggle.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        try {
            this.fontSizeReceiver = new FontSizeReceiver(this);
            IntentFilter filter = new IntentFilter();
            // Uses the highest int priority, which places this receiver first among ordered
            // receivers for the action.
            filter.setPriority(2147483647);
            filter.addAction("action:change_fontSize");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. If registration
            // fails, font updates are simply not received; dismiss copes with the receiver being
            // unregistered.
            this.context.registerReceiver(this.fontSizeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception localException) {
        }

        // These arrays must be loaded before any choice row is clicked, because the list dialogs
        // and the listeners index them.
        this.sleepOptions = ResourceUtil.getStringArray2(R.array.sleep_options);
        this.reciteGapOptions = ResourceUtil.getStringArray2(R.array.gap_options);
        this.articleCountOptions = ResourceUtil.getStringArray2(R.array.art_options);
        // Fills the font-size label without reporting to the listener.
        this.onFontSizeChanged(false);
        this.refreshLabels();
        // Must be loaded before setLoopMode, which indexes it.
        this.loopModeOptions = ResourceUtil.getStringArray2(R.array.loop_mode);
        this.setLoopMode(-1);
    }

    public void oneArtic() {
        // The stored play_artcount position is passed straight through as the preselected item.
        int index = SettingsPrefs.getInt2("play_artcount", 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle(R.string.play_count).setSingleChoiceItems(this.articleCountOptions, index, new ArtCountChoiceListener(this));
        builder.create().show();
    }

    //跟读次数选择
    public void oneLineCount() {
        // Clamps the stored position into the range 0 to length minus 1; with 10 options, a stored
        // 12 becomes 9.
        int index = SettingsPrefs.getInt2("follow_times", 0);
        if (index <= 0)
            index = 0;

        // The body always returns, so this loop runs exactly once.
        while (true) {
            if (index >= this.articleCountOptions.length)
                index = this.articleCountOptions.length - 1;

            AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle(R.string.follow_times).setSingleChoiceItems(this.articleCountOptions, index, new FollowTimesChoiceListener(this));
            builder.create().show();
            return;
        }
    }

    public void oneLineGap() {
        // A stored value of 10 or more preselects option 10, 0 or less preselects option 0, and 1
        // to 9 are used as they are.
        int i = SettingsPrefs.getInt2("recite_gaps", 0);
        int j;
        if (i >= 10)
            j = 10;
        else if (i > 0)
            j = i;
        else {
            j = 0;
        }

        // ReciteGapChoiceListener stores whichever position is picked, replacing the clamped
        // value.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle(R.string.rec_gap).setSingleChoiceItems(this.reciteGapOptions, j, new ReciteGapChoiceListener(this));
        builder.create().show();
    }
}
