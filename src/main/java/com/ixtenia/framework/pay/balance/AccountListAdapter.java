/*
 * Supplies the rows of the saved-account dropdown, building each row in code with a name area and
 * a delete icon. Both areas get listeners carrying the row position, which index into the same
 * list this adapter holds. The login dialog that built the popup is kept so that rows can use its
 * item height and username padding, and listeners can reach its popup.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class AccountListAdapter extends BaseAdapter {

	final LoginDialogBuilder dialog;
	/**
	 * Account names in display order; row positions index this list, not the full store, because
	 * the popup builder may have removed the last-login name.
	 */
	List accounts;
	Context context;
	EditText usernameEdit;
	EditText passwordEdit;

	public AccountListAdapter(LoginDialogBuilder paydialog, Context activity,
			List accountList, EditText usernameEdit, EditText passwordEdit) {
		super();
		dialog = paydialog;
		accounts = accountList;
		context = activity;
		this.usernameEdit = usernameEdit;
		this.passwordEdit = passwordEdit;
	}

	@Override
    public int getCount() {
		return accounts.size();
	}

	@Override
    public Object getItem(int position) {
		// The row index itself is returned as the item, not the account name.
		return position;
	}

	@Override
    public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is built on every call and convertView is not reused, so each row's listeners
	 * always carry the current position.
	 */
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		// 定义Item视图
		LinearLayout rootView = new LinearLayout(context);
		rootView.setGravity(Gravity.CENTER_VERTICAL);
		rootView.setBackgroundResource(context.getResources().getIdentifier(
				"wplogin_et_dialog_bg2", "drawable", context.getPackageName()));
		// Row height comes from the login dialog and is set when the popup is built, as the
		// username field's height plus 8 pixels.
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, dialog.itemHeight);
		rootView.setLayoutParams(lp);
		TextView nameTV = new TextView(context);
		nameTV.setSingleLine(true);
		nameTV.setTextColor(Color.BLACK);
		nameTV.setText(String.valueOf(accounts.get(position)));
		nameTV.setTextAppearance(context,
				android.R.attr.textAppearanceSmallInverse);
		// The left padding matches the username field so the names line up with the text typed in
		// it.
		nameTV.setPadding(dialog.usernameEdit.getPaddingLeft(), 0, 0, 0);
		ImageView deleteIV = new ImageView(context);
		deleteIV.setBackgroundResource(context.getResources().getIdentifier(
				"wplogin_pop_names_delete", "drawable",
				context.getPackageName()));
		LinearLayout deleteLayout = new LinearLayout(context);
		LinearLayout.LayoutParams deleteLayoutLp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		deleteLayout.setLayoutParams(deleteLayoutLp);
		deleteLayout.setPadding(0, 0, 10, 0);
		deleteLayout.addView(deleteIV);
		LinearLayout nameLayout = new LinearLayout(context);
		// The name area and the area holding the delete icon both ask for the full width and split
		// the row by weights 1 and 3.
		nameLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		nameLayout.setGravity(Gravity.LEFT);

		LinearLayout deleteLayout2 = new LinearLayout(context);
		deleteLayout2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 3));
		deleteLayout2.setGravity(Gravity.RIGHT);

		nameLayout.addView(nameTV);
		deleteLayout2.addView(deleteLayout);
		rootView.addView(nameLayout);
		rootView.addView(deleteLayout2);

		// 注册选择回调
		nameLayout.setOnClickListener(new AccountItemClickListener(this, position));
		deleteLayout
				.setOnClickListener(new AccountDeleteClickListener(this, position));

		return rootView;
	}
}
