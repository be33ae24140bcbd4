/*
 * Maps a navigation name to a page: "regist" shows page 0 and "registback" shows page 1; null and
 * any other name are ignored.
 */
package com.ixtenia.framework.pay.balance;

public class NavigationListener {

  public void onNavigate(String target) {
    if (target != null) {
      if (target.equals("regist")) {
          BalanceDialogFragment.viewPager.showPage(0, true);
      }
     else if (target.equals("registback")) {
          BalanceDialogFragment.viewPager.showPage(1, true);
      }
    }
  }

}
