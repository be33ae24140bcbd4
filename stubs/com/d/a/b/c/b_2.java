// Stands in for the obfuscated name of Universal Image Loader's FadeInBitmapDisplayer.
package com.d.a.b.c;

import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class b_2 {

    /** FadeInBitmapDisplayer.animate */
    public static void a(View imageView, int durationMillis) {
        FadeInBitmapDisplayer.animate(imageView, durationMillis);
    }
}
