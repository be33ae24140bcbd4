/*
 * Exposes PayHelper's static helpers under the PayUtils name and adds nothing.
 */
package com.ixtenia.framework.pay;

import android.content.Context;

/**
 * 支付工具类，即PayHelper
 */
public class PayUtils extends PayHelper {

	public PayUtils(Context context) {
		super(context);
	}
}
