/*
 * A ViewPager whose showPage moves to the given page index, animating only when smooth is true.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * 钱包对话框的分页：0 注册，1 登录，2 支付，3 结果
 */
public class PayViewPager extends ViewPager {

	public PayViewPager(Context context) {
		super(context);
	}

	public void showPage(int page, boolean smooth) {
		setCurrentItem(page, smooth);
	}
}
