/*
 * Drives an alphabetised word list with pinned section headers. An AlphabetIndexer maps row
 * positions to sections, and getView shows an in-row header on the first row of each section. The
 * scroll callback asks a PinnedHeaderListView to refresh its floating header, whose text
 * layoutChild fills in. getItemOffset reports whether a position is the last row of its section.
 * sortType picks the sort key used as the header label, showMeaning toggles the Chinese meaning,
 * and updateSort changes both and rebinds.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.WordUserLearn;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.widget.AlphabetIndexer;
import com.ixtenia.widget.ArcMenuItemLayout;
import com.ixtenia.widget.PinnedHeaderListView;

import java.util.List;

public class WordListAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        ArcMenuItemLayout {

    /**
     * -1 means no pinned row. getItemOffset returns 0 while this equals the requested position and
     * resets it to -1 otherwise.
     */
    private int pinnedPosition = -1;

    private AlphabetIndexer sectionIndexer;
    /**
     * Package-private so that WordClickListener can read the context, the words and the player,
     * and can store a newly created player.
     */
    Context context;
    List<WordUserLearn> words;
    SpeechManager player;
    private LayoutInflater inflater;
    private int sortType = 0;

    private boolean showMeaning = true;
    private Typeface typeface;

    public WordListAdapter(List<WordUserLearn> words,
                           AlphabetIndexer sectionIndexer, Context context, int sortType,
                           boolean showMeaning, SpeechManager player, Typeface typeface) {
        this.context = context;
        this.words = words;
        this.sectionIndexer = sectionIndexer;
        this.sortType = sortType;
        this.showMeaning = showMeaning;
        this.player = player;
        this.typeface = typeface;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds visible rows, so their headers and meaning visibility follow
     * the new values.
     */
    public void updateSort(int type, boolean showMeaning) {
        this.sortType = type;
        this.showMeaning = showMeaning;
        notifyDataSetChanged();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only a PinnedHeaderListView has a floating header to update; other list types are
        // ignored, and failures are only logged.
        try {
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void layoutChild(View parent, int itemPosition, int alpha) {
        try {
            // Finds the row's section and writes that section's label into tv_header under parent;
            // any failure, such as an out-of-range section, is logged and leaves the header text
            // unchanged.
            int section = sectionIndexer.getSectionForPosition(itemPosition);
            String header = (String) sectionIndexer.getSections()[section];
            TextView textView = (TextView) parent.findViewById(R.id.tv_header);
            textView.setText(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回 0 表示不处理，2 表示当前位置是本分组的最后一项，其余为 1
     */
    @Override
    public int getItemOffset(int position) {
        int offset = 0;
        // An exception from the indexer leaves offset at 0, the "do nothing" value.
        try {
            if (position< 0 ||(pinnedPosition != -1 && pinnedPosition == position)) {
                return offset;
            } else {
                pinnedPosition = -1;
            }
            // For example, if section 0 covers positions 0 to 4 and section 1 starts at 5,
            // position 4 gives 2 and positions 0 to 3 give 1.
            int section = sectionIndexer.getSectionForPosition(position);

            int nextSectionPosition = sectionIndexer.getPositionForSection(section + 1);
            // When the indexer reports -1 for the following section, the row is treated as
            // mid-section.
            if(nextSectionPosition == -1){
            	return 1;
            }
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                offset = 2;
            } else {
                offset = 1;
            }
        } catch (Exception e) {}
        return offset;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0.
        return words == null ? Integer.valueOf(0) : words.size();
    }

    @Override
    public Object getItem(int itemId) {
        // Returns the WordUserLearn at that position; unlike getCount, this needs a non-null list.
        return words.get(itemId);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WordViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.word_list_item, parent, false);
            holder = new WordViewHolder(this);
            holder.sectionHeader = (TextView) convertView.findViewById(R.id.tv_sortType);
            holder.word = (TextView) convertView.findViewById(R.id.tv_word);
            holder.phonetic = (TextView) convertView.findViewById(R.id.tv_phonetic);
            holder.meaning = (TextView) convertView.findViewById(R.id.tv_meaning);
            holder.playButton = (Button) convertView.findViewById(R.id.btn_play);
            convertView.setTag(holder);
        } else {
            holder = (WordViewHolder) convertView.getTag();
        }

        // The typeface is reapplied on every bind, including to recycled rows.
        if (typeface != null) {
            holder.word.setTypeface(typeface);
            holder.phonetic.setTypeface(typeface);
        }
        WordUserLearn bean = words.get(position);

        // A row starts a section when the section's first position equals the row's position. For
        // example, with a section starting at 5, only row 5 shows the header, labelled with that
        // word's sort key for the current sortType.
        int section = sectionIndexer.getSectionForPosition(position);

        int offset = sectionIndexer.getPositionForSection(section);
        if (offset == position) {
            holder.sectionHeader.setVisibility(View.VISIBLE);
            holder.sectionHeader.setText(bean.getSortKey(sortType));
        } else {
            holder.sectionHeader.setVisibility(View.GONE);
        }
        // Set in both branches on every bind because recycled rows and updateSort can change it.
        if (showMeaning) {
            holder.meaning.setVisibility(View.VISIBLE);
        } else {
            holder.meaning.setVisibility(View.GONE);
        }
        holder.word.setText(words.get(position).getWord());
        holder.meaning.setText(AppUtils.toTraditionalIfNeeded(words.get(position).getWordZh()));
        holder.phonetic.setText(words.get(position).getYb());

        // A new listener is attached on each bind so that a tap speaks the word now at this
        // position.
        holder.playButton.setOnClickListener(new WordClickListener(this, position));
        return convertView;
    }

}
