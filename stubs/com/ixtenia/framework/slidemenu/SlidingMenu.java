// Stand-in for the sliding-menu library (SlidingMenu): a menu view lying behind the content view; the
// content slides right to show it (drag from the left edge, toggle(), showMenu/showContent). Left mode only.
package com.ixtenia.framework.slidemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lays the menu under the content in one frame and slides the content right by a translation
 * offset, moving the menu at behindScrollScale of that distance; drags, toggle and
 * showMenu/showContent all end in applyOffset.
 */
public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;
	public static final int LEFT = 0;

	private View menu;
	private View content;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private boolean fadeEnabled;
	private float behindScrollScale = 0.33f;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int marginThreshold;
	private boolean slidingEnabled = true;
	private int mode = LEFT;
	private OnOpenedListener openedListener;
	private boolean menuShowing;
	private float offset;
	private ValueAnimator animator;
	private float downX, downY, downOffset;
	private boolean dragging;
	private final int touchSlop;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	public void setMenu(View v) {
		if (menu != null)
			removeView(menu);
		menu = v;
		addView(menu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBehindOffset(behindOffset);
	}

	public void setContent(View v) {
		if (content != null)
			removeView(content);
		content = v;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		applyOffset(offset);
	}

	public View getMenu() {
		return menu;
	}

	public View getContent() {
		return content;
	}

	/** Width of the content still visible when the menu is open. */
	public void setBehindOffset(int px) {
		behindOffset = px;
		if (menu != null) {
			LayoutParams lp = (LayoutParams) menu.getLayoutParams();
			lp.rightMargin = px;
			menu.setLayoutParams(lp);
		}
	}

	public void setShadowWidth(int px) {
		shadowWidth = px;
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getContext().getResources().getDrawable(resId);
		invalidate();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setTouchmodeMarginThreshold(int px) {
		marginThreshold = px;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	/**
	 * The mode is stored but never read: only a left menu slides here, while the library also
	 * offers right and two-sided menus.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing)
			showContent(true);
		else
			showMenu(true);
	}

	public void showMenu(boolean animate) {
		menuShowing = true;
		scrollTo(menuWidth(), animate);
	}

	public void showContent(boolean animate) {
		menuShowing = false;
		scrollTo(0, animate);
	}

	private int menuWidth() {
		int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return Math.max(0, w - behindOffset);
	}

	private void scrollTo(float target, boolean animate) {
		if (animator != null)
			animator.cancel();
		if (!animate || target == offset) {
			applyOffset(target);
			settled();
			return;
		}
		animator = ValueAnimator.ofFloat(offset, target);
		// The slide always takes a fixed 250 ms here; the library times it from the distance and
		// fling speed.
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				applyOffset((Float) a.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			boolean cancelled;

			@Override
			public void onAnimationCancel(Animator a) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator a) {
				if (!cancelled)
					settled();
			}
		});
		animator.start();
	}

	private void settled() {
		if (menuShowing && openedListener != null)
			openedListener.onOpened();
	}

	private void applyOffset(float x) {
		offset = x;
		if (content != null)
			content.setTranslationX(x);
		if (menu != null) {
			int w = menuWidth();
			float open = w == 0 ? 0 : x / w;
			menu.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
			menu.setTranslationX((x - w) * behindScrollScale);
			menu.setAlpha(fadeEnabled ? 1 - fadeDegree * (1 - open) : 1);
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		applyOffset(menuShowing ? menuWidth() : 0);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0 && offset > 0) {
			int left = (int) offset - shadowWidth;
			shadowDrawable.setBounds(left, 0, (int) offset, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	/** A drag may start at the left margin (or anywhere in fullscreen mode), or on the open content. */
	private boolean canStartDrag(float x) {
		if (!slidingEnabled)
			return false;
		if (menuShowing)
			return x >= offset;
		return touchModeAbove == TOUCHMODE_FULLSCREEN
				|| (touchModeAbove == TOUCHMODE_MARGIN && x <= marginThreshold);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				downOffset = offset;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				if (canStartDrag(downX) && Math.abs(dx) > touchSlop
						&& Math.abs(dx) > Math.abs(ev.getY() - downY))
					dragging = true;
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				return canStartDrag(ev.getX());
			case MotionEvent.ACTION_MOVE:
				dragging = true;
				if (animator != null)
					animator.cancel();
				applyOffset(Math.max(0, Math.min(menuWidth(), downOffset + ev.getX() - downX)));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!dragging) {
					if (menuShowing && ev.getX() >= offset)
						showContent(true);
					return true;
				}
				dragging = false;
				// Only where the drag ends decides here: past half the menu width opens it, unlike
				// the library, which also weighs fling speed.
				if (offset > menuWidth() / 2)
					showMenu(true);
				else
					showContent(true);
				return true;
		}
		return false;
	}
}
