/*
 * Simulates a tap on a row's play circle, so posting this runs that circle's click handling later.
 */
package com.ixtenia.voaenglish.listen;

class RecordButtonClickTask implements Runnable {
    final ModelFollowRead model;
    private final LrcViewHolder holder;

	RecordButtonClickTask(ModelFollowRead model, LrcViewHolder lrcViewHolder) {
		this.model = model;
		this.holder = lrcViewHolder;
	}

	@Override
	public void run() {
		holder.playProgress.performClick();
	}

}
