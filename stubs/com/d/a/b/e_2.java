// Stands in for the obfuscated name of Universal Image Loader's DisplayImageOptions.Builder.
package com.d.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 extends DisplayImageOptions.Builder {

    /** showImageOnLoading */
    public e_2 a(int resId) {
        showImageOnLoading(resId);
        return this;
    }

    /** showImageForEmptyUri */
    public e_2 b(int resId) {
        showImageForEmptyUri(resId);
        return this;
    }

    /** showImageOnFail */
    public e_2 c(int resId) {
        showImageOnFail(resId);
        return this;
    }

    /** cacheInMemory */
    public e_2 a(boolean on) {
        cacheInMemory(on);
        return this;
    }

    /** cacheOnDisk */
    public e_2 b(boolean on) {
        cacheOnDisk(on);
        return this;
    }

    /** resetViewBeforeLoading */
    public e_2 c(boolean on) {
        resetViewBeforeLoading(on);
        return this;
    }

    /** considerExifParams */
    public e_2 d(boolean on) {
        considerExifParams(on);
        return this;
    }

    /** resetViewBeforeLoading() */
    public e_2 a() {
        resetViewBeforeLoading(true);
        return this;
    }

    /** imageScaleType */
    public e_2 a(ImageScaleType type) {
        imageScaleType(type);
        return this;
    }

    /** bitmapConfig */
    public e_2 a(Bitmap.Config config) {
        bitmapConfig(config);
        return this;
    }

    /** build */
    public d_2 b() {
        // Returns the options wrapped in d_2, where Universal Image Loader's builder returns the
        // DisplayImageOptions itself; f_2 unwraps the wrapper before each load.
        return new d_2(build());
    }
}
