/*
 * Gives each thread its own SimpleDateFormat, since one SimpleDateFormat instance keeps mutable
 * parse state between calls.
 */
package com.ixtenia.voaenglish.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread parser of server times such as "2015-06-01 08:30:00".
 */
class DateParseFormatFactory extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }
}
