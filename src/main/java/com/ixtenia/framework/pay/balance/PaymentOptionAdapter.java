/*
 * List adapter that builds one payment option row for each entry in labels. Each row has an icon,
 * the label text and a grey arrow, set in nested layouts. Keys are read in step with labels by
 * position and looked up in iconMap to get a drawable resource id. Each row gets a
 * PayClickListener that carries its position and the full key list, and a HighlightTouchListener
 * that reveals a rounded highlight layer behind the row while it is pressed. Rows are built fresh
 * on every getView call, and convertView is never reused.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtenia.framework.pay.PayUtils;

import java.util.List;
import java.util.Map;

class PaymentOptionAdapter extends BaseAdapter {
    final DefaultPayListenerProvider provider;
    Context context;
    /**
     * Maps an option key to a drawable resource id, stored as an Integer.
     */
    Map iconMap;
    /**
     * Option keys, indexed in step with labels. A missing position or key falls into the catch in
     * getView and leaves that row without an icon.
     */
    List keys;
    /**
     * Display text for each row. Its size is the row count, so labels alone decides how many rows
     * exist.
     */
    List labels;

    /**
     * The constructor arguments map as follows: openTypeList becomes labels, imgIdList becomes
     * keys and nameImgMap becomes iconMap.
     */
    public PaymentOptionAdapter(DefaultPayListenerProvider provider, Context ctx, List openTypeList, List imgIdList, Map nameImgMap) {
        super();
        this.provider = provider;
        context = ctx;
        labels = openTypeList;
        keys = imgIdList;
        iconMap = nameImgMap;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The screen level picks the paddings below. Only 240, 320, 720 and 1080 have their own
        // values, and every other level takes the default branch.
        int level = PayUtils.getScreenLevel(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setPadding(1, 6, 1, 6);
        RelativeLayout layout2 = new RelativeLayout(context);
        layout2.setPadding(1, 1, 1, 1);
        RelativeLayout layout3 = new RelativeLayout(context);
        layout3.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layout3Params = new RelativeLayout.LayoutParams(-1, -2);
        layout3.setLayoutParams(layout3Params);
        LinearLayout iconContainer = new LinearLayout(context);
        iconContainer.setGravity(Gravity.CENTER);
        // The fixed ids 3, 1 and 2 (icon container, label, arrow) let the RelativeLayout rules
        // further down refer to these views. They only need to differ from each other inside
        // layout3.
        iconContainer.setId(3);
        ImageView logoImg = new ImageView(context);
        try {
            // Unboxing fails when the key has no mapping, because the lookup returns null. The
            // catch absorbs this, and the image view stays empty with no padding on its container.
            int logoId = (Integer) iconMap.get(keys.get(position));
            // A zero id means no icon, so the container keeps zero padding.
            if (logoId != 0) {
                logoImg.setBackgroundResource(logoId);
                // Example: level 720 pads the icon by 15 on every side, and then the label and
                // arrow by 21 on top, left and bottom. An unlisted level such as 480 gets 10 for
                // the icon and 15 for the text.
                if (level == 320) {
                    iconContainer.setPadding(7, 7, 7, 7);
                } else if (level == 240) {
                    iconContainer.setPadding(5, 5, 5, 5);
                } else if (level == 720) {
                    iconContainer.setPadding(15, 15, 15, 15);
                } else if (level == 1080) {
                    iconContainer.setPadding(20, 20, 20, 20);
                } else {
                    iconContainer.setPadding(10, 10, 10, 10);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        iconContainer.addView(logoImg);
        TextView label = new TextView(context);
        label.setText((CharSequence) labels.get(position));
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setTextSize(17);
        label.setTextColor(Color.BLACK);
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the label wraps its width and fills the
        // row height.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -1);
        label.setLayoutParams(labelParams);
        label.setId(1);
        if (level == 320) {
            label.setPadding(10, 10, 0, 10);
        } else if (level == 240) {
            label.setPadding(7, 7, 0, 7);
        } else if (level == 720) {
            label.setPadding(21, 21, 0, 21);
        } else if (level == 1080) {
            label.setPadding(30, 30, 0, 30);
        } else {
            label.setPadding(15, 15, 0, 15);
        }
        TextView arrow = new TextView(context);
        arrow.setText("\u3009");
        arrow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        arrow.setTextSize(17);
        arrow.setTextColor(Color.parseColor("#BEBEBE"));
        arrow.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(-1, -1);
        arrow.setLayoutParams(arrowParams);
        arrow.setId(2);
        if (level == 320) {
            arrow.setPadding(10, 10, 0, 10);
        } else if (level == 240) {
            arrow.setPadding(7, 7, 0, 7);
        } else if (level == 720) {
            arrow.setPadding(21, 21, 0, 21);
        } else if (level == 1080) {
            arrow.setPadding(30, 30, 0, 30);
        } else {
            arrow.setPadding(15, 15, 0, 15);
        }
        LinearLayout highlight = new LinearLayout(context);
        highlight.setBackgroundDrawable(provider.buildRoundedDrawable(5f, "#4D5666"));
        highlight.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams highlightParams = new RelativeLayout.LayoutParams(-1, -1);
        // The highlight's edges align to the icon's left, the label's top, and the arrow's right
        // and bottom, so it spans the whole row content.
        highlightParams.addRule(RelativeLayout.ALIGN_LEFT, iconContainer.getId());
        highlightParams.addRule(RelativeLayout.ALIGN_TOP, label.getId());
        highlightParams.addRule(RelativeLayout.ALIGN_RIGHT, arrow.getId());
        highlightParams.addRule(RelativeLayout.ALIGN_BOTTOM, arrow.getId());
        highlightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams labelContainerParams = new RelativeLayout.LayoutParams(-1, -2);
        labelContainerParams.addRule(RelativeLayout.RIGHT_OF, iconContainer.getId());
        labelContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout.LayoutParams arrowContainerParams = new RelativeLayout.LayoutParams(-1, -1);
        arrowContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The highlight is added first so that it draws beneath the icon, label and arrow. It
        // stays invisible until a touch-down.
        layout3.addView(highlight, highlightParams);
        layout3.addView(iconContainer, iconParams);
        layout3.addView(label, labelContainerParams);
        layout3.addView(arrow, arrowContainerParams);
        layout2.addView(layout3);
        layout.addView(layout2);
        // The position is passed as payType, so the row index decides which switch case in
        // PayClickListener runs.
        layout3.setOnClickListener(new PayClickListener(provider, position, keys));
        // The touch listener returns false, so the click listener on the same layout still fires.
        layout3.setOnTouchListener(new HighlightTouchListener(this, highlight, label));
        return layout;
    }
}
