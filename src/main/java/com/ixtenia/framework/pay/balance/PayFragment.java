/*
 * Hosts the balance payment view: newInstance stores its arguments in static fields, and
 * onCreateView hands them to PayLayoutBuilder.createView to build the layout. Because the state is
 * static, every PayFragment shares it and the latest newInstance call wins; a fragment recreated
 * by the system through the empty constructor sees whatever values remain. The short newInstance
 * sets only context and amount, leaving the other fields as earlier calls set them.
 */
package com.ixtenia.framework.pay.balance;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtenia.framework.pay.PayCallback;

public class PayFragment extends Fragment {

    /**
     * Neither newInstance sets title, so createView receives "" unless it is reassigned.
     */
    static String title = "";
    static String tag = "";
    static String orderNo = "";
    static float amount = 0;
    static String productName = "";
    static String subject = "";
    static String mode = "";
    static Context context;
    static PayCallback payCallback;

    static String loginText = "";
    static String registerText = "";
    static String passwordText = "";

    public static PayFragment newInstance(Context context, float amount) {
        PayFragment fragment = new PayFragment();
        PayFragment.context = context;
        PayFragment.amount = amount;
        return fragment;
    }
    public static PayFragment newInstance(Context context,String title, String loginText, String registerText, String passwordText , float amount, String orderNo, PayCallback payCallback) {
        PayFragment fragment = new PayFragment();
        PayFragment.context = context;
        PayFragment.loginText = loginText;
        PayFragment.registerText =registerText;
        PayFragment.passwordText = passwordText;
        PayFragment.amount = amount;
        PayFragment.orderNo = orderNo;
        PayFragment.payCallback = payCallback;
        return fragment;
    }

    public PayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PayLayoutBuilder payLayoutBuilder = new PayLayoutBuilder();
        // Each call builds a fresh view tree from the current static values, passing this fragment
        // so the pay button can reach its parent dialog.
        return payLayoutBuilder.createView(context,title,loginText,registerText,passwordText,amount, orderNo,payCallback,this);
    }
}
