/*
 * Wraps a PopupWindow so that showing it fades the host activity's window alpha from 1 down to
 * alphaDim over 360 ms, and dismissing fades it back to 1 over 320 ms. The fades run through
 * ValueAnimator listeners in this package, which reach the private alpha setter through the static
 * applyWindowAlpha bridge; end listeners then pin the final value. Setting a content view installs
 * a BACK key listener on it and on whichever view in its tree later gains focus. A transparent
 * background is installed only while dismissOnBack and outside-touchable are both true.
 */
package com.ixtenia.voaenglish.player;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnimatedPopupWindow extends PopupWindow {
    /**
     * Taken from the content view, and setWindowAlpha casts it to Activity, so the content view
     * must belong to an activity.
     */
    private Context context;

    /**
     * The drawable last passed to setBackgroundDrawable; updateBackground decides whether the
     * platform actually gets it, and creates a transparent fallback when it is null.
     */
    private Drawable background;
    private boolean animated;
    boolean dismissOnBack = true;
    /**
     * Window alpha held while the popup shows: the show fade runs from 1 to this value and the
     * dismiss fade runs from it back to 1.
     */
    float alphaDim = 0.75f;

    /**
     * animated is set only when a content view is given here; with a null view no fade ever runs,
     * even if content is set later.
     */
    public AnimatedPopupWindow(View contentView, int width, int height,
                               boolean focusable) {
        super(contentView, width, height, focusable);
        if (contentView != null) {
            this.context = contentView.getContext();
            this.animated = true;
        }
    }

    /**
     * Changes the alpha of the whole activity window, not the popup's own window; a context that
     * is not an Activity makes the cast throw ClassCastException.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    /**
     * Bind the dismiss event with the BACK key
     * <p>
     * <br>
     * 将返回键绑定到此上,通过此类实现动画返回
     *
     * @param contentView 要在此监听的View
     */
    private void bindKeyListener(View contentView) {
        if (contentView == null) {
            return;
        }
        // Key events go to the focused view, so the view must be able to take focus in touch mode
        // for the OnKeyListener to see BACK.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new BackKeyListener(this));
    }

    // Let the animation and focus listeners reach the private helpers.
    static void applyWindowAlpha(AnimatedPopupWindow popup, float alpha) {
        popup.setWindowAlpha(alpha);
    }

    static void applyKeyListener(AnimatedPopupWindow popup, View view) {
        popup.bindKeyListener(view);
    }

    /**
     * With both flags set, the stored drawable, or a fully transparent one created once on first
     * need, becomes the real background; otherwise the platform background is cleared. Example:
     * dismissOnBack true and outside-touchable false gives a null background.
     */
    private void updateBackground() {
        if (isDismissOnBack() && isOutsideTouchable()) {
            if (background == null) {
                background = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    private ValueAnimator createShowAnimator() {
        ValueAnimator animator = null;
        // With the default 0.75, each update dims the window a little further until
        // ShowAnimationEndListener sets exactly 0.75.
        animator = ValueAnimator.ofFloat(1, alphaDim);
        animator.addUpdateListener(new ShowAlphaUpdateListener(this));
        animator.addListener(new ShowAnimationEndListener(this));
        animator.setDuration(360);
        return animator;
    }

    private ValueAnimator createDismissAnimator() {
        ValueAnimator animator = null;
        animator = ValueAnimator.ofFloat(alphaDim, 1);
        animator.addUpdateListener(new DismissAlphaUpdateListener(this));
        animator.addListener(new DismissAnimationEndListener(this));
        animator.setDuration(320);

        return animator;
    }

    /**
     * Return true if the window is dismissed when BACK is pressed
     * <p>
     * <br>
     * 如果返回键按下的同时是否取消
     */
    public boolean isDismissOnBack() {
        return dismissOnBack;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public void dismiss() {
        // The popup window is removed at once; only the activity window alpha is animated
        // afterwards, from alphaDim back to 1.
        super.dismiss();
        if (animated) {
            ValueAnimator animator = createDismissAnimator();
            animator.start();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only stores the drawable; re-applying the current outside-touchable flag goes through
        // the overridden setOutsideTouchable, so updateBackground decides what is actually set.
        this.background = background;
        this.setOutsideTouchable(isOutsideTouchable());
    }

    @Override
    public void setContentView(View contentView) {
        if (contentView != null) {
            // Rebinding on every focus change keeps the BACK listener on whichever child has
            // focus. A null view is ignored entirely, so the previous content and listeners stay
            // in place.
            contentView.getViewTreeObserver().addOnGlobalFocusChangeListener(
                    new FocusChangeListener(this));
            super.setContentView(contentView);
            bindKeyListener(contentView);
        }
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        updateBackground();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each show call builds a fresh animator that starts from 1, so showing again while
        // already shown first brightens the window and then dims it again.
        if (animated) {
            ValueAnimator animator = createShowAnimator();
            animator.start();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);

        if (animated) {
            ValueAnimator animator = createShowAnimator();
            animator.start();
        }
    }

    /**
     * The four-argument super method exists only from API 19; the lint warning is suppressed here
     * rather than guarded.
     */
    @SuppressLint("NewApi")
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (animated) {
            ValueAnimator animator = createShowAnimator();
            animator.start();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (animated) {
            ValueAnimator animator = createShowAnimator();
            animator.start();

        }
    }
}
