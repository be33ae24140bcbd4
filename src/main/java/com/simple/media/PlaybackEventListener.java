/*
 * Translates player update codes 0–6 into handler messages on the lock screen, so the player
 * notification is turned into a queued handler message rather than updating views from the
 * callback itself.
 */
package com.simple.media;

// Forwards player notifications to the lock screen handler
class PlaybackEventListener extends NotifyCallBackStub {
    final PlayLockScreen screen;

    PlaybackEventListener(PlayLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUpdate(int what, int args) {
        switch (what) {
            case 0:
                screen.handler.sendEmptyMessage(98);
                break;

            case 1:
                screen.handler.sendEmptyMessage(1);
                break;

            case 2:
                screen.handler.sendEmptyMessage(2);
                break;

            case 3:
                screen.handler.sendEmptyMessage(53);
                break;

            case 4:
                screen.handler.sendEmptyMessage(61);
                break;

            case 5:
                screen.handler.sendEmptyMessage(52);
                break;

            case 6:
                screen.handler.sendEmptyMessage(861);
                break;

            default:
                break;
        }
    }
}
