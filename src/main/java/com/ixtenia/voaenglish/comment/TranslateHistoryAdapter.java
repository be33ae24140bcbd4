/*
 * Renders the translate fragment's transBeans list, which alternates source rows and result rows.
 * A row with statePlace 1 shows its time and the first entry's source text. Any other row shows
 * the joined translations, or a loading bar with a placeholder while its list is still empty.
 * After the built-in binding, each row is passed to fragment.bindItem for further setup, and any
 * exception in binding is swallowed.
 */
package com.ixtenia.voaenglish.comment;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.CardColors;

import java.util.List;

/**
 * 翻译结果适配器
 */
class TranslateHistoryAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    final TranslateFragment fragment;

    public TranslateHistoryAdapter(TranslateFragment t) {
        super();
        this.fragment = t;
        // The inflater is taken from the fragment's activity once, so the adapter must be built
        // while the fragment is attached.
        inflater = LayoutInflater.from(t.getActivity());
    }

    @Override
    public int getCount() {
        // A null transBeans list yields zero rows.
        return fragment.transBeans != null ? fragment.transBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean; data is read from transBeans by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        TranslateHistoryHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.listview_translate_item, arg2, false);
            holder = new TranslateHistoryHolder(this);
            holder.sourceIcon = (ImageView) convertView.findViewById(R.id.source_icon);
            holder.targetIcon = (ImageView) convertView.findViewById(R.id.target_icon);
            holder.timeText = (TextView) convertView.findViewById(R.id.source_time);
            holder.sourceText = (TextView) convertView.findViewById(R.id.source_text);
            holder.sourceSpeaker = (ImageView) convertView.findViewById(R.id.speaker_source);
            holder.retryText = (TextView) convertView.findViewById(R.id.retry_translate);
            holder.targetSpeaker = (ImageView) convertView.findViewById(R.id.target_speaker);
            holder.resultText = (TextView) convertView.findViewById(R.id.txt_result);
            holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.layout_result);
            holder.sourceLayout = (RelativeLayout) convertView.findViewById(R.id.source_head);
            holder.loadingBar = (ProgressBar) convertView.findViewById(R.id.loading_bar);

            // These settings are the same for every row, so they are applied once when a view is
            // inflated, not on every bind.
            holder.resultText.setClickable(true);
            holder.retryText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            CardColors.setThemeBackground(holder.sourceSpeaker);
            CardColors.setThemeBackground(holder.targetSpeaker);

            convertView.setTag(holder);
        } else {
            holder = (TranslateHistoryHolder) convertView.getTag();
        }
        try {
            // Each branch sets the visibility of the time, both layouts and the result text
            // explicitly, because a recycled view may still hold the other kind of row's state.
            if (fragment.transBeans.get(position).getStatePlace() == 1) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(fragment.transBeans.get(position).getCreateTime());
                holder.resultLayout.setVisibility(View.GONE);
                holder.sourceLayout.setVisibility(View.VISIBLE);
                // A source row with a null or empty list shows blank text instead of failing on
                // get(0).
                if (fragment.transBeans.get(position).getMList() != null
                        && fragment.transBeans.get(position).getMList().size() >= 1) {
                    holder.sourceText
                            .setText(fragment.transBeans.get(position).getMList()
                                    .get(0).getSrc());
                } else {
                    holder.sourceText.setText("");
                }
                holder.resultText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.GONE);
                holder.resultLayout.setVisibility(View.VISIBLE);
                holder.sourceLayout.setVisibility(View.GONE);

                List<TranslateBean> mList = fragment.transBeans.get(position)
                        .getMList();
                // An empty list marks a result still pending, such as the empty row
                // TranslateSendListener adds before the reply arrives.
                if (mList != null && mList.size() >= 1) {
                    holder.loadingBar.setVisibility(View.GONE);
                    StringBuffer sb = new StringBuffer();
                    // Entries are joined one per line with no trailing newline. With showZh and
                    // entries (hi, 你好) and (bye, 再见), the text is "hi#你好#" then "bye#再见#" on the
                    // next line; without it, only 你好 and 再见.
                    for (int i = 0; i < mList.size(); i++) {
                        if (fragment.transBeans.get(position).isShowZh()) {
                            sb.append(mList.get(i).getSrc());
                            sb.append("#" + mList.get(i).getDesc() + "#");
                            if (i < mList.size() - 1)
                                sb.append("\n");
                        } else {
                            sb.append(mList.get(i).getDesc());
                            if (i < mList.size() - 1)
                                sb.append("\n");
                        }
                    }
                    holder.resultText.setVisibility(View.VISIBLE);
                    holder.resultText.setText(sb.toString());
                } else {
                    holder.loadingBar.setVisibility(View.VISIBLE);
                    holder.resultText.setVisibility(View.VISIBLE);
                    holder.resultText.setText("正在翻译中...");
                }
            }
            // Runs after the adapter's own binding, so the fragment can adjust anything set above;
            // it is skipped if an earlier step threw.
            fragment.bindItem(holder, position, convertView);
        } catch (Exception e) {

        }
        return convertView;
    }


}
