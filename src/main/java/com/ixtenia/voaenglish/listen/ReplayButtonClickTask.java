/*
 * Simulates a tap on a row's replay circle, so posting this runs that circle's click handling
 * later.
 */
package com.ixtenia.voaenglish.listen;

class ReplayButtonClickTask implements Runnable {
    final ModelFollowRead model;
    private final LrcViewHolder holder;

	ReplayButtonClickTask(ModelFollowRead model, LrcViewHolder lrcViewHolder) {
		this.model = model;
		this.holder = lrcViewHolder;
	}

	@Override
	public void run() {
		holder.replayProgress.performClick();
	}

}
