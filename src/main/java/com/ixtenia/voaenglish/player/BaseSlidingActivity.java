/*
 * Activity base that hosts a sliding menu through SlidingActivityHelper. Content views set in any
 * form are passed on to the helper as the above view, behind views go to the helper, and view
 * lookups fall back to the helper's views. onCreate applies a theme chosen from
 * ThemedActivity.getNightMode before creating the helper, and onPostCreate and onSaveInstanceState
 * forward to it, so the helper follows the activity's lifecycle.
 */
package com.ixtenia.voaenglish.player;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixtenia.framework.slidemenu.SlidingActivityHelper;
import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.ResourceUtil;
import com.ixtenia.voaenglish.util.StatusBarUtil;

public class BaseSlidingActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Created in onCreate; behind-view setup, the findViewById fallback and menu access all use it
     * and throw NullPointerException before then.
     */
    private SlidingActivityHelper helper;

    public com.d.a.b.d_2 imageOptions = null;

    public com.d.a.b.f.a_2 imageCache = null;

    public com.d.a.b.f_2 imageLoader = null;

    public void addBehindView(View v, ViewGroup.LayoutParams params) {
        helper.setBehindContentView(v, params);
    }

    public void showMessage(String msg) {
        try {
            Toast.makeText(this, translate(msg), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public String translate(String message) {
        return AppUtils.toTraditionalIfNeeded(message);
    }

    public void setBehindLayout(int resId) {
        View v = getLayoutInflater().inflate(resId, null);
        setBehindContentView(v);
    }

    /**
     * Override and find views from slidingHelper also.
     */
    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);

        // The helper's views are searched only when the activity's own hierarchy has no match, so
        // the content view wins when both contain the same id.
        return view == null ? helper.findViewById(id) : view;
    }

    public void applyTheme() {
        // Each mode picks one status bar color and one theme; any value outside 2 to 6 falls
        // through to the last branch.
        int mode = ThemedActivity.getNightMode();
        if (mode == 2) {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165341));
            super.setTheme(2131493203);
        } else if (mode == 3) {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165275));
            super.setTheme(2131493207);
        } else if (mode == 4) {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165276));
            super.setTheme(2131493206);
        } else if (mode == 5) {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165278));
            super.setTheme(2131493205);
        } else if (mode == 6) {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165277));
            super.setTheme(2131493208);
        } else {
            StatusBarUtil.setStatusBarColor(this, ResourceUtil.getColor2(
                    2131165328));
            super.setTheme(2131493204);
        }
    }

    public void applyTransition() {
        try {
            // Unlike the fragment version, exceptions from the override are swallowed here.
            overridePendingTransition(2130968598, 2130968599);
        } catch (Exception e) {
        }
    }

    public SlidingMenu getSlidingMenu() {
        return helper.getSlidingMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the helper exists and before any content view is set.
        applyTheme();
        helper = new SlidingActivityHelper(this);
        helper.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Forwarded after super, so the helper runs once the activity's own post-create work is
        // done.
        helper.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.onSaveInstanceState(outState);
    }

    public void toggleMenu() {
        helper.toggle();
    }

    public void setBehindContentView(View v) {
        addBehindView(v, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int resId) {
        // Inflated with a null parent, so the root's own layout parameters are dropped and the
        // MATCH_PARENT parameters from the one-argument overload are used instead.
        View v = getLayoutInflater().inflate(resId, null);
        setContentView(v);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        helper.registerAboveContentView(v, params);
    }
}
