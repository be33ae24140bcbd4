/*
 * Runs an image through two processing steps from net.robinx.lib.blur on a worker thread and shows
 * the result in RadioOnline's background image view. doInBackground hands the bitmaps to blur, and
 * the returned bitmap reaches showBitmap through onPostExecute on the UI thread, so the view is
 * only set there.
 */
package com.ixtenia.voaenglish;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * AsyncTask for applying blur effect to images
 */
class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
    final RadioOnline online;

    BlurTask(RadioOnline radioOnline) {
        this.online = radioOnline;
    }

    /**
     * Apply blur effect using the selected method
     */
    protected Bitmap blur(Bitmap... images) {
        Bitmap processedImage;
        try {
            // Only the first bitmap is used. Any exception in either step yields null, which
            // showBitmap treats as nothing to show, leaving the current image in place.
            processedImage = net.robinx.lib.blur.a_2.a(images[0], 20);
            switch (1) {
                case 0:
                    return net.robinx.lib.blur.b_2.a(processedImage, 8, false);
                case 1:
                    return net.robinx.lib.blur.b_2.b(processedImage, 8, false);
                case 2:
                    return net.robinx.lib.blur.b_2.a(online, processedImage, 8, false);
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Display the blurred bitmap
     */
    protected void showBitmap(Bitmap bitmap) {
        if (online.backgroundImage == null) {
            return;
        }

        if (bitmap != null) {
            online.backgroundImage.setImageBitmap(bitmap);
        } else {
            return;
        }
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        return blur(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
}
