/*
 * Handles a tap on an account row's delete icon by opening a confirmation alert that names the
 * account at this row's position in the adapter's list. The confirm and cancel buttons get
 * listeners that reach the adapter and its login dialog through this object.
 */
package com.ixtenia.framework.pay.balance;

import android.app.AlertDialog;
import android.view.View;

class AccountDeleteClickListener implements View.OnClickListener {

	final AccountListAdapter adapter;
	final int position;

	AccountDeleteClickListener(AccountListAdapter accountlistadapter, int i) {
		adapter = accountlistadapter;
		position = i;
	}

	@Override
    public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				adapter.context);
		builder.setTitle("提示");
		// The account name comes from the adapter's own list at the stored position, so the prompt
		// names the same entry the row displays.
		builder.setMessage((new StringBuilder()).append("您确定要删除账号")
				.append((String) adapter.accounts.get(position)).append("吗？")
				.toString());
		builder.setPositiveButton("确定", new DeleteConfirmListener(this));
		builder.setNeutralButton("取消", new DeleteCancelListener(this));
		builder.show();
	}
}
