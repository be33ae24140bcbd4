/*
 * No-argument callback that PreparedListener and DelegatingReadyCallback invoke when forwarding
 * events.
 */
package com.simple.widget.media;

/**
 * 准备Action类 
 *
 */
public interface ReadyCallback {

    public void execute();
}
