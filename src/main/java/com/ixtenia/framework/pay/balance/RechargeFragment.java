/*
 * Builds the login page when the pager creates its view. It reads the order fields, payment
 * callback, login callback and result handler from BalanceDialogFragment's statics at that moment,
 * so values set there later reach only rebuilt views.
 */
package com.ixtenia.framework.pay.balance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 钱包对话框第 1 页：账号登录，结果交给 BalanceDialogFragment 的登录回调
 */
public class RechargeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new LoginDialogBuilder().buildLoginView(getActivity(), BalanceDialogFragment.partnerId,
				BalanceDialogFragment.orderId, BalanceDialogFragment.subject, BalanceDialogFragment.payType,
				BalanceDialogFragment.amount, BalanceDialogFragment.sessionId, BalanceDialogFragment.callback,
				BalanceDialogFragment.getLoginCallback(), BalanceDialogFragment.getResultHandler());
	}
}
