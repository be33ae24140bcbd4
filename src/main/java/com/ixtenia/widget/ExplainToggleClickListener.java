/*
 * Click listener that toggles an ExplainGroup between expanded and collapsed, or, while
 * expandState is 1, only notifies the group's explainListener.
 */
package com.ixtenia.widget;

import android.view.View;

class ExplainToggleClickListener implements View.OnClickListener {

	final ExplainGroup group;

	ExplainToggleClickListener(final ExplainGroup group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		if (group.expandState == 1) {
			if (group.explainListener != null) {
				group.explainListener.onChanged();
			}
		} else {
			// The part checked is the list when showingList is set, otherwise the summary text;
			// anything not GONE, INVISIBLE included, counts as shown and is collapsed.
			if (group.showingList ? group.listView.getVisibility() != View.GONE
					: group.summaryText.getVisibility() != View.GONE) {
				group.collapse();
			} else {
				group.expand();
			}
		}
	}
}
