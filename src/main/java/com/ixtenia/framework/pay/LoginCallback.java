/*
 * Handles a login result for PayView. On status 0 it stores the token in the "com.wanpu.login"
 * preferences. When token and balance are both non-empty, it publishes them through PaySdk's
 * static fields and shows or hides the shared balance row to match.
 */
package com.ixtenia.framework.pay;

import android.content.SharedPreferences;
import android.view.View;

import com.ixtenia.framework.pay.balance.LoginResultListener;

class LoginCallback implements LoginResultListener {
	final PayView payView;

	LoginCallback(PayView payView) {
		this.payView = payView;
	}

	@Override
	public void onResult(int statusCode, String sessionToken, String balanceAmt) {
		if (statusCode == 0) {

			SharedPreferences sp = payView.getSharedPreferences("com.wanpu.login", 0);
			SharedPreferences.Editor et = sp.edit();
			// 保存上一个登陆账号的用户名
			et.putString("last_paylogin_username", sessionToken);
			// The token is saved even when the emptiness check below fails.
			et.commit();

			if (!PayUtils.isEmpty(sessionToken) && !PayUtils.isEmpty(balanceAmt)) {
				try {
					PaySdk.sessionToken = sessionToken;
					PaySdk.scale = Float.parseFloat(balanceAmt);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// If parsing failed, scale keeps its earlier value, so the row shows that older
				// balance.
				if (PaySdk.scale == 0) {
					PayView.balanceLayout.setVisibility(View.GONE);
				} else {
					PayView.balanceLayout.setVisibility(View.VISIBLE);
					if (PayView.balanceText != null) {
						PayView.balanceText.setText("￥" + PayUtils.formatPrice(PaySdk.scale) + "）");
						payView.payAdapter.notifyDataSetChanged();
					}
				}

			}
		}
	}

}
