/*
 * Handles both buttons of an empty-state view the same way: each one asks ActivityGroup to request
 * its groups again with the arguments false and 2.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.widget.EmptyStateListener;

class DialogCallbackListener implements EmptyStateListener {
	final ActivityGroup group;

	DialogCallbackListener(ActivityGroup activityGroup) {
		this.group = activityGroup;
	}

	@Override
	public void onPrimaryAction() {
		group.requestGroups(false, 2);
	}

	@Override
	public void onSecondaryAction() {
		group.requestGroups(false, 2);
	}
}
