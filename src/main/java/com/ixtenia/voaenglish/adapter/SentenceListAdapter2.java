/*
 * Binds SentenceBean items to voa_item rows. Each row shows a keyword-highlighted English
 * sentence, a Chinese line passed through AppUtils.toTraditionalIfNeeded, a divider and an
 * optional sound icon. Every bind attaches new SentenceSendListener and SentenceClickListener
 * objects that capture the row position. When fired, those listeners read the adapter's
 * package-private player and sentences fields, so these fields are state shared between the
 * adapter and its listeners. The player may start as null, and the listeners create it the first
 * time one is needed.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.widget.media.SpeechManager;
import com.simple.widget.smartext.SmartTextView;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.SentenceBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

/**
 * 句子列表adapter
 */
public class SentenceListAdapter2 extends BaseAdapter {

    /**
     * Package-private so that the listeners can create and store the speech player on first use.
     */
    SpeechManager player;
    List<SentenceBean> sentences;
    private LayoutInflater inflater;
    private String keyword;
    /**
     * The initial value means "not set": getView applies a background or text colour only when a
     * field differs from it.
     */
    private int textColorSetting = 0x522;
    private int textColor = 0x522;

    private boolean showImage = true;

    public SentenceListAdapter2(Context context,
                                List<SentenceBean> sentences, SpeechManager player,
                                String keyword, boolean showImage) {
        this.sentences = sentences;
        this.player = player;
        this.keyword = keyword;
        this.showImage = showImage;
        inflater = LayoutInflater.from(context);
    }

    // 为视图组件绑定事件
    public void bindListeners(SentenceViewHolder viewHolder, final int position) {

        // 为英文句子按钮添加事件
        viewHolder.englishText.setEventSend(new SentenceSendListener(this, position));
        // 为发音按钮添加事件
        viewHolder.soundIcon.setOnClickListener(new SentenceClickListener(this, position));
    }

    @Override
    public int getCount() {
        return sentences != null ? sentences.size() : 0;
    }

    @Override
    public Object getItem(int item) {
        return item;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SentenceViewHolder viewHolder;
        // Text colour, divider height and icon are set only when a row is first inflated, so
        // recycled rows keep what they were given at creation.
        if (view == null) {
            view = inflater.inflate(R.layout.voa_item, parent, false);
            viewHolder = new SentenceViewHolder(this);
            viewHolder.englishText = (SmartTextView) view
                    .findViewById(R.id.smart_tv_english);
            viewHolder.chineseText = (TextView) view
                    .findViewById(R.id.tv_chinese);
            viewHolder.soundIcon = (ImageView) view
                    .findViewById(R.id.iv_sound_icon);
            viewHolder.divider = view.findViewById(R.id.item_divider);
            // With a custom text colour the divider's minimum height is 1, otherwise 3.
            if (textColor != 0x522) {
                viewHolder.englishText.setTextColor(textColor);
                viewHolder.chineseText.setTextColor(textColor);
                viewHolder.divider.setMinimumHeight(1);
            } else {
                viewHolder.divider.setMinimumHeight(3);
            }
            // When showImage is false, the icon keeps the visibility set in the layout.
            if (showImage) {
                viewHolder.soundIcon.setVisibility(View.VISIBLE);
                viewHolder.soundIcon
                        .setImageResource(R.drawable.btn_play_selector);
            }
            view.setTag(viewHolder);
        } else {
            viewHolder = (SentenceViewHolder) view.getTag();
        }

        // 最后一项不显示分割线
        if (position == sentences.size() - 1) {
            // Set on every bind, in both branches, because a recycled row that was last before
            // would otherwise keep its divider hidden.
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // set data
        if (AppUtils.isNotBlank((Object) sentences.get(position).getEnglish())) {
            // Keyword matches are highlighted through AppUtils.highlightKeyword; a blank sentence
            // gets an empty string so that a recycled row does not show the previous sentence.
            viewHolder.englishText.setText(AppUtils.highlightKeyword(
                    sentences.get(position).getEnglish(),
                    keyword, 2));
        } else {
            viewHolder.englishText.setText("");
        }
        if (AppUtils.isNotBlank((Object) sentences.get(position).getChinese())) {
            viewHolder.chineseText.setText(AppUtils.toTraditionalIfNeeded(sentences
                    .get(position).getChinese()));
        } else {
            // Cleared for the same reason, so stale Chinese text from a recycled row is not shown.
            viewHolder.chineseText.setText("");
        }
        // Listeners are replaced on each bind so that they always carry this row's current
        // position.
        bindListeners(viewHolder, position);
        // Applied only when the setting differs from its initial value; otherwise the row keeps
        // whatever background it already had.
        if (textColorSetting != 0x522) {
            view.setBackgroundColor(textColorSetting);
        }

        return view;
    }

}
