/*
 * Supplies a fixed menu of share targets, where each row pairs a built-in label string with the
 * icon drawable at the same index. Rows are inflated from share_item and styled once with the
 * theme font colour and the large font size. They are then cached through ShareViewHolder, and
 * each label passes through AppUtils.toTraditionalIfNeeded on every bind.
 */
package com.ixtenia.voaenglish.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.player.ThemedActivity;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;

public class ShareAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Names and icons are matched by array index, and the row count comes from this array, so a
     * new target must be added to both arrays at the same position.
     */
    private String[] shareNames = {"\u5fae\u4fe1\u597d\u53cb", "\u5fae\u4fe1\u670b\u53cb\u5708", "QQ\u597d\u53cb",
            "QQ\u7a7a\u95f4", "\u65b0\u6d6a\u5fae\u535a", "\u66f4\u591a\u5206\u4eab"};
    private int[] shareIcons = {R.drawable.icon_weixin, R.drawable.share_moments,
            R.drawable.logo_qq, R.drawable.share_quzone, R.drawable.logo_sina, R.drawable.share_more,
            R.drawable.icon_weixin};

    public ShareAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return shareNames.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object and no stable id are provided, so click handling must work from the
        // position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_item, parent, false);
            holder = new ShareViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_share);
            holder.label = (TextView) convertView.findViewById(R.id.tv_name);
            // Colour and size are set only on inflation because they are the same for every row;
            // COMPLEX_UNIT_PX makes the dimension value be taken as raw pixels.
            holder.label.setTextColor(ThemedActivity.getColorRes(VOAEnglishApp.getAppContext(), R.color.font_color_0));
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension2(R.dimen.font_size_large));
            convertView.setTag(holder);
        } else {
            holder = (ShareViewHolder) convertView.getTag();
        }
        // Label and icon are rebound on every call because a recycled row may have shown another
        // target.
        holder.label.setText(AppUtils.toTraditionalIfNeeded(shareNames[position]));
        holder.icon.setImageResource(shareIcons[position]);
        return convertView;
    }
}
