/*
 * Builds GradientDrawable shapes in code: filled ovals and rectangles, outlined rings, and rounded
 * rectangles that are either filled or only outlined. Every method creates and returns a new
 * drawable, so calls share no state and a caller may change its result freely. The rounded
 * variants turn dp values into pixels with CommonUtils.dip2px, using the context from
 * BaseApplication.getContext().
 */
package com.ixtenia.framework;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawable工具类
 */
public class DrawableUtils {

    public static Drawable createOvalDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);// 内容区颜色
        shape.setShape(GradientDrawable.OVAL);
        return shape;
    }

    /**
     * Radius r and the fixed 60 by 30 size are in dp and get converted, but the border width 1 is
     * passed as raw pixels.
     */
    public static Drawable createRoundedButtonDrawable(int color, int r, int strokeColor) {
        int radius = CommonUtils.dip2px(BaseApplication.getContext(), r);
        int width = CommonUtils.dip2px(BaseApplication.getContext(), 60f);
        int height = CommonUtils.dip2px(BaseApplication.getContext(), 30f);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);// 内容区颜色
        // a stroke color of 18 means no border
        if (strokeColor != 18) {
            shape.setStroke(1, strokeColor);
        }
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(radius); // 圆角半径
        shape.setSize(width, height);// 大小
        return shape;
    }

    /**
     * The fill is transparent, so only the outline shows. isStroke true gives a border one dp wide
     * after conversion, and false gives a border of one raw pixel.
     */
    public static Drawable createStrokeRoundDrawable(int color, int r, boolean isStroke) {
        int radius = CommonUtils.dip2px(BaseApplication.getContext(), r);
        int gap = CommonUtils.dip2px(BaseApplication.getContext(), 1f);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);// 内容区颜色
        if (isStroke) {
            shape.setStroke(gap, color);
        } else {
            shape.setStroke(1, color);
        }
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(radius); // 圆角半径
        return shape;
    }

    /**
     * The ring is 3 raw pixels wide and is not scaled by density.
     */
    public static Drawable createRingDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);// 内容区颜色
        shape.setShape(GradientDrawable.OVAL);// 椭圆
        shape.setStroke(3, color);// 圆环
        return shape;
    }

    public static Drawable createRectDrawable(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);// 内容区颜色
        shape.setShape(GradientDrawable.RECTANGLE);// 矩形
        return shape;
    }
}
