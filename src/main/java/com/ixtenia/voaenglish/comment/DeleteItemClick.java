/*
 * Delete action of the row popup: removes the entry chosen by the last showPopupMenu call
 * (selectedPosition) from the database and from transBeans, then sends message 18 so the handler
 * refreshes the list.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

class DeleteItemClick implements View.OnClickListener {
    DeleteItemClick(TranslateFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        try {
            // The database delete runs first, so if it throws the catch skips both the list
            // removal and the refresh.
            fragment.dbOperate.deleteTranBook(fragment.transBeans.get(
                    fragment.selectedPosition).getId());
            fragment.transBeans.remove(fragment.selectedPosition);
            fragment.handler.sendEmptyMessage(18);
        } catch (Exception e) {

        }

    }
    final TranslateFragment fragment;
}
