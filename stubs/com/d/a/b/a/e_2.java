// Stands in for the obfuscated name of Universal Image Loader's ImageScaleType.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e_2 {

    public static final ImageScaleType EXACTLY = ImageScaleType.EXACTLY;
}
