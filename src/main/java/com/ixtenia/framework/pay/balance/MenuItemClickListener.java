/*
 * Click handler that toggles a list between shown and gone. It swaps the toggle label between two
 * string resources and shows an optional hint view only while the list is collapsed.
 */
package com.ixtenia.framework.pay.balance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

class MenuItemClickListener implements View.OnClickListener {
    final DefaultPayListenerProvider provider;
    final ListView listView;
    final TextView hintView;
    final TextView toggleLabel;
    final int collapsedTextId;
    final int expandedTextId;

    MenuItemClickListener(DefaultPayListenerProvider provider, ListView listView, TextView hintView, TextView toggleLabel, int collapsedTextId, int expandedTextId) {
        this.provider = provider;
        this.listView = listView;
        this.hintView = hintView;
        this.toggleLabel = toggleLabel;
        this.collapsedTextId = collapsedTextId;
        this.expandedTextId = expandedTextId;
    }

    public void onClick(View v) {
        // isShown is also false when any ancestor is hidden. A list inside a hidden parent is
        // therefore treated as collapsed, and the click expands it.
        if (listView.isShown()) {
            // hintView may be null. In that case the click only changes the list and the label.
            if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
            }
            // collapsedTextId is the label shown once the list is hidden, and expandedTextId the
            // label shown once it is visible.
            String text = provider.getResources().getString(collapsedTextId);
            toggleLabel.setText(text);
            listView.setVisibility(View.GONE);
        } else {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
            String text = provider.getResources().getString(expandedTextId);
            toggleLabel.setText(text);
            listView.setVisibility(View.VISIBLE);
        }
    }
}
