/*
 * Collapses the arc menu once the tapped item's animation ends. It posts MenuCloseRunnable on the
 * menu with no delay, so the collapse runs after the current animation callback returns.
 */
package com.ixtenia.widget;

import android.view.animation.Animation;

class MenuCloseAnimationListener implements Animation.AnimationListener
{
	final ArcMenuItemClickListener owner;

	MenuCloseAnimationListener(final ArcMenuItemClickListener arcMenuItemClickListener)
	{
		this.owner = arcMenuItemClickListener;
	}

	@Override
	public void onAnimationEnd(final Animation animation)
	{
		this.owner.menu.postDelayed(new MenuCloseRunnable(this), 0L);
	}

	@Override
	public void onAnimationRepeat(final Animation animation)
	{}

	@Override
	public void onAnimationStart(final Animation animation)
	{}
}
