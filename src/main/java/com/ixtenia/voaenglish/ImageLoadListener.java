/*
 * Listens to image loading callbacks for RadioOnline. Of its four callbacks, only the one that
 * receives the loaded Bitmap acts, passing it to applyBlurredBackground; the others are left
 * empty.
 */
package com.ixtenia.voaenglish;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener implements com.d.a.b.f.a_2 {
    final RadioOnline online;

    ImageLoadListener(RadioOnline radioOnline) {
        this.online = radioOnline;
    }

    @Override
    public void a(String uri, View view) {
    }

    @Override
    public void a(String uri, View view, Bitmap loadedBitmap) {
        online.applyBlurredBackground(loadedBitmap);
    }

    @Override
    public void a(String uri, View view, com.d.a.b.a.b_2 failReason) {
    }

    @Override
    public void b(String uri, View view) {
    }
}
