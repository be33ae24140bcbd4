/*
 * Turns text into spannables in which bracketed labels such as [开心] are drawn as images. The
 * static block pairs emojiLabels with emojiCodes by index, filling faceTexts in order and emojiMap
 * for lookup. Both span methods find candidates with emojiPattern and look each one up in
 * emojiMap. For each hit they load the drawable named by the code and lay an ImageSpan over the
 * label; toScaledFaceSpannable also resizes each image to a square of the given size.
 */
package com.ixtenia.voaenglish.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.ixtenia.voaenglish.entity.FaceText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Matches a bracketed run of ASCII letters, digits or CJK ideographs from U+4E00 to U+9FA5.
     * Case is ignored only in matching, and the map lookup is exact, so [BYE] matches but finds no
     * image, unlike [bye].
     */
    public static String emojiPattern = "\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]";

    /**
     * One entry per label in array order, including both [del] entries.
     */
    public static List<FaceText> faceTexts = new ArrayList<FaceText>();

    /**
     * Label to drawable name; both [del] labels map to emo_del, so the map holds 63 keys for 64
     * labels.
     */
    public static Map<String, String> emojiMap = new HashMap<String, String>(64);

    /**
     * Drawable names resolved by name at run time, so each must exist as a drawable in the app
     * package; index i pairs with emojiLabels[i].
     */
    public static String[] emojiCodes = {"ee_1", "ee_2", "ee_3", "ee_4", "ee_5", "ee_6", "ee_7",
            "ee_8", "ee_9", "ee_10",
            "ee_11", "ee_12", "ee_13", "ee_14", "ee_15", "ee_16", "ee_17", "ee_18", "ee_19",
            "ee_20", "ee_21", "ee_22", "ee_23", "ee_24", "ee_25", "ee_26", "ee_27", "ee_28",
            "ee_29", "ee_30", "ee_31", "emo_del", "ee_32", "ee_33", "ee_34", "ee_35", "ee_36",
            "ee_37", "ee_38", "ee_39", "ee_40", "ee_41", "ee_42", "ee_43", "ee_44", "ee_45",
            "ee_46", "ee_47", "ee_48", "ee_49", "ee_50", "ee_51", "ee_52", "ee_53", "ee_54",
            "ee_55", "ee_56", "ee_57", "ee_58", "ee_59", "ee_60", "ee_61", "ee_62", "emo_del"};

    private static String[] emojiLabels = {"[开心]", "[愉快]", "[嘟嘴]", "[威武]", "[害羞]", "[惶恐]",
            "[吐舌]", "[怕怕]", "[嘘]", "[酷]", "[bye]", "[sleep]", "[鄙视]", "[伤心]", "[大哭]", "[鸡贼]",
            "[闭嘴]", "[示爱]", "[吱呀]", "[why]", "[奋斗]", "[微笑]", "[生病]", "[哦]", "[足球]",
            "[满分]", "[书堆]", "[书]", "[看书]", "[鼓掌]", "[加油]", "[del]", "[击掌]", "[厉害]", "[雄起]",
            "[保佑]", "[蛋糕]", "[打你]", "[骨头]", "[西瓜]", "[种植]", "[美食]", "[果汁]", "[棒棒糖]",
            "[药品]", "[礼物]", "[心]", "[亲亲]", "[玫瑰花]", "[囧]", "[愤怒]", "[抱抱]", "[睡觉]",
            "[绘图]", "[刀]", "[shit]", "[帅]", "[炸弹]", "[啤酒]", "[哈哈]", "[猪头]", "[咖啡]",
            "[希望]", "[del]"};

    private static String[] extraEmojiLabels = {"[ok]", "[爱人]", "[傲慢]", "[吃惊]", "[呲牙]", "[打游戏]",
            "[大哭]", "[大笑]", "[蛋糕]", "[耳机]", "[愤怒]", "[钢琴]", "[鼓掌]", "[哈哈]", "[呵呵]",
            "[喝彩]", "[绘画]", "[火]", "[加油]", "[惊愕]", "[纠结]", "[开心]", "[瞌睡]", "[苦闷]",
            "[礼物]", "[流汗]", "[麦克风]", "[么么嗒]", "[玫瑰花]", "[迷茫]", "[冥想]", "[魔鬼]",
            "[南瓜]", "[徘徊]", "[撇嘴]", "[平静]", "[亲亲]", "[生病]", "[生气]", "[示爱]", "[水滴]",
            "[睡觉]", "[四叶草]", "[太阳]", "[天使]", "[跳舞]", "[痛]", "[涂指甲]", "[微笑]", "[乌云]",
            "[无奈]", "[无言以对]", "[仙人掌]", "[向左看]", "[鲜花]", "[小黄花]", "[心]", "[眩晕]",
            "[幽灵]", "[雨伞]", "[郁闷]", "[月亮]", "[眨眼]", "[嘴唇]"};

    static {

        // Loops over the label count but also indexes emojiCodes with i, so a shorter code array
        // would throw while the class loads.
        for (int i = 0; i < emojiLabels.length; i++) {
            faceTexts.add(new FaceText(emojiLabels[i], emojiCodes[i]));
            emojiMap.put(emojiLabels[i], emojiCodes[i]);
        }

    }

    /**
     * Scales x and y separately to the target size without keeping the aspect ratio; 60x40 to
     * 30x30 uses factors 0.5 and 0.75. The source bitmap is left as is.
     */
    public static Bitmap scaleBitmap(Bitmap bm, double newWidth, double newHeight) {
        int w = bm.getWidth();
        int h = bm.getHeight();

        float scaleWidth = ((float) newWidth / w);
        float scaleHeight = ((float) newHeight / h);

        Matrix mx = new Matrix();
        mx.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bm, 0, 0, w, h, mx, true);
    }

    /**
     * Null or empty text gives an empty spannable. Otherwise the first [草稿] is colored, and each
     * known label becomes an ImageSpan at the drawable's decoded size. Labels missing from
     * emojiMap stay as plain text.
     */
    public static SpannableString toFaceSpannable(Context context, String message) {
        SpannableString emojiText;
        Matcher matcher;
        if (!TextUtils.isEmpty(message)) {
            emojiText = new SpannableString(message);
            {
                // highlight the draft marker
                int start = message.indexOf("[草稿]");
                if (start != -1) {
                    // 4 is the marker's length with its brackets, and since indexOf runs once,
                    // only the first occurrence is colored.
                    emojiText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5232")), start,
                            start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            matcher = Pattern.compile(emojiPattern, Pattern.CASE_INSENSITIVE).matcher(message);

            BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
            int outHeight = 30;
            bfoOptions.outHeight = outHeight;
            bfoOptions.outWidth = outHeight;

            int cacheStart = 0;

            while (matcher.find()) {
                String label = matcher.group();
                String emojiKey = emojiMap.get(label);
                if (AppUtils.isNotBlank(emojiKey)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            context.getResources().getIdentifier(emojiKey, "drawable",
                                    context.getPackageName()), bfoOptions);
                    ImageSpan span = new ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_BASELINE);

                    // Searching from cacheStart finds the occurrence the matcher just found: for
                    // [酷][酷] the first span is 0 to 3, cacheStart becomes 2, and the second search
                    // returns 3.
                    int start = message.indexOf(label, cacheStart);
                    int end = start + label.length();
                    if (start >= 0) {
                        emojiText.setSpan(span, start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Starting the next search at end - 1 still skips the label just spanned,
                    // because that position holds its closing bracket and no label starts with
                    // one.
                    cacheStart = end - 1;

                }
            }

        } else {
            emojiText = new SpannableString("");
        }

        return emojiText;

    }

    /**
     * Uses the same matching as toFaceSpannable but without the draft color, scaling each image to
     * size by size pixels. Spans here are INCLUSIVE_EXCLUSIVE, so text inserted right at a span's
     * start falls inside it.
     */
    public static SpannableString toScaledFaceSpannable(Context context, String message, int size) {
        SpannableString emojiText;
        Matcher matcher;
        if (!TextUtils.isEmpty(message)) {
            emojiText = new SpannableString(message);


            matcher = Pattern.compile(emojiPattern, Pattern.CASE_INSENSITIVE).matcher(message);

            int cacheStart = 0;

            while (matcher.find()) {
                String label = matcher.group();
                String emojiKey = emojiMap.get(label);
                if (AppUtils.isNotBlank(emojiKey)) {
                    BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                            context.getResources().getIdentifier(emojiKey, "drawable",
                                    context.getPackageName()), bfoOptions);
                    // The scaled copy replaces the decoded bitmap, and the decoded one is not
                    // recycled.
                    bitmap = scaleBitmap(bitmap, size, size);
                    ImageSpan span = new ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_BASELINE);


                    int start = message.indexOf(label, cacheStart);
                    int end = start + label.length();
                    if (start >= 0) {
                        emojiText.setSpan(span, start, end,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    cacheStart = end - 1;

                }
            }

        } else {
            emojiText = new SpannableString("");
        }

        return emojiText;

    }
}
