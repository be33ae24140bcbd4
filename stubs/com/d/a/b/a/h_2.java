// Stands in for the obfuscated name of Universal Image Loader's QueueProcessingType.
package com.d.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h_2 {

    public static final QueueProcessingType LIFO = QueueProcessingType.LIFO;
}
