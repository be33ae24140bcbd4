// Stands in for the obfuscated name of Universal Image Loader's SimpleImageLoadingListener.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;

public class c_2 implements a_2 {

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void b(String imageUri, View view) {
    }
}
