/*
 * Runs a four-page pay flow (balance, recharge, payment, result) in a view pager inside a dialog
 * that cannot be cancelled and is sized to the screen. Nearly all state is kept in static fields.
 * newInstance fills in the order data, and onCreateView sets the pager and adapter. The listener
 * classes in this package read and replace those statics to rebuild pages and switch between them.
 * Without a session token the flow opens on page 1, and with one it opens on page 2. The back key
 * either moves to page 2 or asks for confirmation before closing, depending on login state and the
 * current page.
 */
package com.ixtenia.framework.pay.balance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtenia.framework.pay.PayCallback;
import com.ixtenia.framework.pay.PaySdk;
import com.ixtenia.framework.pay.PayHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BalanceDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * These fields are static so the package's listener classes can reach them without an
     * instance, and every dialog shares one copy.
     */
    static PayCallback callback;
    static OnPayListener listener;
    public static LoginResultHandler loginCallback;
    public static PaymentResultHandler resultHandler;
    public static NavigationListener navigator;
    public static PayViewPager viewPager;
    public static DefaultPayListenerProvider paymentFragment;

    static BalancePagerAdapter adapter;
    static ArrayList pages;
    static BalanceFragment balancePage;
    static RechargeFragment rechargePage;
    static PayFragment resultPage;

    /**
     * Order data set by newInstance and passed to DefaultPayListenerProvider.newInstance whenever
     * a logged-in payment page is built.
     */
    static String partnerId = "";
    static String orderId = "";
    static String sessionId = "";
    static float amount = 0;
    static String currency = "";
    static String payType = "";
    static String subject = "";

    private String title = "";

    /**
     * Stores the order values in the shared statics rather than in the fragment, so a second call
     * replaces the values seen by a dialog that is already shown.
     */
    public static BalanceDialogFragment newInstance(Context activity,
                                                    String partnerId, String orderId, float amount,
                                                    String sessionId, String currency, String subject,
                                                    PayCallback callback) {
        BalanceDialogFragment balanceFragment = new BalanceDialogFragment();
        BalanceDialogFragment.partnerId = partnerId;
        BalanceDialogFragment.orderId = orderId;
        BalanceDialogFragment.amount = amount;
        BalanceDialogFragment.sessionId = sessionId;
        BalanceDialogFragment.payType = currency;
        BalanceDialogFragment.subject = subject;
        BalanceDialogFragment.callback = callback;

        return balanceFragment;
    }

    /**
     * Creates one shared handler on the first call and returns that same instance afterwards;
     * getResultHandler and getNavigator follow the same pattern.
     */
    public static LoginResultHandler getLoginCallback() {
        if (loginCallback == null) {
            loginCallback = new LoginResultHandler();
        }
        return loginCallback;
    }

    public static void dismissDialog(DialogFragment dialog) {
        dialog.dismiss();
    }

    public static void setListener(OnPayListener listener) {
        BalanceDialogFragment.listener = listener;
    }

    public static PaymentResultHandler getResultHandler() {
        if (resultHandler == null) {
            resultHandler = new PaymentResultHandler();
        }
        return resultHandler;
    }

    public static NavigationListener getNavigator() {
        if (navigator == null) {
            navigator = new NavigationListener();
        }
        return navigator;
    }

    /**
     * Returns the static adapter, which stays null until onCreateView has run.
     */
    public BalancePagerAdapter getAdapter() {
        if (adapter != null) {
            return adapter;
        }
        return null;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The window width is the screen width less 25, and the height is 92% of the screen
        // height, truncated; for example, 1080 by 1920 gives 1055 by 1766.
        int width = ScreenMetrics.getInstance(getActivity()).getScreenWidth() - 25;
        int height = ScreenMetrics.getInstance(getActivity()).getScreenHeight();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        //设置窗口大小 高度
        params.width = width;
        params.height = (int) (height * 0.92);
        getDialog().getWindow().setAttributes(params);
        // Because the dialog is not cancelable, back presses and outside touches do not close it
        // on their own; onKey below decides what back does.
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a new BalanceListener on every create, replacing the static listener so payment
        // results reach this instance.
        BalanceDialogFragment.setListener(new BalanceListener(this));
        // The theme is looked up by name at runtime; if no style named BalanceDialog exists,
        // getIdentifier returns 0 and setStyle falls back to a default theme.
        setStyle(
                DialogFragment.STYLE_NO_TITLE,
                getResources().getIdentifier("BalanceDialog", "style", getActivity().getPackageName())
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Drawables are resolved by name in the host app's package, and a name that is not found
        // yields id 0.
        int layoutId = getActivity().getResources().getIdentifier("yue_balancelayoutshape", "drawable", getActivity().getPackageName());
        int titleLayoutId = getActivity().getResources().getIdentifier("yue_balancetitleshape", "drawable", getActivity().getPackageName());
        String imageName = "wa" + "A".replace("A", "") + "ps";
        int imageIcon = getActivity().getResources().getIdentifier("wppay_title_" + imageName, "drawable", getActivity().getPackageName());

        RelativeLayout rootLayout = new RelativeLayout(getActivity());
        rootLayout.setBackgroundResource(layoutId);

        LinearLayout linearLayout_head = new LinearLayout(getActivity());
        {
            // Fixed ids let the tab container be placed under this header through a RelativeLayout
            // BELOW rule.
            linearLayout_head.setId(999);
            linearLayout_head.setGravity(Gravity.CENTER);
            linearLayout_head.setBackgroundResource(titleLayoutId);

            ImageView imageViewIcon = new ImageView(getActivity());
            imageViewIcon.setId(998);
            imageViewIcon.setImageResource(imageIcon);
            linearLayout_head.addView(imageViewIcon);
        }
        LinearLayout linearLayout_head_tab = new LinearLayout(getActivity());
        {
            linearLayout_head_tab.setId(997);
            linearLayout_head_tab.setGravity(Gravity.CENTER);

            // The pager must be assigned to the static field before the adapter is built, because
            // the adapter constructor reads BalanceDialogFragment.viewPager.
            viewPager = new PayViewPager(getActivity());
            viewPager.setId(996);
            linearLayout_head_tab.addView(viewPager);
        }

        // Header: full width, 48dp tall, pinned to the top (rule 10, ALIGN_PARENT_TOP) and centred
        // horizontally (rule 14, CENTER_HORIZONTAL).
        RelativeLayout.LayoutParams rlParams_head = new RelativeLayout.LayoutParams(-1, -2);
        rlParams_head.height = DialogBuilder.dpToPx(getActivity(), (float) 48.0);
        rlParams_head.addRule(10);
        rlParams_head.addRule(14);

        // The tab area fills the space under the header (rule 3, BELOW) and is centred (rule 13,
        // CENTER_IN_PARENT).
        RelativeLayout.LayoutParams rlParams_head_tab = new RelativeLayout.LayoutParams(-1, -1);
        rlParams_head_tab.addRule(3, linearLayout_head.getId());
        rlParams_head_tab.addRule(13);

        rootLayout.addView(linearLayout_head, rlParams_head);
        rootLayout.addView(linearLayout_head_tab, rlParams_head_tab);

        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment; the adapter constructor also creates the four page fragments.
        adapter = new BalancePagerAdapter(BalanceDialogFragment.this, getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // A limit of 4 with four pages keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(4);
        // With no session token the flow starts on page 1. With a token, a payment page is built
        // from the stored order data plus the token and scale, every page is refreshed, and the
        // flow starts on page 2.
        if (PaySdk.sessionToken == null) {
            viewPager.setCurrentItem(1);
        } else {
            //登录之后
            paymentFragment = DefaultPayListenerProvider.newInstance(
                    partnerId, orderId, amount, sessionId, payType, subject, listener, viewPager,
                    PaySdk.sessionToken, PaySdk.scale
            );
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(2);
        }
        return rootLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // On detach, reflection clears the support Fragment's private child fragment manager
            // field; if that field is missing or inaccessible, the failure is rethrown as a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; its up event and all other keys return
        // false.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When logged out, pages 0 and 1 ask before closing, and on pages 2 and 3 the press is
            // consumed with no action.
            if (PayHelper.isEmpty(PaySdk.sessionToken)) {
                if (viewPager.getCurrentItem() == 0 || viewPager.getCurrentItem() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Confirm cancels the whole pay dialog, while the negative button closes only
                    // this prompt.
                    builder.setTitle("提示").setMessage("当前操作未完成，确定放弃吗？")
                            .setPositiveButton("确  定", new CancelDialogClickListener(this))
                            .setNegativeButton("取  消", new DismissClickListener(this)).create().show();
                }
            } else {
                // When logged in, pages 0 and 1 go back to the payment page (2), page 2 asks
                // before closing, and page 3 returns false so the key is not consumed.
                if (viewPager.getCurrentItem() == 0
                        || viewPager.getCurrentItem() == 1) {
                    viewPager.showPage(2, true);
                } else if (viewPager.getCurrentItem() == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示").setMessage("当前操作未完成，确定放弃吗？")
                            .setPositiveButton("确  定", new ExitCancelClickListener(this))
                            .setNegativeButton("取  消", new ExitDismissClickListener(this)).create().show();
                } else if (viewPager.getCurrentItem() == 3) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
