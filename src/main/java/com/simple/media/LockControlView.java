/*
 * Floating lyric control strip. On creation it restores text size, color, background mode and
 * translation mode from preferences. It also wires transport buttons, a settings panel of color
 * swatches and font controls, and a draggable toolbar. Every click restarts a 3000 ms timer on
 * hideHandler, and ControlHideHandler collapses the panels when it fires. Toolbar touches become
 * incremental drag offsets for the DragListener set by setStateChange, which also receives
 * onDismiss from the close button. showText caches the last text pair, so a mode switch can redraw
 * without new input.
 */
package com.simple.media;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.PrefKeys;
import com.ixtenia.voaenglish.util.PrefsUtil;
import com.ixtenia.voaenglish.util.ViewUtil;

public class LockControlView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private Context context;
    /**
     * Package-private so that ControlHideHandler can hide these views directly.
     */
    ImageView closeButton;
    private TextView lyricView;
    LinearLayout toolbar;
    RelativeLayout mainPanel;
    RelativeLayout settingsPanel;

    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton playPauseButton;
    private ImageButton enterButton;
    private ImageButton settingsToggle;

    private ImageView swatchRed;
    private ImageView swatchBlue;
    private ImageView swatchGreen;
    private ImageView swatchPurple;
    private ImageView swatchYellow;
    private ImageView modeToggle;

    private TextView fontUpView;
    private TextView fontDownView;

    /**
     * Lyric size in dip. It is saved under TEXT_SIZE and changed by 0.5 per font click.
     */
    private float textSize;
    private DragListener listener;

    /**
     * Holds the position of the previous event in a drag, not the first touch. touchDownY keeps
     * the down position for tap detection.
     */
    private float touchStartX;
    private float touchStartY;
    private float touchDownY;
    private float touchX;
    private float touchY;
    private float deltaX;
    private float deltaY;
    /**
     * Indices 0–4 match the five swatch views in order. Index 2 is also the default text color and
     * the tint for translation on. Index 5 is the tint for translation off.
     */
    private String[] swatchColors = new String[]{"#FF3937", "#3EC6F1", "#44E497", "#A851F0", "#EFC028", "#ffffff"};
    /**
     * Toolbar background used while the panels are open, or always when BG_MODE is nonzero.
     */
    private String overlayColor = "#99000000";

    /**
     * Flipped on each play click and decides which broadcast and icon come next. It starts false,
     * so the first click sends PAUSE and shows pause_loop_normal.
     */
    private boolean playing = false;
    /**
     * Last arguments to showText, reused when the mode toggle redraws. They stay null until
     * showText is first called.
     */
    private String currentText;
    private String currentTranslation;

    public LockControlView(Context context) {
        super(context);
        this.context = context;
        // Field initializers, including hideHandler, have run before initViews builds the views.
        initViews();
    }

    public void initViews() {
        // attachToRoot is true, so the layout is added to this LinearLayout and every lookup runs
        // on the inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.screen_lock, this, true);
        closeButton = (ImageView) view.findViewById(R.id.bt_close);
        lyricView = (TextView) view.findViewById(R.id.text);
        toolbar = (LinearLayout) view.findViewById(R.id.toolbar);
        mainPanel = (RelativeLayout) view.findViewById(R.id.main_panel);
        settingsPanel = (RelativeLayout) view.findViewById(R.id.setting_panel);
        prevButton = (ImageButton) view.findViewById(R.id.previous);
        nextButton = (ImageButton) view.findViewById(R.id.next);
        playPauseButton = (ImageButton) view.findViewById(R.id.play);
        enterButton = (ImageButton) view.findViewById(R.id.enter);
        settingsToggle = (ImageButton) view.findViewById(R.id.toggle_setting);
        swatchRed = (ImageView) view.findViewById(R.id.swaith1);
        swatchBlue = (ImageView) view.findViewById(R.id.swaith2);
        swatchGreen = (ImageView) view.findViewById(R.id.swaith3);
        swatchPurple = (ImageView) view.findViewById(R.id.swaith4);
        swatchYellow = (ImageView) view.findViewById(R.id.swaith5);
        modeToggle = (ImageView) view.findViewById(R.id.mode);
        fontUpView = (TextView) view.findViewById(R.id.font_up);
        fontDownView = (TextView) view.findViewById(R.id.font_down);
        // The toolbar gets both this click listener and this touch listener. onTouch returns
        // false, so a tap still reaches onClick.
        toolbar.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        settingsToggle.setOnClickListener(this);
        fontUpView.setOnClickListener(this);
        fontDownView.setOnClickListener(this);
        modeToggle.setOnClickListener(this);
        swatchPurple.setOnClickListener(this);
        swatchGreen.setOnClickListener(this);
        swatchBlue.setOnClickListener(this);
        swatchRed.setOnClickListener(this);
        swatchYellow.setOnClickListener(this);
        // The saved size defaults to 18 dip when nothing is stored.
        textSize = PrefsUtil.get(PrefKeys.TEXT_SIZE, 18.0F);
        lyricView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        ViewUtil.setViewColor(swatchRed, swatchColors[0]);
        ViewUtil.setViewColor(swatchBlue, swatchColors[1]);
        ViewUtil.setViewColor(swatchGreen, swatchColors[2]);
        ViewUtil.setViewColor(swatchPurple, swatchColors[3]);
        ViewUtil.setViewColor(swatchYellow, swatchColors[4]);
        // BG_MODE 0 leaves the toolbar clear until the panels open. Any other mode keeps the
        // overlay from the start.
        if (PrefsUtil.get(PrefKeys.BG_MODE, 0) == 0) {
            ViewUtil.setBackgroundColor(toolbar, 0);
        } else {
            ViewUtil.setBackgroundColor(toolbar, Color.parseColor(overlayColor));
        }
        // The current flag is written back, so the key holds an explicit value after the first
        // run. The tint then shows the mode: swatch 2 for on, swatch 5 for off.
        if (PrefsUtil.get(PrefKeys.SHOW_TRANSLATION, false)) {
            PrefsUtil.put(PrefKeys.SHOW_TRANSLATION, true);
            ViewUtil.setImageColor(modeToggle, swatchColors[2]);
        } else {
            PrefsUtil.put(PrefKeys.SHOW_TRANSLATION, false);
            ViewUtil.setImageColor(modeToggle, swatchColors[5]);
        }
        playPauseButton.setImageResource(R.drawable.play_pause_selector);
        // If reading the stored color throws, the text falls back to swatch 2.
        try {
            lyricView.setTextColor(PrefsUtil.get(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[2])));
        } catch (Exception e) {
            lyricView.setTextColor(Color.parseColor(swatchColors[2]));
        }
        toolbar.setOnTouchListener(this);
    }

    /**
     * Shows the translation only when translation mode is on and the translation is not blank.
     * Otherwise it shows the original text.
     */
    public void showText(String text, String translation) {
        currentText = text;
        currentTranslation = translation;
        if (PrefsUtil.get(PrefKeys.SHOW_TRANSLATION, false)) {
            if (AppUtils.isNotBlank((Object) translation)) {
                lyricView.setText(translation);
            } else {
                lyricView.setText(text);
            }
        } else {
            lyricView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // Restart the auto-hide timer on every interaction
        hideHandler.removeMessages(10);
        // Because message 10 was removed first, rapid clicks keep pushing the hide 3000 ms into
        // the future. In this class only a click schedules it.
        hideHandler.sendEmptyMessageDelayed(10, 3000);
        switch (view.getId()) {
            case R.id.previous:
                PlayerActions.previous(context);
                break;
            case R.id.play:
                // Each click alternates between the two broadcasts and swaps the button image to
                // match.
                if (playing) {
                    PlayerActions.play(context);
                    playPauseButton.setImageResource(R.drawable.play_pause_selector);
                    playing = false;
                } else {
                    PlayerActions.pause(context);
                    playPauseButton.setImageResource(R.drawable.pause_loop_normal);
                    playing = true;
                }
                break;
            case R.id.next:
                PlayerActions.next(context);
                break;
            case R.id.enter:
                PlayerActions.enter(context);
                break;
            case R.id.toggle_setting:
                // Flips the settings panel between VISIBLE and GONE. It collapses again when
                // message 10 fires.
                if (settingsPanel.getVisibility() == VISIBLE) {
                    settingsPanel.setVisibility(GONE);
                } else {
                    settingsPanel.setVisibility(VISIBLE);
                }
                break;
            // Each swatch applies its color and saves it as an int under TEXT_COLOR, which
            // initViews reads back.
            case R.id.swaith1:
                lyricView.setTextColor(Color.parseColor(swatchColors[0]));
                PrefsUtil.put(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[0]));
                break;
            case R.id.swaith2:
                lyricView.setTextColor(Color.parseColor(swatchColors[1]));
                PrefsUtil.put(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[1]));
                break;
            case R.id.swaith3:
                lyricView.setTextColor(Color.parseColor(swatchColors[2]));
                PrefsUtil.put(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[2]));
                break;
            case R.id.swaith4:
                lyricView.setTextColor(Color.parseColor(swatchColors[3]));
                PrefsUtil.put(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[3]));
                break;
            case R.id.swaith5:
                lyricView.setTextColor(Color.parseColor(swatchColors[4]));
                PrefsUtil.put(PrefKeys.TEXT_COLOR, Color.parseColor(swatchColors[4]));
                break;
            // The size is saved first, then applied. For example, 18 becomes 18.5 dip. No bound is
            // applied here.
            case R.id.font_up:
                textSize += 0.5f;
                PrefsUtil.put(PrefKeys.TEXT_SIZE, textSize);
                lyricView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                break;
            case R.id.font_down:
                textSize -= 0.5f;
                PrefsUtil.put(PrefKeys.TEXT_SIZE, textSize);
                lyricView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                break;
            // Inverts SHOW_TRANSLATION, updates the tint, then redraws the cached text pair so the
            // change shows at once.
            case R.id.mode:
                if (PrefsUtil.get(PrefKeys.SHOW_TRANSLATION, false)) {
                    PrefsUtil.put(PrefKeys.SHOW_TRANSLATION, false);
                    ViewUtil.setImageColor(modeToggle, swatchColors[5]);
                    showText(currentText, currentTranslation);
                } else {
                    PrefsUtil.put(PrefKeys.SHOW_TRANSLATION, true);
                    ViewUtil.setImageColor(modeToggle, swatchColors[2]);
                    showText(currentText, currentTranslation);
                }
                break;
            // Opens the main panel and close button and applies the overlay. The next message 10
            // collapses them again.
            case R.id.toolbar:
                mainPanel.setVisibility(VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                ViewUtil.setBackgroundColor(toolbar, Color.parseColor(overlayColor));
                break;
            // The close button only notifies the listener and hides nothing itself. Without a
            // listener it does nothing.
            case R.id.bt_close:
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dragging is disabled while the position is locked
        if (PrefsUtil.get(PrefKeys.LOCK_POSITION, false))
            return false;
        // ACTION_DOWN saves the start in two places: touchStartY moves with the drag, while
        // touchDownY stays fixed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                touchDownY = event.getRawY();
                break;
            // Each move reports only the change since the last event, then advances the start
            // point. For example, moves from y 100 to 110 to 125 report 10 and then 15.
            case MotionEvent.ACTION_MOVE:
                touchX = event.getRawX();
                touchY = event.getRawY();
                deltaX = touchX - touchStartX;
                deltaY = touchY - touchStartY;
                if (listener != null) {
                    listener.onDrag(deltaX, deltaY);
                }
                touchStartX = touchX;
                touchStartY = touchY;
                break;
            // touchStartY now holds the last move position, or the down position if the finger
            // never moved. Less than 50 px of total vertical travel counts as a tap and opens the
            // main panel. Horizontal travel is not checked.
            case MotionEvent.ACTION_UP:
                if (Math.abs(touchStartY - touchDownY) < 50) {
                    mainPanel.setVisibility(VISIBLE);
                    ViewUtil.setBackgroundColor(toolbar, Color.parseColor(overlayColor));
                }
                break;
        }
        // Returning false lets the toolbar's normal touch handling, including its click listener,
        // run after this.
        return false;
    }

    /**
     * Replaces any earlier listener. Passing null stops drag and dismiss callbacks, since both
     * call sites check for null.
     */
    public void setStateChange(DragListener listener) {
        this.listener = listener;
    }

    /**
     * Posts message 10 to ControlHideHandler. That class reads this view's panels and toolbar.
     */
    Handler hideHandler = new ControlHideHandler(this);
}
