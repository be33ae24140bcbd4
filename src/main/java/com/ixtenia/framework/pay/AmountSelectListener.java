/*
 * Keeps CardPayDialog.selectedAmount in step with the face-value spinner. Each selection turns the
 * shown item black and copies amounts[position] into that static field, which
 * ConfirmClickListener2 reads when the user pays. When the selection is cleared, it only shows a
 * toast asking for a face value.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 卡面额大小选择监听器
 */
final class AmountSelectListener implements AdapterView.OnItemSelectedListener {
	final int[] amounts;
	final Context context;

	/**
	 * 创建卡面额大小选择监听器
	 * 
	 * @param amounts
	 *            支持的卡面额
	 * @param context
	 *            上下文
	 */
	AmountSelectListener(int[] amounts, Context context) {
		this.amounts = amounts;
		this.context = context;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// A null view is skipped, and a failed cast is only logged, so recoloring the item never
		// stops the amount update below.
		try {
			TextView selected = (TextView) view;
			if (selected != null)
				selected.setTextColor(Color.parseColor("#000000"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Positions 0 to 6 map one-to-one onto amounts, for example position 4 gives amounts[4].
		// Any other position leaves selectedAmount at its previous value.
		switch (position) {
		case 0:
			CardPayDialog.selectedAmount = amounts[0];
			break;
		case 1:
			CardPayDialog.selectedAmount = amounts[1];
			break;
		case 2:
			CardPayDialog.selectedAmount = amounts[2];
			break;
		case 3:
			CardPayDialog.selectedAmount = amounts[3];
			break;
		case 4:
			CardPayDialog.selectedAmount = amounts[4];
			break;
		case 5:
			CardPayDialog.selectedAmount = amounts[5];
			break;
		case 6:
			CardPayDialog.selectedAmount = amounts[6];
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		Toast.makeText(context, "请按充值卡选择相应面额", Toast.LENGTH_SHORT).show();
	}
}
