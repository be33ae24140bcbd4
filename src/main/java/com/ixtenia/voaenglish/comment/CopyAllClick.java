/*
 * Click handler for a whole history row that gathers the text of one TransBean and opens the
 * fragment's copy, delete and share popup with it. TranslateFragment.bindItem creates it with the
 * row index and holder. onClick looks that index up in fragment.transBeans at click time, so it
 * finds whatever entry sits there then.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;

import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

class CopyAllClick implements View.OnClickListener {
    CopyAllClick(TranslateFragment fragment1, int i, TranslateHistoryHolder holderNew) {
        super();
        fragment = fragment1;
        position = i;
        holder = holderNew;
    }

    public void onClick(View view) {
        try {
            StringBuffer sb = new StringBuffer();
            // Any exception, such as an index no longer inside transBeans after a delete, is
            // caught and no popup opens.
            List mList = fragment.transBeans.get(position).getMList();
            for (int i = 0; i < mList.size(); i++) {
                String desc = ((TranslateBean) mList.get(i)).getDesc();
                // A non-blank desc adds desc, then src as well when isShowZh is set; a blank desc
                // adds only src. E.g. items (desc "a", src "x") and (desc "", src "y") with
                // isShowZh off give "a\ny\n".
                if (AppUtils.isNotBlank(desc)) {
                    sb.append(desc).append("\n");
                    if (fragment.transBeans.get(position).isShowZh()) {
                        sb.append(((TranslateBean) mList.get(i)).getSrc())
                                .append("\n");
                    }
                } else {
                    sb.append(((TranslateBean) mList.get(i)).getSrc()).append("\n");
                }
            }
            // Rows with statePlace 1 anchor the popup under sourceIcon; every other value anchors
            // it under targetIcon.
            if (fragment.transBeans.get(position).getStatePlace() == 1)
                fragment.showPopupMenu(holder.sourceIcon, sb.toString(), position);
            else
                fragment.showPopupMenu(holder.targetIcon, sb.toString(), position);
        } catch (Exception e) {
        }
    }

    final TranslateFragment fragment;
    private final int position;
    private final TranslateHistoryHolder holder;
}
