// Stands in for the blur library's blur entry points (obfuscated net.robinx.lib.blur.b_2; not
// served; its native and RenderScript variants included): all run one own Java blur, three passes
// of a box blur across and down, which comes close to a Gaussian blur.
package net.robinx.lib.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class b_2 {

    /** Java blur */
    public static Bitmap a(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        return blur(bitmap, radius, canReuseInBitmap);
    }

    /** Native blur */
    public static Bitmap b(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        return blur(bitmap, radius, canReuseInBitmap);
    }

    /** RenderScript blur */
    public static Bitmap a(Context context, Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        return blur(bitmap, radius, canReuseInBitmap);
    }

    static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        Bitmap out = canReuseInBitmap && bitmap.isMutable() ? bitmap
                : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, 1, w);
            boxBlur(temp, pixels, h, w, radius, w, 1);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with radius neighbours on each side along one direction: lines of
     * length len, step apart inside a line and lineStep apart between lines; edges repeat.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step,
            int lineStep) {
        int size = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, len) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8)
                        | (b / size);
                int add = in[base + clamp(i + radius + 1, len) * step];
                int drop = in[base + clamp(i - radius, len) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
                b += (add & 0xff) - (drop & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : i >= len ? len - 1 : i;
    }
}
