package com.ixtenia.voaenglish.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CustomToast;
import com.ixtenia.widget.LoadingDialog;

public abstract class BaseFragment extends PayResultQuery {

    public LayoutInflater mInflater;

    private LoadingDialog progressDialog;

    /**
     * The reference is cleared, so later calls do nothing until a new dialog is assigned.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Uses the app instance rather than getActivity(), so an attached fragment is not needed.
     * Failures are swallowed.
     */
    public void showToast(int message) {
        try {
            Toast.makeText(VOAEnglishApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * The icon and the text are applied after show(). Any failure is swallowed.
     */
    public void showIconToast(int icon, int text) {
        try {
            CustomToast toast = CustomToast.createToast(VOAEnglishApp.getInstance(), text,
                    Toast.LENGTH_SHORT);
            toast.show();
            toast.setIconResource(icon);
            toast.setText(text);
        } catch (Exception e) {
        }
    }

    public void showToastText(String message) {
        try {
            Toast.makeText(VOAEnglishApp.getInstance(), translate(message),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public void applyTransition() {
        getActivity().overridePendingTransition(2130968598,
                2130968599);
    }

    public void showSnackbar(String message) {
        try {
            com.g.a.b_2.a(getActivity(), message);
        } catch (Throwable e) {

        }
    }

    /**
     * All text shown to the user passes through toTraditionalIfNeeded.
     */
    public String translate(String message) {
        return AppUtils.toTraditionalIfNeeded(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
