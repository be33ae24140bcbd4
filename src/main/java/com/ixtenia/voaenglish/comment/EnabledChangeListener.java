/*
 * Enables or disables the discover fragment's refresh layout to match each toggle state it is
 * given.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.widget.ToggleListener;

/**
 * 状态改变
 */
class EnabledChangeListener implements ToggleListener {
    final DiscoverFragment fragment;

    EnabledChangeListener(DiscoverFragment d) {
        this.fragment = d;
    }

    @Override
    public void onToggle(boolean b) {
        fragment.refreshLayout.setEnabled(b);
    }
}
