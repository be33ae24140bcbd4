// Stands in for the obfuscated name of Universal Image Loader's ImageLoader (served jar
// com.nostra13.universalimageloader 1.9.5): the app's short names hand on to the real loader.
package com.d.a.b;

import android.widget.ImageView;

import com.d.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

public class f_2 extends ImageLoader {

    private static volatile f_2 instance;

    /** getInstance */
    public static f_2 a() {
        if (instance == null) {
            synchronized (f_2.class) {
                if (instance == null) {
                    instance = new f_2();
                }
            }
        }
        return instance;
    }

    /** init */
    public void a(ImageLoaderConfiguration configuration) {
        init(configuration);
    }

    /** displayImage */
    public void a(String uri, ImageView imageView, d_2 options) {
        displayImage(uri, imageView, d_2.real(options));
    }

    /** displayImage with a listener */
    public void a(String uri, ImageView imageView, d_2 options, a_2 listener) {
        displayImage(uri, imageView, d_2.real(options), listener);
    }

    /** loadImage */
    public void a(String uri, d_2 options, a_2 listener) {
        loadImage(uri, d_2.real(options), listener);
    }

    /** Path of the image in the disk cache, or null when it is not cached. */
    public String a(String uri) {
        File file = DiskCacheUtils.findInCache(uri, getDiskCache());
        return file == null ? null : file.getAbsolutePath();
    }
}
