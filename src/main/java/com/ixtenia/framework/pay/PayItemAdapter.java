/*
 * Builds each payment-option row for PayView from parallel lists: items supplies the label text,
 * and ids supplies the key into images for the icon resource. Every getView call creates a fresh
 * row without reusing convertView. Padding comes from PayUtils.getScreenLevel, a hidden highlight
 * sits behind the content for TouchHighlightListener to toggle, and a PayItemClickListener carries
 * the row's position. Position 4 builds the static balance layout once and position 5 mounts it,
 * so both PayView statics are shared across rows and callbacks.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

class PayItemAdapter extends BaseAdapter {
	final PayView payView;

	Context context;
	// 支付项列表
	List items;
	/**
	 * Parallel to items: ids.get(position) is the key into images and is also the list handed to
	 * each click listener.
	 */
	List ids;
	// 支付项图片
	Map images;

	public PayItemAdapter(final PayView payView, Context context, List items, List ids, Map images) {
		this.payView = payView;
		this.context = context;
		this.items = items;
		this.ids = ids;
		this.images = images;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int screenLevel = PayUtils.getScreenLevel(context);

		// 默认支付框
		LinearLayout payLayout = new LinearLayout(context);
		payLayout.setPadding(1, 8, 1, 8);

		// 支付选项框
		RelativeLayout linearLayout = new RelativeLayout(context);
		linearLayout.setPadding(1, 1, 1, 1);

		// 支付项内容框
		RelativeLayout rl0 = new RelativeLayout(context);
		rl0.setGravity(Gravity.CENTER);
		rl0.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// 图片布局
		LinearLayout llImage = new LinearLayout(context);
		llImage.setGravity(Gravity.CENTER);
		// Ids 1 to 4 and 8 to 10 are what the RelativeLayout rules below refer to; they only need
		// to be unique within one row.
		llImage.setId(3);

		ImageView image = new ImageView(context);
		try {
			// Unboxing fails if images has no entry for this id; the catch leaves the icon blank
			// and the row still renders. A resource of 0 leaves both image and padding unset.
			int res = (Integer) images.get(ids.get(position));
			if (res != 0) {
				image.setBackgroundResource(res);

				// Example: a screen level of 720 gives 15 px on every side; any level other than
				// 240, 320, 720 or 1080 falls back to 10.
				if (screenLevel == 320) {
					llImage.setPadding(7, 7, 7, 7);
				} else if (screenLevel == 240) {
					llImage.setPadding(5, 5, 5, 5);
				} else if (screenLevel == 720) {
					llImage.setPadding(15, 15, 15, 15);
				} else if (screenLevel == 1080) {
					llImage.setPadding(20, 20, 20, 20);
				} else {
					llImage.setPadding(10, 10, 10, 10);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		llImage.addView(image);

		// 余额显示布局
		if (position == 4 && PayView.balanceLayout == null) {
			PayView.balanceLayout = new LinearLayout(context);
			PayView.balanceLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			PayView.balanceLayout.setId(4);
			PayView.balanceLayout.setPadding(12, 0, 0, 0);
			// 1 is LinearLayout.VERTICAL.
			PayView.balanceLayout.setOrientation(1);

			final LinearLayout ll = new LinearLayout(context);
			ll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setId(8);

			final TextView tLabel = new TextView(context);
			tLabel.setText("（余额：");
			tLabel.setTextSize(12);
			tLabel.setTextColor(Color.BLACK);
			tLabel.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			tLabel.setId(9);

			// balanceText may already exist from a login or pay callback; reusing it keeps the
			// text set there.
			if (PayView.balanceText == null) {
				PayView.balanceText = new TextView(context);
				PayView.balanceText.setText("￥" + PayUtils.formatPrice(PaySdk.scale) + "）");
			}
			PayView.balanceText.setTextSize(12);
			PayView.balanceText.setTextColor(Color.BLACK);
			PayView.balanceText.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			PayView.balanceText.setId(10);

			ll.addView(tLabel);
			// A view can have only one parent, so balanceText is detached from any earlier
			// container first; the cast expects that parent to be a LinearLayout.
			if (PayView.balanceText.getParent() != null) {
				((LinearLayout) PayView.balanceText.getParent()).removeView(PayView.balanceText);
			}
			ll.addView(PayView.balanceText);

			PayView.balanceLayout.addView(ll);
		}

		// 支付项目主体
		TextView tPayName = new TextView(context);
		// The cast requires items to hold CharSequence values.
		tPayName.setText((CharSequence) items.get(position));
		tPayName.setGravity(Gravity.CENTER_VERTICAL);
		tPayName.setTextSize(17);
		tPayName.setTextColor(Color.BLACK);
		tPayName.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT));
		tPayName.setId(1);
		// Same screen-level table as the icon, scaled up: 240 gives 7, 320 gives 10, 720 gives 21,
		// 1080 gives 30, anything else 15; the right padding stays 0.
		if (screenLevel == 320) {
			tPayName.setPadding(10, 10, 0, 10);
		} else if (screenLevel == 240) {
			tPayName.setPadding(7, 7, 0, 7);
		} else if (screenLevel == 720) {
			tPayName.setPadding(21, 21, 0, 21);
		} else if (screenLevel == 1080) {
			tPayName.setPadding(30, 30, 0, 30);
		} else {
			tPayName.setPadding(15, 15, 0, 15);
		}
		// 入口小箭头
		TextView tArrow = new TextView(context);
		tArrow.setText("〉");
		tArrow.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		tArrow.setTextSize(17);
		tArrow.setTextColor(Color.parseColor("#BEBEBE"));
		tArrow.getPaint().setFakeBoldText(true);
		tArrow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT));
		tArrow.setId(2);
		if (screenLevel == 320) {
			tArrow.setPadding(10, 10, 0, 10);
		} else if (screenLevel == 240) {
			tArrow.setPadding(7, 7, 0, 7);
		} else if (screenLevel == 720) {
			tArrow.setPadding(21, 21, 0, 21);
		} else if (screenLevel == 1080) {
			tArrow.setPadding(30, 30, 0, 30);
		} else {
			tArrow.setPadding(15, 15, 0, 15);
		}

		// point
		LinearLayout point = new LinearLayout(context);
		// The highlight starts INVISIBLE; TouchHighlightListener shows it while the row is
		// pressed.
		point.setBackgroundDrawable(payView.createBackground(5, "#4D5666"));
		point.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Aligning to the icon, name and arrow ids stretches the highlight over the whole content
		// area.
		pointParams.addRule(RelativeLayout.ALIGN_LEFT, llImage.getId());
		pointParams.addRule(RelativeLayout.ALIGN_TOP, tPayName.getId());
		pointParams.addRule(RelativeLayout.ALIGN_RIGHT, tArrow.getId());
		pointParams.addRule(RelativeLayout.ALIGN_BOTTOM, tArrow.getId());
		pointParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// image
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		imageParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// 余额
		RelativeLayout.LayoutParams rl0Params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The balance sits to the right of the payment name.
		rl0Params.addRule(RelativeLayout.RIGHT_OF, tPayName.getId());
		rl0Params.addRule(RelativeLayout.CENTER_VERTICAL);

		// 支付名称
		RelativeLayout.LayoutParams payNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		payNameParams.addRule(RelativeLayout.RIGHT_OF, llImage.getId());
		payNameParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// arrow
		RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);

		// point is added first so it draws beneath the icon, name and arrow.
		rl0.addView(point, pointParams);
		rl0.addView(llImage, imageParams);

		rl0.addView(tPayName, payNameParams);
		rl0.addView(tArrow, arrowParams);

		// Position 5 hosts the balance, which requires balanceLayout to exist already; only the
		// position-4 branch creates it.
		if (position == 5) {
			// 如果当前线性布局被其他布局引用则解除其引用
			if (PayView.balanceLayout.getParent() != null) {
				((RelativeLayout) PayView.balanceLayout.getParent()).removeView(PayView.balanceLayout);
			}

			rl0.addView(PayView.balanceLayout, rl0Params);
			// A zero balance collapses the row with GONE so it takes no space.
			if (PaySdk.scale == 0) {
				PayView.balanceLayout.setVisibility(View.GONE);
			} else {
				PayView.balanceLayout.setVisibility(View.VISIBLE);
			}
		}

		linearLayout.addView(rl0);
		payLayout.addView(linearLayout);

		// The click listener receives ids, not the display labels, as its list.
		rl0.setOnClickListener(new PayItemClickListener(payView, position, ids));

		// TouchHighlightListener returns false, so the click listener above still receives the
		// tap.
		rl0.setOnTouchListener(new TouchHighlightListener(this, point, tPayName));

		return payLayout;
	}
}
