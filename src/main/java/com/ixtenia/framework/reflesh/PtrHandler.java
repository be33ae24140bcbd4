package com.ixtenia.framework.reflesh;

import android.view.View;

/**
 * Decides whether a pull may start and runs the refresh of a {@link PtrFrame}.
 */
public interface PtrHandler {
    /**
     * Starts the refresh; the handler calls frame.refreshComplete() when it is done.
     */
    public void onRefresh(PtrFrame frame);

    /**
     * Whether a downward pull on content may start a refresh, usually when content is at its top.
     */
    public boolean canRefresh(PtrFrame frame, View content, View header);
}
