/*
 * Feeds the donor ranking list. Each row reads one entry of DonateRank.donateList, fills in its
 * name, city, amount and badge, and tints the row with a color chosen by the entry's background
 * index and the current theme mode. The adapter keeps no list of its own, so every call reads
 * DonateRank's current donateList; DonateRankHandler creates the adapter and notifies it after
 * each batch.
 */
package com.ixtenia.voaenglish.more;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.donate;
import com.ixtenia.voaenglish.util.AppConstants;

class DonateAdapter extends BaseAdapter {
    final DonateRank donateRank;
    LayoutInflater inflater = null;

    public DonateAdapter(DonateRank rank) {
        this.donateRank = rank;
        this.inflater = LayoutInflater.from(rank);
    }

    /**
     * Color.parseColor accepts only #RRGGBB or #AARRGGBB, so each DONATE_COLORS entry must be six
     * hex digits. Mode 2 then gives #2cRRGGBB, alpha 0x2c (44 of 255), and any other mode gives an
     * opaque color. An index outside the array throws.
     */
    public int parseBgColor(int i) {
        // theme mode 2 uses a translucent alpha prefix
        if (DonateRank.getThemeMode() == 2) {
            return Color.parseColor("#2c" + AppConstants.DONATE_COLORS[i]);
        }
        return Color.parseColor("#" + AppConstants.DONATE_COLORS[i]);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than failing.
        return this.donateRank.donateList != null ? this.donateRank.donateList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the donate entry.
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DonateViewHolder holder;
        View v = convertView;
        // Rows are inflated only when no recycled view is offered; the holder kept in the tag lets
        // recycled rows skip findViewById.
        if (v == null) {
            v = this.inflater.inflate((int) R.layout.donate_item, parent, false);
            holder = new DonateViewHolder(this);
            holder.nameView = (TextView) v.findViewById(R.id.donate_name);
            holder.cityView = (TextView) v.findViewById(R.id.donate_city);
            holder.amountView = (TextView) v.findViewById(R.id.donate_amount);
            holder.badgeView = (ImageView) v.findViewById(R.id.donate_badge);
            v.setTag(holder);
        } else {
            holder = (DonateViewHolder) v.getTag();
        }
        // Guards against a position past the end of the list; such a row is returned unchanged and
        // keeps whatever a recycled view last showed.
        if (position <= this.donateRank.donateList.size() - 1) {
            int bgcolor = parseBgColor(((donate) this.donateRank.donateList.get(position)).getBgColor());
            v.setBackgroundColor(bgcolor);
            holder.nameView.setText(((donate) this.donateRank.donateList.get(position)).getUsername());
            holder.cityView.setText(((donate) this.donateRank.donateList.get(position)).getCity());
            // The amount is the integer part of getMoney() inside fixed text, passed through
            // DonateRank.localize.
            holder.amountView.setText(this.donateRank.localize("赞助￥" + ((int) ((donate) this.donateRank.donateList.get(position)).getMoney()) + "元 "));
            int tag = ((donate) this.donateRank.donateList.get(position)).getTag();
            // Tags 20 and 21 get one seal drawable; every other tag gets the other.
            if (tag == 20 || tag == 21) {
                holder.badgeView.setImageResource(R.drawable.seal_shigeng);
            } else {
                holder.badgeView.setImageResource(R.drawable.seal_temple);
            }
        }
        return v;
    }
}
