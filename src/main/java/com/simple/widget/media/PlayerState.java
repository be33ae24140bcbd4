/*
 * Playback states; DecodeRunnable waits while PAUSED and sets PLAYBACK_COMPLETED at stream end.
 */
package com.simple.widget.media;

enum PlayerState {
    IDLE,
    ERROR,
    INITIALIZED,
    STARTED,
    PAUSED,
    PREPARED,
    STOPPED,
    PLAYBACK_COMPLETED,
    END
}
