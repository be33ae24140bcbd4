/*
 * Binds the discover fragment's discoverItems to list rows, each showing a title, a "more" link
 * and six CellDiscover cells filled from the first six records of that item's list. Rows reuse
 * inflated views through a DiscoverHolder kept as the view's tag. Cell clicks open one record
 * through the fragment, while the more link opens a screen for the whole group by its type and
 * title, both handled by DiscoverItemClickListener.
 */
package com.ixtenia.voaenglish.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.widget.CellDiscover;

/**
 * 发现列表适配器 
 */
class DiscoverAdapter extends BaseAdapter {
    final DiscoverFragment fragment;

    public DiscoverAdapter(DiscoverFragment d) {
        super();
        this.fragment = d;
    }

    @Override
    public int getCount() {
        // A null discoverItems list yields zero rows instead of an exception.
        return fragment.discoverItems != null ? fragment.discoverItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item; callers needing data read discoverItems by
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        DiscoverHolder holder = null;
        // Child views are looked up only when a row is first inflated; recycled rows carry their
        // holder in the tag.
        if (convertView == null) {
            // Passing false keeps the row from being attached to the parent here, since the list
            // attaches it itself.
            convertView = fragment.inflater.inflate(
                    R.layout.listview_discover_item, arg2, false);
            holder = new DiscoverHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.txt_tag);
            holder.moreText = (TextView) convertView.findViewById(R.id.more);
            holder.firstCell =
                    (CellDiscover) convertView.findViewById(R.id.first_cell);

            holder.secondCell = (CellDiscover) convertView
                    .findViewById(R.id.second_cell);
            holder.thirdCell = (CellDiscover) convertView
                    .findViewById(R.id.third_cell);
            holder.fourthCell = (CellDiscover) convertView
                    .findViewById(R.id.fourth_cell);

            holder.fifthCell = (CellDiscover) convertView
                    .findViewById(R.id.fifth_cell);
            holder.sixthCell =
                    (CellDiscover) convertView.findViewById(R.id.sixth_cell);
            convertView.setTag(holder);
        } else {
            holder = (DiscoverHolder) convertView.getTag();
        }
        // Listeners are bound before any text, for indexes 0 to 5, so each item needs at least six
        // records. With three records, cells 0 to 2 get listeners, get(3) throws, and the empty
        // catch leaves every cell's text, the title and the more link of that row unbound.
        try {
            holder.firstCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(0), 0));
            holder.secondCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(1), 1));
            holder.thirdCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(2), 2));
            holder.fourthCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(3), 3));
            holder.fifthCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(4), 4));
            holder.sixthCell.setOnClickListener(
                    new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getList().get(5), 5));
            holder.firstCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(0));
            holder.secondCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(1));
            holder.thirdCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(2));
            holder.fourthCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(3));
            holder.fifthCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(4));
            holder.sixthCell.setTextAll(fragment.discoverItems.get(position)
                    .getList().get(5));
            holder.titleText.setText(fragment.discoverItems.get(position).getTitle());
            // The more link uses the second constructor, passing the item's type as pid along with
            // its title.
            holder.moreText
                    .setOnClickListener(new DiscoverItemClickListener(fragment, fragment.discoverItems
                            .get(position).getType(), fragment.discoverItems.get(
                            position).getTitle()));
        } catch (Exception e) {
        }
        return convertView;
    }
}
