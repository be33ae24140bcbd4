/*
 * Builds objects through the com.d.a.b.e_2 call chain, passing RGB_565 and a drawable id.
 * getDefaultOptions builds once with R.drawable.load_image and keeps the result in a static field.
 * getOptions builds a new object on every call with the given id and one extra call in the chain.
 * getCachePath delegates the URI to f_2.
 */
package com.ixtenia.voaenglish.util;

import android.graphics.Bitmap;

import com.ixtenia.voaenglish.R;

public class ImageOptions {

    private static com.d.a.b.d_2 defaultOptions = null;

    private static com.d.a.b.d_2 fallbackOptions = null;

    /**
     * 生成default 配置器
     */
    public static com.d.a.b.d_2 getDefaultOptions() {
        // Built once and then reused, so every caller shares the same object.
        if (defaultOptions != null) {
            return defaultOptions;
        }
        com.d.a.b.d_2 options = new com.d.a.b.e_2().a(Bitmap.Config.RGB_565)
                .b(R.drawable.load_image).c(R.drawable.load_image).a(true).b(true).b();
        defaultOptions = options;
        return options;
    }

    public static com.d.a.b.d_2 getOptions(int defaultResId) {

        com.d.a.b.d_2 options = new com.d.a.b.e_2().a(Bitmap.Config.RGB_565)
                .b(defaultResId).c(defaultResId).a(true).b(true).a()
                .b();
        return options;
    }

    public static String getCachePath(String imageUri) {
        return com.d.a.b.f_2.a().a(imageUri);
    }
}
