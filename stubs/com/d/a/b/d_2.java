// Stands in for the obfuscated name of Universal Image Loader's DisplayImageOptions (a final class
// in the served jar, so this holds the real options).
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    static DisplayImageOptions real(d_2 options) {
        return options == null ? null : options.options;
    }
}
