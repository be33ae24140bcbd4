// Stands in for the obfuscated name of Universal Image Loader's ImageLoaderConfiguration.Builder.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h_2 extends ImageLoaderConfiguration.Builder {

    public h_2(Context context) {
        super(context);
    }

    /** threadPoolSize */
    public h_2 a(int size) {
        threadPoolSize(size);
        return this;
    }

    /** denyCacheImageMultipleSizesInMemory */
    public h_2 a() {
        denyCacheImageMultipleSizesInMemory();
        return this;
    }

    /** memoryCacheExtraOptions */
    public h_2 a(int maxWidth, int maxHeight) {
        memoryCacheExtraOptions(maxWidth, maxHeight);
        return this;
    }

    /** diskCacheFileNameGenerator */
    public h_2 a(FileNameGenerator generator) {
        diskCacheFileNameGenerator(generator);
        return this;
    }

    /** diskCacheSize */
    public h_2 b(int maxSize) {
        diskCacheSize(maxSize);
        return this;
    }

    /** tasksProcessingOrder */
    public h_2 a(QueueProcessingType type) {
        tasksProcessingOrder(type);
        return this;
    }

    /** build */
    public ImageLoaderConfiguration b() {
        return build();
    }
}
