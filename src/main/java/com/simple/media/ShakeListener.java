/*
 * Callback fired by ShakeDetector, once per start, when a shake is detected.
 */
package com.simple.media;

public interface ShakeListener {
    void onShake();
}
