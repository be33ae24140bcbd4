/*
 * Drawable that fills its bounds with a solid colour and draws a centred white prefix of its text.
 * The prefix length comes from markers found in the text or from the configured default, and the
 * text size is worked out from that length and the bounds width on every draw, so it scales with
 * the bounds.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.ixtenia.voaenglish.util.CardColors;

// A text drawable.

public class TextDrawable extends Drawable {

	/**
	 * Number of characters drawn when no marker in the text sets the length; 2 unless the
	 * four-argument constructor passes another value.
	 */
	private final int defaultLength;

	private final Paint paint;
	private final String text;
	private final int color;

	public TextDrawable(String text, Context mContext) {
		this.text = text.trim();
		this.defaultLength = 2;
		this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		this.color = Color.parseColor(CardColors.getColorHex());
	}

	public TextDrawable(String text, Context mContext, int colorId) {
		this.text = text.trim();
		this.defaultLength = 2;
		this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		this.color = colorId;
	}

	public TextDrawable(String text, Context mContext, int length,
			int colorId) {
		this.text = text.trim();
		this.defaultLength = length;
		this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		// A colorId of 1 selects a colour parsed from CardColors.getColorHex; any other value is
		// used as the ARGB colour itself.
		this.color = colorId == 1 ? Color.parseColor(CardColors.getColorHex())
				: colorId;
	}

	public void draw(Canvas canvas) {
		try {
			Rect r = getBounds();
			int height = r.height();
			int width = r.width();
			int length = defaultLength;
			// Text starting with 第 is cut just after the first of 期, 集, 课, 篇 or 讲 that is found,
			// tried in that order; e.g. in 第12期abc, 期 sits at index 3, so the length is 4.
			if (text.startsWith("第")) {
				int index = text.indexOf("期");
				if (index != -1) {
					length = index + 1;
				} else {
					index = text.indexOf("集");
					if (index != -1) {
						length = index + 1;
					} else {
						index = text.indexOf("课");
						if (index != -1) {
							length = index + 1;
						} else {
							index = text.indexOf("篇");
							if (index != -1) {
								length = index + 1;
							} else {
								index = text.indexOf("讲");
								if (index != -1) {
									length = index + 1;
								} else {
									length = defaultLength;
								}
							}
						}
					}
				}
			} else {
				// Otherwise, when 年 appears within the first seven characters, the prefix runs
				// through it: 年 at index 4 gives a length of 5.
				if (text.length() < 7
						|| text.substring(0, 7).indexOf("年") == -1) {
					length = defaultLength;
				} else {
					length = text.substring(0, 7).indexOf("年") + 1;
				}
			}
			// Clamped to the text length so that drawText never reads past the end of a short
			// text.
			length = text.length() > length ? length : text.length();
			float dynamicTextSize = 0;
			// With a width of 100: length 1 gives 200/5 = 40, length 2 gives 200/8 = 25, and
			// length 4 gives 200/8 = 25, which is width divided by length.
			if (length <= 1) {
				dynamicTextSize = (width * 2.f) / (length * 5.f);
			} else if (length <= 2) {
				dynamicTextSize = (width * 2.f) / (length * 4.f);
			} else {
				dynamicTextSize = (width * 2.f) / (length * 2.f);
			}
			paint.setTextSize(dynamicTextSize);
			canvas.drawColor(color);
			// ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
			// vertically on height / 2.
			float textY = height / 2.f
					- ((paint.descent() + paint.ascent()) / 2);
			// Because the paint is centre-aligned, x = width / 2 centres the prefix horizontally.
			canvas.drawText(text, 0, (length), width / 2.f, textY, paint);
		} catch (Exception e) {
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}
}
