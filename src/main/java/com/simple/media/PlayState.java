/*
 * Three playback states.
 */
package com.simple.media;

public enum PlayState {
    PLAYING,
    PAUSED,
    STOPPED
}
