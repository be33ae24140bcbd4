package com.ixtenia.widget;

/**
 * Formats hints for a {@link HintSeekBar}.
 */
public interface HintFormatter {
    /**
     * Format a numeric value into a hint.
     *
     * @param value Value to format.
     * @return      hint to be shown.
     */
    String formatHint(HintSeekBar hintSeekBar, int value);
}
