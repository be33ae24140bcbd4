/*
 * When progress is "success", refreshes every page and returns the pager to page 1; other values
 * do nothing, and a null progress throws.
 */
package com.ixtenia.framework.pay.balance;

public class PaymentResultHandler implements PayCallbackBase {

  @Override
  public void onPaymentResult(String target, String item, String progress) {
    if (progress.equals("success")) {
      BalanceDialogFragment.adapter.notifyDataSetChanged();
      BalanceDialogFragment.viewPager.showPage(1, true);
    }
  }

}
