/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat in the default locale, since one instance
 * keeps mutable state and must not be shared by concurrent threads.
 */
package com.ixtenia.voaenglish.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {


    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected SimpleDateFormat initialValue() {
        return createDateFormat();
    }

}
