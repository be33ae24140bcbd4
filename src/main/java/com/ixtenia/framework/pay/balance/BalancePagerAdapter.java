/*
 * Serves the four page fragments from the static list in BalanceDialogFragment and forces them to
 * be rebuilt on each refresh. The constructor creates default instances of all four pages and
 * stores them in the statics. It reads the static viewPager and the fragment's activity, so it
 * must run after the pager is assigned and while the fragment is attached.
 */
package com.ixtenia.framework.pay.balance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class BalancePagerAdapter extends FragmentStatePagerAdapter {

    final BalanceDialogFragment fragment;

    /**
     * Number of upcoming getItemPosition calls that must still answer POSITION_NONE.
     */
    private int pendingRefresh = 0;


    public BalancePagerAdapter(BalanceDialogFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
        BalanceDialogFragment.balancePage = new BalanceFragment();
        BalanceDialogFragment.rechargePage = new RechargeFragment();
        BalanceDialogFragment.paymentFragment = DefaultPayListenerProvider.newInstance(BalanceDialogFragment.viewPager);
        BalanceDialogFragment.resultPage = PayFragment.newInstance(fragment.getActivity(), 0);
        BalanceDialogFragment.pages = new ArrayList();
        // These indexes are the page numbers used by setCurrentItem and showPage elsewhere.
        BalanceDialogFragment.pages.add(BalanceDialogFragment.balancePage);    // 0
        BalanceDialogFragment.pages.add(BalanceDialogFragment.rechargePage);    // 1
        BalanceDialogFragment.pages.add(BalanceDialogFragment.paymentFragment);    // 2
        BalanceDialogFragment.pages.add(BalanceDialogFragment.resultPage);    // 3
    }

    @Override
    public int getCount() {

        return BalanceDialogFragment.pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) BalanceDialogFragment.pages.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // After a refresh with four pages, the next four calls return POSITION_NONE, so each page
        // fragment is dropped and fetched again from getItem; later calls fall back to the default
        // answer.
        if (pendingRefresh > 0) {
            pendingRefresh--;
            return FragmentStatePagerAdapter.POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    public void notifyDataSetChanged() {
        pendingRefresh = getCount();
        super.notifyDataSetChanged();
    }
}
