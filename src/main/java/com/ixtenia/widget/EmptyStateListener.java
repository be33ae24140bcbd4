package com.ixtenia.widget;

/**
 * An interface to be notified of user interaction with various empty states.
 */
public interface EmptyStateListener {

    /**
     * Called when a user interaction is triggered on the primary action
     * clickable.
     */
    void onPrimaryAction();

    /**
     * Called when a user interaction is triggered on the secondary action
     * clickable.
     */
    void onSecondaryAction();
}
