/*
 * Lists WordBookBean names, one TextView per word_book_item row. The TextView is cached in the
 * holder kept in the row's tag, and names pass through AppUtils.toTraditionalIfNeeded on every
 * bind.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.WordBookBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

public class WordBookAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<WordBookBean> books;

    public WordBookAdapter(Context context,List<WordBookBean> books) {

        this.inflater = LayoutInflater.from(context);
        this.books = books;
    }

    @Override
    public int getCount() {
        // There is no null check, so the books list must be non-null whenever the list queries the
        // adapter.
        return books.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId give null and 0 for every position, so selection code must look
        // books up by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WordBookViewHolder holder;
        // The name view is looked up only on first inflation; recycled rows reuse the tagged
        // holder and just receive a new name.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.word_book_item, parent,false);
            holder =new WordBookViewHolder(this);
            holder.name = (TextView) convertView.findViewById(R.id.tv_book_name);
            convertView.setTag(holder);
        }else{
            holder = (WordBookViewHolder) convertView.getTag();
        }
        holder.name.setText(AppUtils.toTraditionalIfNeeded(books.get(position).getName()));
        return convertView;
    }

}
