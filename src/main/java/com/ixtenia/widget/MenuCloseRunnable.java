/*
 * Collapses the menu reached through the animation listener and its click listener.
 */
package com.ixtenia.widget;

class MenuCloseRunnable implements Runnable
{
	final MenuCloseAnimationListener owner;

	MenuCloseRunnable(final MenuCloseAnimationListener menuCloseAnimationListener)
	{
		this.owner = menuCloseAnimationListener;
	}

	@Override
	public void run()
	{
		this.owner.owner.menu.collapse();
	}
}
