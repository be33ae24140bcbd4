/*
 * Applies playlist dialog actions to the player. Action 1 plays the chosen position. Any other
 * action removes that position from both the cached recordList and the player queue. After a
 * removal, recordPosition still points at the playing item.
 */
package com.ixtenia.voaenglish.player;

import com.simple.media.PlayerActions;

class PlaylistItemListener implements ActionListener {
	final PlayerActionHandler listener;

	PlaylistItemListener(PlayerActionHandler listener) {
		this.listener = listener;
	}

	public void onAction(int action, int position) {
		try {
			if (action == 1) {
				listener.player.recordPosition = position;
				if (listener.player.musicPlayer != null) {
					listener.player.musicPlayer.playAt(listener.player.recordPosition, 0);
				}
			} else if (position == listener.player.recordPosition) {
				listener.player.recordList.remove(position);
				PlayerActions.removeItem(listener.player, position);
				listener.player.musicPlayer.playAt(listener.player.recordPosition, 0);
			} else {
				// Removing an earlier item shifts the playing one down: playing 4 and removing 1
				// leaves recordPosition at 3. Removing a later item needs no change.
				if (position < listener.player.recordPosition)
					listener.player.recordPosition--;
				listener.player.recordList.remove(position);
				PlayerActions.removeItem(listener.player, position);
			}
		} catch (Exception ignored) {
		}
	}
}
