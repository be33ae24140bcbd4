/*
 * Builds one block of a menu grid from the MenuBeanMain at position p in the list passed to
 * setData. buildCell inflates a header layout holding the section's image, its title and six
 * CellButtons filled from the first six sub-items. Any further sub-items go into rows of four
 * CellButtons separated by 2 px dividers, and blank cells pad the last row. Each button gets a
 * MenuItemClickListener for its MenuBean, and the block's outer layout is tagged with p so
 * getOutTag can report which section was built.
 */
package com.ixtenia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.d.a.b.f_2;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.entity.MenuBean;
import com.ixtenia.voaenglish.entity.MenuBeanMain;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ImageOptions;
import com.ixtenia.voaenglish.util.ResourceUtil;

import java.util.List;

/**
 * A grid of menu cells: a header cell with image and title, six fixed buttons
 * next to it, and further buttons in rows of four below.
 */
public class CellView extends LinearLayout {
	private List<MenuBeanMain> menus;

	private int columns = 4;
	private LayoutInflater inflater;
	private LinearLayout outerLayout;
	private int cellIcon;
	private boolean built = false;

	public CellView(Context context) {
		super(context);
		initInflater(context);
	}

	public CellView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInflater(context);
	}

	/**
	 * Height is given in dp and converted to px; with weight 1 on every cell, the cells in a
	 * horizontal row share its width equally.
	 */
	public LayoutParams createParams(Context c, int h, int w) {
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
				AppUtils.dpToPx(c, h));
		p.weight = w;
		p.gravity = Gravity.CENTER;

		return p;
	}

	public void initInflater(Context c) {

		inflater = LayoutInflater.from(c);
	}

	public void buildCell(Context c, final int p) {
		outerLayout = new LinearLayout(c);
		outerLayout.setOrientation(VERTICAL);
		outerLayout.setTag(p);
		LinearLayout rl = new LinearLayout(c);
		rl.setOrientation(HORIZONTAL);
		View outerView = null;
		CellButton cellBtn = null;
		int textPos = 0;
		final List<MenuBean> lmb = menus.get(p).getList();
		int lmbSize = lmb.size();
		// The loop index is offset from the sub-item index: i 1 is the header, i 2 to 4 and 6 to 8
		// map to items 0 to 5, and i 5 maps to none. From i 9 on, item i - 3 is used, so the last
		// pass, i = size + 2, reaches the last item.
		for (int i = 1; i <= lmbSize + 2; i++) {
			if (i <= columns * 2) {
				if (i == 1) {
					outerView = inflater.inflate(R.layout.cell_img, null);
					ImageTextButton itb = (ImageTextButton) outerView
							.findViewById(R.id.cell_imgtxt_btn);
					itb.setFilter(true);
					itb.setImageMax(AppUtils.dpToPx(c, 30));
					
					// Pictures starting with http go through f_2.a().a with error_pic options. Any
					// other value is looked up as a drawable name in this package, and
					// getIdentifier's 0 for an unknown name keeps error_pic.
					if(menus.get(p).getPic().startsWith("http")){
						f_2.a().a(
								menus.get(p).getPic(), itb.getImageView(),
								ImageOptions.getOptions(R.drawable.error_pic));
					}else{
						int resid = R.drawable.error_pic;
						try {
							int found = c.getResources().getIdentifier(menus.get(p).getPic(), "drawable", 
									c.getPackageName());
							if (found != 0) {
								resid = found;
							}
						} catch (Exception e) {
							// keep the default image
						}
						itb.setImgResource(resid);
					}

					itb.setText(menus.get(p).getTitle());

					outerLayout.addView(outerView);
					outerLayout.addView(createHorizontalDivider(c));
				} else {
					switch (i) {
					case 2:
						textPos = 0;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_01);
						break;
					case 3:
						textPos = 1;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_02);
						break;
					case 4:
						textPos = 2;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_03);
						break;
					case 6:
						textPos = 3;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_04);
						break;
					case 7:
						textPos = 4;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_05);
						break;
					case 8:
						textPos = 5;
						cellBtn = (CellButton) outerView
								.findViewById(R.id.cell_btn_06);
						break;
					default:
						cellBtn = null;
						textPos = 0;
						break;
					}
					if (cellBtn != null) {
						cellBtn.setText(lmb.get(textPos).getZh());
						if(lmb.get(textPos).getHot() == 1){
							cellBtn.setHotVb(true);
						}else{
							cellBtn.setHotVb(false);
						}
						cellBtn.setOnClickListener(new MenuItemClickListener(
								this, lmb.get(textPos)));
					}
				}
			} else {
				cellBtn = new CellButton(c);
				cellBtn.setText(lmb.get(i - 3).getZh());
				if(lmb.get(i - 3).getHot() == 1){
					cellBtn.setHotVb(true);
				}else{
					cellBtn.setHotVb(false);
				}
				cellBtn.setOnClickListener(new MenuItemClickListener(this, lmb
						.get(i - 3)));
				rl.addView(cellBtn, createParams(c, 40, 1));
				// Because the extra cells start at i 9, i % 4 == 0 closes a row after every fourth
				// cell (i 9 to 12, 13 to 16, and so on). A closed row is followed by a horizontal
				// divider, and every other cell by a vertical one.
				if (i % columns == 0) {
					outerLayout.addView(rl);
					rl = new LinearLayout(c);
					rl.setOrientation(HORIZONTAL);
					outerLayout.addView(createHorizontalDivider(c));
				} else {
					rl.addView(createVerticalDivider(c));
				}
			}
		}

		int addCount = rl.getChildCount();

		// Fill the last, incomplete row with blank cells.
		if (addCount > 0) {
			// An open row holds k cells, each followed by a divider, so addCount is 2k and (8 -
			// 2k) / 2 blanks bring it to four cells: one cell gets 3 blanks, three cells get 1
			// blank. No divider follows the last blank.
			int childCount = (8 - addCount) / 2;
			for (int i = 1; i <= childCount; i++) {
				View view = new View(c);
				view.setBackgroundColor(Color.WHITE);
				rl.addView(view, createParams(c, 40, 1));
				if (i != childCount) {
					rl.addView(createVerticalDivider(c));
				}
			}
			outerLayout.addView(rl);
		}

		outerLayout.setBackgroundResource(R.drawable.cell_bg);
		outerLayout.setPadding(2, 2, 2, 2);
		addView(outerLayout);
		built = true;
	}

	/**
	 * Each call appends a new block to this view and replaces outerLayout, so getOutTag reports
	 * the most recent p.
	 */
	public void setData(List<MenuBeanMain> menus, int p) {

		this.menus = menus;
		buildCell(getContext(), p);
	}



	public View createVerticalDivider(Context c) {
		View view = new View(c);
		view.setBackgroundColor(ResourceUtil.getColor2(R.color.divider));
		view.setLayoutParams(new LinearLayout.LayoutParams(2,LayoutParams.MATCH_PARENT));
		return view;
	}

	public View createHorizontalDivider(Context c) {
		View view = new View(c);
		view.setBackgroundColor(ResourceUtil.getColor2(R.color.divider));
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				2));
		return view;
	}

	public int getOutTag() {
		if (outerLayout != null && outerLayout.getTag() != null)
			return (Integer) outerLayout.getTag();
		else
			return -1;
	}
	/**
	 * @param resid
	 */
	public void setCellBg(int resid){
		setBackgroundResource(resid);
	}

	public void setCellIcon(int resid) {
		cellIcon  = resid;
	}
}
