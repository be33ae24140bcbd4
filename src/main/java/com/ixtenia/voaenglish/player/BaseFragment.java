/*
 * Base class for fragments that inflate a layout chosen by the subclass and then run a fixed chain
 * of setup hooks from onViewCreated. It turns lifecycle callbacks into two page events:
 * onFragmentRestart after a stop and a later start, and onFragmentResume whenever the page is both
 * resumed and marked visible to the user. The toast helpers use the application instance as
 * context and swallow any exception, so a failed toast does not reach the caller.
 */
package com.ixtenia.voaenglish.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtenia.voaenglish.VOAEnglishApp;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.CustomToast;
import com.ixtenia.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    public LayoutInflater inflater;

    /**
     * Set in onStop and cleared by the next onStart, so onFragmentRestart fires only on restarts
     * and never on the first start.
     */
    private boolean stopped;

    private LoadingDialog progressDialog;

    /**
     * Dismisses only if the dialog is still showing, then drops the reference, so a second call
     * does nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    public void showToast(int message) {
        try {
            Toast.makeText(VOAEnglishApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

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
            // Unlike showToast, this one routes the text through translate before showing it.
            Toast.makeText(VOAEnglishApp.getInstance(), translate(message),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Needs the fragment to be attached, since getActivity() is null otherwise; it must run right
     * after startActivity, as in openIntent, to apply to that transition.
     */
    public void applyTransition() {
        getActivity().overridePendingTransition(2130968598,
                2130968599);
    }

    public void showSnackbar(String message) {
        try {
            // Any Throwable, including errors, is swallowed here.
            com.g.a.b_2.a(getActivity(), message);
        } catch (Throwable e) {

        }
    }

    public String translate(String message) {
        return AppUtils.localizeChinese(message);
    }

    public String localize(String message) {
        return translate(message);
    }

    public void openIntent(Intent intent) {
        startActivity(intent);
        applyTransition();
    }

    /** The page's layout: pages name it by getLayoutId or getLayoutResId. */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    /**
     * Returns 0 by default, so a page that overrides neither layout method inflates resource id 0,
     * which is not a valid layout.
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Hooks in the order they run once the view exists: onInit, onInitLayout, onViewReady, initData.
     * Each view hook hands on to the next (setupViews, afterViewCreated, initViews) unless the page
     * overrides it, so a page's initViews runs once whichever hook it is called from.
     */
    protected void onInit() {
    }

    protected void onInitLayout() {
        setupViews();
    }

    protected void setupViews() {
        afterViewCreated();
    }

    protected void afterViewCreated() {
        initViews();
    }

    protected void initViews() {
    }

    protected void onViewReady() {
    }

    protected void initData() {
    }

    /** The page is resumed while the user sees it. */
    protected void onFragmentResume() {
    }

    /** The page starts again after its activity was stopped. */
    protected void onFragmentRestart() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
        onInitLayout();
        onViewReady();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stopped) {
            stopped = false;
            onFragmentRestart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint that was set before the resume; setUserVisibleHint covers the reverse
        // order. A repeated true hint while already resumed fires onFragmentResume again.
        if (getUserVisibleHint()) {
            onFragmentResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onFragmentResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per onCreate from the activity, so it is null before onCreate runs.
        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
