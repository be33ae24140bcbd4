/*
 * Handles the face-value spinner of the card payment view. Each selection writes the matching
 * entry of amounts into the static PayViewBuilder.selectedAmount, which CardPayClickListener reads
 * when the pay button is pressed.
 */
package com.ixtenia.framework.pay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 充值卡支付金额选择项变化事件处理句柄。
 *
 */
final class AmountSelectedListener implements AdapterView.OnItemSelectedListener {
	//支付金额选择器选择项目变化事件处理句柄
	final int[]   amounts;
	final Context context;
	
	AmountSelectedListener(int[] amounts, Context context) {
		this.amounts   = amounts;
		this.context   = context;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		//将选中项的字体颜色还原为黑色
		try {
			// The selected row is turned back to black, undoing the red that PayViewBuilder gives
			// the first selection; a failed cast is only logged.
			TextView tv = (TextView)view;
			if (tv != null) {
				tv.setTextColor(Color.parseColor("#000000"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The position indexes amounts directly, so with the built-in array position 4 gives 100;
		// positions above 6 leave selectedAmount unchanged.
		switch (position) {
			case 0: {
				PayViewBuilder.selectedAmount = amounts[0];
			}
			break;
			case 1: {
				PayViewBuilder.selectedAmount = amounts[1];
			}
			break;
			case 2: {
				PayViewBuilder.selectedAmount = amounts[2];
			}
			break;
			case 3: {
				PayViewBuilder.selectedAmount = amounts[3];
			}
			break;
			case 4: {
				PayViewBuilder.selectedAmount = amounts[4];
			}
			break;
			case 5: {
				PayViewBuilder.selectedAmount = amounts[5];
			}
			break;
			case 6: {
				PayViewBuilder.selectedAmount = amounts[6];
			}
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
		Toast.makeText(context, "请按充值卡选择相应面额", 0).show();
	}
}
