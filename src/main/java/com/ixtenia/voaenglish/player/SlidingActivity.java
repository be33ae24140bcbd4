/*
 * Base activity placed inside a sliding menu whose behind view is a transparent full-screen view,
 * and opening that menu finishes the activity. Every setContentView overload ends in the
 * three-argument form, which registers the content view with the helper. View lookups fall back to
 * the helper, and the create, post-create, key and state-saving calls are passed on to it.
 */
package com.ixtenia.voaenglish.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.ixtenia.framework.slidemenu.OnOpenedListener;
import com.ixtenia.framework.slidemenu.SlidingActivityHelper;
import com.ixtenia.framework.slidemenu.SlidingMenu;
import com.ixtenia.voaenglish.R;
import com.ixtenia.voaenglish.util.AppUtils;

public abstract class SlidingActivity extends android.support.v7.app.AppCompatActivity implements
		OnOpenedListener {
	private SlidingActivityHelper helper;
	public SlidingMenu slidingMenu;

	public void addBehindView(View view, LayoutParams params) {
		this.helper.setBehindContentView(view, params);
	}

	@Override
	public boolean onSupportNavigateUp() {
		return true;
	}

	@Override
	public void onOpened() {
		this.finish();
	}

	@Override
	public View findViewById(int id) {
		// Views not found in the activity's own layout are looked up through the helper instead.
		View v = super.findViewById(id);
		if (v != null)
			return v;
		return this.helper.findViewById(id);
	}

	@Override
	public void finish() {
		// The exit animation is set right after finish, which is when a pending transition
		// override takes effect.
		super.finish();
		applyExitAnimation();
	}

	public void applyEnterAnimation() {
		try {
			overridePendingTransition(R.anim.edit_shop_in_right,
					R.anim.edit_shop_out_right);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The helper is created and set up before super.onCreate and before any behind view is
		// added, because setBehindContentView and findViewById both use it.
		this.helper = new SlidingActivityHelper(this);
		this.helper.onCreate(savedInstanceState);
		View mRight = new View(this);
		mRight.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		mRight.setBackgroundColor(Color.TRANSPARENT);
		setBehindContentView(mRight);
		this.slidingMenu = this.createSlidingMenu();
		slidingMenu.setShadowWidth(0);
		slidingMenu.setBehindOffset(0);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setOnOpenedListener(this);

		// The touch margin is 30 dp converted to pixels for this screen.
		slidingMenu
				.setTouchmodeMarginThreshold(AppUtils.dpToPx(this, 30));
		slidingMenu.setMode(0);
		slidingMenu.setTouchModeAbove(0);

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean b = helper.onKeyUp(keyCode, event);
		// The helper gets the key first, and the activity handles it only when the helper does not
		// consume it.
		return (!b) ? super.onKeyUp(keyCode, event) : b;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The helper's post-create step runs after the activity's own.
		this.helper.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		this.helper.onSaveInstanceState(outState);
	}

	public SlidingMenu createSlidingMenu() {
		return this.helper.getSlidingMenu();
	}

	public void applyExitAnimation() {
		try {
			overridePendingTransition(R.anim.left_to_in, R.anim.left_to_out);
		} catch (Exception e) {
		}
	}

	public void setBehindContentView(View view) {
		addBehindView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(int id) {
		// Inflates without a parent, then goes through the view overloads so the helper is given
		// the content view.
		setContentView(getLayoutInflater().inflate(id, null));
	}

	@Override
	public void setContentView(View v) {
		setContentView(v, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View v, LayoutParams params) {
		super.setContentView(v, params);
		this.helper.registerAboveContentView(v, params);
	}
}
