// Stands in for the blur library's bitmap helper (obfuscated net.robinx.lib.blur.a_2; not
// served): shrinks a bitmap before blurring.
package net.robinx.lib.blur;

import android.graphics.Bitmap;

public class a_2 {

    /** A copy of the bitmap with each side divided by factor (at least 1 pixel). */
    public static Bitmap a(Bitmap bitmap, int factor) {
        int width = Math.max(1, bitmap.getWidth() / Math.max(1, factor));
        int height = Math.max(1, bitmap.getHeight() / Math.max(1, factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
