/*
 * Turns a touch on this text view into a word lookup. On release, onTouchEvent checks how long the
 * finger was down and, once that reaches longPressDelay, passes the event to selectWordAt. That
 * method maps the touch to a character offset with offsetAt and widens it to a word with
 * findWordBounds and checkWordChar, which share lastKind and wordKind across calls. highlight then
 * colors the range, stores selectedWord and calls showPopup, and positionPopup places the popup
 * using the stored touch coordinates. lookupWord opens a separate dictionary app, or a
 * not-installed dialog, and release, run on detach, tears down speech, pending handler messages
 * and the popup.
 */
package com.simple.widget.smartext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.player.AnimatedPopupWindow;
import com.ixtenia.voaenglish.player.TextDialog;
import com.ixtenia.voaenglish.more.GameCenter;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.widget.EnglishTextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class SmartTextView extends EnglishTextView implements View.OnLongClickListener {

    /**
     * Kind labels returned by charType; code compares against these entries by index (0 digit, 1
     * Chinese, 2 letter, 3 delimiter, 4 other), so the order matters.
     */
    private String[] wordTypes = { "NUM", "CHINESE", "LETTER", "DELIMITER", "OTHER" };
    /**
     * Timestamps of the last ACTION_DOWN and ACTION_UP, used to time the press.
     */
    long downTime, upTime;
    boolean explained = false;
    Context context;
    private Object highlightSpan = null;
    private int wordKind;

    /**
     * Local and screen coordinates of the touch that made the current selection; positionPopup
     * reads them after selectWordAt stores them.
     */
    private float touchX = 0, rawX = 0, touchY = 0, rawY = 0;
    private boolean touching;
    /**
     * Text being highlighted; kept between highlight calls so the previous highlightSpan can be
     * removed from it.
     */
    private SpannableString spannable;
    private ResultCallback eventSend;
    String selectedWord = null;
    TextDialog wordDialog = null;
    /**
     * Minimum press time in milliseconds before a release selects a word; with the default 0 every
     * tap selects.
     */
    private int longPressDelay = 0;
    private AnimatedPopupWindow popup;
    private View popupView;
    SpeechManager dictionaryLoader;
    TextView dictButton, translateButton, labelView;
    /**
     * Kind of the previously classified character, carried across checkWordChar calls so a change
     * of kind ends a scan.
     */
    private String lastKind = "";

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClickable(true);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Turns an x coordinate on a given layout line into the nearest character offset, after
     * clamping x to the text area.
     */
    private int offsetForX(TextView view, int line, float x) {
        x = clampedX(view, x);
        return view.getLayout().getOffsetForHorizontal(line, x);
    }

    /**
     * Removes the left padding, clamps to the content width and adds horizontal scroll. For
     * example, with 10 px left padding and x = 5, the result is 0 plus scrollX.
     */
    private float clampedX(TextView view, float x) {
        x = Math.max(0, x - view.getTotalPaddingLeft());
        return Math.min(view.getWidth() - view.getTotalPaddingRight() - 1, x) + view.getScrollX();
    }

    private int lineAtY(TextView view, float y) {
        int line = 0;
        if (view != null) {
            try {
                y = Math.max(0, y - view.getTotalPaddingTop());
                y = Math.min(view.getHeight() - view.getTotalPaddingBottom() - 1, y) + view.getScrollY();
                line = view.getLayout().getLineForVertical((int) y);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return line;
    }

    private int lineAtVertical(TextView view, float y) {
        int line = 0;
        if (view != null) {
            try {
                y = Math.max(0, y - view.getTotalPaddingTop());
                y = Math.min(view.getHeight() - view.getTotalPaddingBottom() - 1, y) + view.getScrollY();
                line = view.getLayout().getLineForVertical((int) y);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return line;
    }

    /**
     * Fully transparent oval used as the popup background, so only the inflated layout is visible.
     */
    private Drawable createTransparentDrawable() {
        ShapeDrawable localShapeDrawable = new ShapeDrawable(new OvalShape());
        localShapeDrawable.getPaint().setColor(getResources().getColor(android.R.color.transparent));
        return localShapeDrawable;
    }

    /**
     * 
     * @param view
     * @param y
     *            TextView对象y坐标
     * @return 行底部坐标
     */
    public int lineBottomAt(TextView view, float y) {
        // Falls back to 0 if the layout lookup throws.
        int bottom = 0;
        try {
            int line = lineAtVertical(view, y);
            bottom = view.getLayout().getLineBottom(line);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bottom;

    }

    /**
     * 
     * @param view
     *            要检测的TextView
     * @param x
     *            TextView对象x坐标
     * @param y
     *            TextView对象y坐标
     * @return
     */
    public int offsetAt(TextView view, float x, float y) {
        // No layout yet (text not laid out), so there is no offset to report.
        if (view.getLayout() == null) {
            return -1;
        }
        int line = lineAtY(view, y);
        return offsetForX(view, line, x);

    }

    /**
     * 判断字符类型
     * 
     * @param character
     * @return 返回字符类型
     * @see wordTypes
     */
    public String charType(char character) {
        // CJK unified ideographs count as CHINESE.
        if (character >= '\u4e00' && character <= '\u9fbb') {
            return wordTypes[1];
        } else if (character >= '\uFF00' && character <= '\uFFEF') {

            if ((character >= '\uFF21' && character <= '\uFF3A') || (character >= '\uFF41' && character <= '\uFF5A')) {
                return wordTypes[2];
            } else if (character >= '\uFF10' && character <= '\uFF19') {
                return wordTypes[0];
            }
            return wordTypes[3];
        } else if (character >= '\u0021' && character <= '\u007E') {
            if (character >= '\u0030' && character <= '\u0039') {
                return wordTypes[0];
            } else if ((character >= '\u0041' && character <= '\u005A') || (character >= '\u0061' && character <= '\u007A')) {
                return wordTypes[2];
            }
            return wordTypes[3];
        } else if (character >= '\u00A1' && character <= '\u00FF') {
            if (character >= '\u00C0' && character <= '\u00FF') {
                return wordTypes[2];
            }
            return wordTypes[3];
        } else {
            return wordTypes[4];
        }
    }

    public void resetLongPressDelay() {
        // 188 ms press threshold; see longPressDelay.
        longPressDelay = 188;
    }

    public void setLong(int longPress) {
        longPressDelay = longPress;
    }

    /**
     * 显示悬浮单词
     * 
     * @param position
     */
    public void showPopup(final int position) {
        // Any popup still showing is dismissed so that only one exists at a time.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        popupView = LayoutInflater.from(context).inflate(R.layout.word_popup, null);
        dictionaryLoader = SpeechManager.getInstance();
        // Prepares text-to-speech on the shared SpeechManager each time a popup opens.
        dictionaryLoader.initTts(getContext(), "");
        if (popup == null) {
            TextView word = (TextView) popupView.findViewById(R.id.popupWordTextView);
            labelView = (TextView) popupView.findViewById(R.id.textView1);
            TextView detailView = (TextView) popupView.findViewById(R.id.wordDetailTextView);
            ImageButton closeButton = (ImageButton) popupView.findViewById(R.id.imageButton1);
            dictButton = (TextView) popupView.findViewById(R.id.textView2);
            translateButton = (TextView) popupView.findViewById(R.id.textView3);

            word.setText(selectedWord);
            labelView.setText(R.string.none);
            // Attaches listeners that are each built with this view; the detail view's listener
            // also gets the highlight position.
            detailView.setOnClickListener(new WordClickListener(this, position));
            dictButton.setOnClickListener(new UkPronounceListener(this));
            translateButton.setOnClickListener(new UsPronounceListener(this));
            closeButton.setOnClickListener(new AddWordListener(this));
            popup = new AnimatedPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(createTransparentDrawable());
            popup.setFocusable(true);
            // Focusable and outside-touchable, so a touch outside the popup can dismiss it, which
            // runs PopupDismissListener.
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(new PopupDismissListener(this));
            // Starts a background LookupTask for the selected word before the popup is shown.
            getNetExplain();
        }

        positionPopup();
    }

    public void lookupWord(Context context, int type) {
        // show the detail of the word
        selectedWord = selectedWord.toLowerCase(Locale.getDefault());
        try {
            // Type 1 targets one dictionary app and any other value targets the second one; if the
            // target is not installed, a dialog opens instead.
            if (type == 1) {

                if (!GameCenter.isAppInstalled(context, "com.ixtenia.lotsdict")) {
                    showNotInstalledDialog(context, 1);
                } else {
                    Intent wordIntent = new Intent();
                    wordIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    wordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    wordIntent.setComponent(new ComponentName("com.ixtenia.lotsdict", "com.ixtenia.lotsdict.word.NewXinHuaDetail"));
                    wordIntent.putExtra("word", selectedWord);
                    context.startActivity(wordIntent);
                    try {

                        ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    } catch (Exception ex) {

                    }
                }
            } else {

                if (!GameCenter.isAppInstalled(context, "com.ixtenia.ecdict")) {
                    showNotInstalledDialog(context, 2);
                } else {
                    Intent wordIntent2 = new Intent();
                    wordIntent2.addCategory(Intent.CATEGORY_DEFAULT);
                    wordIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    wordIntent2.setComponent(new ComponentName("com.ixtenia.ecdict", "com.ixtenia.ecdict.WordDetail"));
                    wordIntent2.putExtra("word", selectedWord);
                    // The database name is built from the first character of the trimmed word, so
                    // "apple" gives "dict_a". An empty word makes charAt throw, which lands in the
                    // outer catch and its toast.
                    wordIntent2.putExtra("dbName", "dict_" + selectedWord.trim().charAt(0));
                    context.startActivity(wordIntent2);
                    try {

                        ((Activity) context).overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    } catch (Exception ex) {

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, R.string.dict_lauch_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据手指位置选中单词
     * 
     * @param ev
     *            手指位置
     */
    public void selectWordAt(MotionEvent ev) {
        String str;
        int offset1, offset2, len;
        int[] offsets;
        try {
            CharSequence text = getText();
            spannable = null;
            // Styled text is copied into a SpannableString so its spans survive. Otherwise
            // spannable stays null and highlight builds one from the plain string.
            if (text instanceof SpannedString) {
                spannable = new SpannableString(text);
            }
            str = text.toString();
            len = str.length();
            if (str == null || len < 1) {
                return;
            }
            // Both raw (screen) and local coordinates are stored for positionPopup.
            rawX = ev.getRawX();
            rawY = ev.getRawY();
            touchX = ev.getX();
            touchY = ev.getY();
            offset1 = offsetAt(this, touchX, touchY);
            offsets = findWordBounds(str, offset1, offset1);
            offset1 = offsets[0];
            offset2 = offsets[1];

            // A non-empty range is a Latin word; an empty one is only used when the tapped
            // character is Chinese.
            if (offset1 != offset2) {

                highlight(str, offset1, offset2, 0);

            } else if (offset1 == offset2 && offset1 < len && charType(str.charAt(offset1)).equals(wordTypes[1])) {
                // An empty range on a Chinese character selects that single character.
                highlight(str, offset1, offset2, 1);

            }

        } catch (Exception ex) {
        }
    }

    /**
     * 高亮选中的文字并显示弹窗
     */
    public void highlight(String str, int offset1, int offset2, int position) {
        try {
            // Empty text reports a failed selection to the callback and stops.
            if (!AppUtils.isNotEmpty((Object) str)) {
                if (eventSend != null) {
                    eventSend.onResult(false);
                }
                return;
            }
            if (spannable == null) {
                spannable = new SpannableString(str);
            }
            // Removes the previous highlight from spannable so only one range stays colored.
            if (highlightSpan != null) {
                spannable.removeSpan(highlightSpan);
            } else {
                highlightSpan = null;
            }
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#FF6000"));
            // An end offset past the text length is set to the text length.
            if (offset2 > str.length()) {
                offset2 = str.length();
            }
            // Negative start offsets are set to 0.
            if (offset1 <= 0) {
                offset1 = 0;
            }

            try {
                // Position 1 takes the single character at offset1 as the word, because the range
                // is empty in that case.
                if (position == 1) {
                    spannable.setSpan(highlightSpan, offset1, offset2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    selectedWord = String.valueOf(str.charAt(offset1));
                } else {

                    spannable.setSpan(highlightSpan, offset1, offset2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    selectedWord = str.substring(offset1, offset2);
                }

                // Replacing the text shows the colored span before the popup opens.
                setText(spannable);
                showPopup(position);
            } catch (Exception e) {
            }

        } catch (Exception ex) {
        }
    }

    /**
     * 检测查询词
     * 
     * @param character
     *            字符
     * @return 是否需要继续检查相邻的字母
     */
    public boolean checkWordChar(String character, int distance) {
        // wordKind is reset on every call, so after a scan it holds the kind of the last character
        // checked.
        wordKind = 0;
        char ch = character.toLowerCase(Locale.US).charAt(0);
        String type = charType(ch);
        // A change of kind after the first character (distance >= 1) ends the scan and clears
        // lastKind; at distance 0 a change is allowed.
        if (AppUtils.isNotEmpty((Object) lastKind) && !lastKind.equals(type) && distance >= 1) {
            lastKind = "";
            return false;
        }
        lastKind = type;
        // Letters and apostrophes continue the word, so "don't" scans as one word. Chinese and
        // digits stop the scan but mark wordKind as 2 and 1.
        if (type.equals(wordTypes[2]) || character.equals("'")) {
            if (!" ".equals(character)) {
                return true;
            }
        } else if (type.equals(wordTypes[1])) {
            wordKind = 2;
            return false;
        } else if (type.equals(wordTypes[0])) {
            wordKind = 1;
            return false;
        }
        return false;
    }

    public boolean matches(String pattern, String subject) {
        // The pattern is compiled on every call, and find succeeds on a match anywhere in subject,
        // not only a full match.
        Matcher m = Pattern.compile(pattern).matcher(subject);
        return m.find();
    }

    /**
     * 获取查询词在字符串中的索引
     * 
     * @param str
     *            查询词
     * @param offset1
     *            向后查找的起始位置
     * @param offset2
     *            向前查找的起始位置
     * @return 返回查询词的索引
     */
    public int[] findWordBounds(String str, int offset1, int offset2) {
        String ch;
        int i;
        int end;
        int[] offsets = new int[2];
        int len = str.length();
        for (end = offset1; end < len; end++) {
            ch = str.substring(end, end + 1);
            if (!checkWordChar(ch, end - offset2)) {
                break;
            }
        }
        for (i = offset2; i >= 1; i--) {
            ch = str.substring(i - 1, i);
            if (!checkWordChar(ch, offset2 - i)) {
                break;
            }

        }
        // wordKind comes from the last check, which is the backward loop's when offset2 >= 1. If
        // that character was Chinese, the range collapses to [offset2, offset1], the empty range
        // selectWordAt treats as a single character.
        if (wordKind == 2) {
            offsets[0] = offset2;
            offsets[1] = offset1;
        } else {
            offsets[0] = i;
            offsets[1] = end;
        }

        return offsets;
    }

    /**
     * 获取行顶部坐标
     * 
     * @param view
     *            控件
     * @param y
     *            鼠标位置
     * @return 行顶部y坐标
     */
    public int lineTopAt(TextView view, float y) {
        int top = 0;
        try {
            int line = lineAtVertical(view, y);
            top = view.getLayout().getLineTop(line);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return top;
    }

    /**
     * 设置popup位置
     */
    public void positionPopup() {
        try {
            if (popupView != null) {
                // Measures the popup with unspecified size so its natural height is known before
                // it is shown.
                popupView.measure(0, 0);
                int height = getMeasuredHeight() + popupView.getMeasuredHeight();
                int pwidth = popupView.getMeasuredHeight() + 20;
                int offsetX = Float.valueOf((touchX)).intValue();
                int offsetY = Float.valueOf((touchY)).intValue();
                // Touch height on screen, less a fixed 130 px margin, decides whether there is
                // room to show the popup above the line.
                int screenY = Float.valueOf((rawY)).intValue() - 130;
                int[] location = new int[2];
                // 取得该控件的屏幕坐标
                getLocationOnScreen(location);
                int yPos = (int) (AppUtils.getScreenHeight(getContext()) * 0.95f);
                // Too close to the top, so the popup goes below the touched line: showAsDropDown
                // anchors at the view's bottom, and shifting up by (view height minus line bottom)
                // puts it at the line's bottom.
                if (screenY < pwidth) {
                    int y = lineBottomAt(this, offsetY);
                    y = getHeight() - y;
                    popup.showAsDropDown(this, offsetX, -y);
                } else {
                    // Otherwise it goes above the line. With a 400 px view, 200 px popup and line
                    // top 100, y = 500, so the popup spans from 100 above the view top to line top
                    // 100.
                    int y = height - lineTopAt(this, offsetY);
                    popup.showAsDropDown(this, offsetX, -y);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showNotInstalledDialog(Context context, int type) {
        try {
            if (type == 1) {
                wordDialog = new TextDialog(context, ResourceUtil.getString(R.string.not_installed),
                        ResourceUtil.getString(R.string.mutil_lang_app), ResourceUtil.getString(R.string.action_ok), ResourceUtil.getString(R.string.ch_eng_dict));
            } else if (type == 2) {
                wordDialog = new TextDialog(context, ResourceUtil.getString(R.string.not_installed),
                        ResourceUtil.getString(R.string.mutil_lang_app), ResourceUtil.getString(R.string.action_ok), ResourceUtil.getString(R.string.en_chn_dict));
            }
            // A BadTokenException from showing on a window that is gone is caught and ignored.
            wordDialog.show();
            wordDialog.setCanceledOnTouchOutside(true);
            wordDialog.getSecondaryButton().setOnClickListener(new CancelPopupListener(this));
            wordDialog.getPrimaryButton().setOnClickListener(new OpenDictListener(this, type, context));
        } catch (WindowManager.BadTokenException bed) {
        } catch (Exception ex) {

        }
    }

    public void release() {
        try {
            if (dictionaryLoader != null) {
                dictionaryLoader.release();
                dictionaryLoader = null;
            }
            // Drops pending handler messages so none reach this view after teardown.
            handler.removeMessages(110);
            handler.removeMessages(112);
            handler.removeMessages(113);
            if (popup != null) {
                popup.dismiss();
                popup = null;
            }
            this.clearFocus();
            labelView = null;
            translateButton = null;
            dictButton = null;
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void getNetExplain() {
        Thread task = new Thread(new LookupTask(this));
        task.start();
    }

    /**
     * Handler bound to this view; release removes its pending messages.
     */
    Handler handler = new SmartTextHandler(this);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A release counts as a selection only if the press lasted at least
                // longPressDelay; shorter taps report false to the callback.
                if (touching && upTime - downTime >= longPressDelay) {
                    selectWordAt(event);
                } else {
                    if (eventSend != null) {
                        eventSend.onResult(false);
                    }
                }
                break;
        }
        // Calls super in every case so normal click handling still runs.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window triggers full cleanup of speech, popup and messages.
        release();
    }

    public void setEventSend(ResultCallback eventSend) {
        this.eventSend = eventSend;
    }

    @Override
    public boolean onLongClick(View pView) {
        return false;
    }
}
