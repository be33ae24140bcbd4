/*
 * Package-private helpers that call the View property setters directly. The NewApi lint check is
 * suppressed for the class, and no runtime version check guards these calls.
 */
package com.ixtenia.framework;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("NewApi")
final class ViewPropertyCompatImpl {

	static void setAlpha(View v, float alpha)
    {
        v.setAlpha(alpha);
    }

    static void setPivotX(View v, float x)
    {
        v.setPivotX(x);
    }

    static void setPivotY(View v, float y)
    {
        v.setPivotY(y);
    }

    static void setScaleX(View v, float sx)
    {
        v.setScaleX(sx);
    }

    static void setScaleY(View v, float sy)
    {
        v.setScaleY(sy);
    }

    static void setTranslationY(View v, float ty)
    {
        v.setTranslationY(ty);
    }

}
