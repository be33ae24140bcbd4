/*
 * Binds menu entries to grid cells and wires each cell to open an activity named by its entry.
 * getClassId is used as a drawable resource id for the icon, and the label goes through
 * toTraditionalIfNeeded.
 */
package com.ixtenia.voaenglish.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.util.AppUtils;

import java.util.List;

/**
 * Grid of menu entries: the icon (classId holds its drawable) above the Chinese label. A tap opens
 * the entry's target class, "com.ixtenia.voaenglish" + getTarget(); a target whose class is missing
 * does nothing.
 */
public class MenuAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<MenuBean> menus;

    public MenuAdapter(Activity activity, List<MenuBean> menus) {
        this.activity = activity;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A null menu list shows as an empty grid.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.menu_list_item, parent, false);
        }
        ImageButton icon = (ImageButton) convertView.findViewById(R.id.itemIcon);
        // The icon is made non-clickable so taps reach the cell's listener.
        icon.setClickable(false);
        icon.setImageResource(menus.get(position).getClassId());
        ((TextView) convertView.findViewById(R.id.itemLabel)).setText(
                AppUtils.toTraditionalIfNeeded(menus.get(position).getZh()));
        // Read once per bind and captured, so a recycled cell gets the target of its new entry.
        final String target = menus.get(position).getTarget();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The target is appended to the package name with nothing inserted between
                    // them, and any lookup or start failure is swallowed, so the tap does nothing.
                    activity.startActivity(new Intent(activity, Class.forName("com.ixtenia.voaenglish" + target)));
                } catch (Throwable e) {
                }
            }
        });
        return convertView;
    }
}
