/*
 * Callback through which LockControlView reports toolbar drags and close-button presses.
 */
package com.simple.media;

public interface DragListener {
    /**
     * x and y are the raw-pixel change since the previous move event, not since the finger went
     * down.
     */
    void onDrag(float x, float y);

    void onDismiss();
}
