/*
 * Builds the register page's view with AltPayLauncher each time the pager creates it, passing the
 * login callback read from BalanceDialogFragment at that moment.
 */
package com.ixtenia.framework.pay.balance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 钱包对话框第 0 页：账号注册，注册成功按登录结果处理
 */
public class BalanceFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new AltPayLauncher().buildRegisterView(getActivity(), BalanceDialogFragment.getLoginCallback());
	}
}
