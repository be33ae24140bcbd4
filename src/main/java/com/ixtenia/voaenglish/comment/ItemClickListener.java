/*
 * List item click handler that joins the src and desc of every TranslateBean in the clicked entry,
 * each on its own line, and opens the row popup under the clicked view.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.voaenglish.entity.TranslateBean;

import java.util.List;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    ItemClickListener(TranslateFragment fragment1) {
    super();
        fragment = fragment1;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        StringBuffer sb = new StringBuffer();
        List mList = fragment.transBeans.get(position).getMList();
        for (int i = 0; i < mList.size(); i++) {
            sb.append(((TranslateBean) mList.get(i)).getSrc()).append("\n");
            // desc is appended with no blank check, so a null desc adds the four characters null
            // and a newline.
            sb.append(((TranslateBean) mList.get(i)).getDesc()).append("\n");
        }

        fragment.showPopupMenu(view, sb.toString(), position);
    }

    final TranslateFragment fragment;
}
