/*
 * Opens the menu container when a touch starts on the view it is attached to.
 */
package com.ixtenia.widget;

import android.view.MotionEvent;
import android.view.View;

class ArcMenuTouchListener implements View.OnTouchListener
{
	final ArcMenu menu;

	ArcMenuTouchListener(final ArcMenu arcMenu)
	{
		this.menu = arcMenu;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event)
	{
		// Action 0 is ACTION_DOWN. Returning false leaves the event to the view's other handlers.
		if (event.getAction() == 0)
		{
			this.menu.toggleButton.startAnimation(ArcMenu.createRotateAnimation(this.menu.container
					.isOpen()));
			this.menu.container.setOpen(true);
		}
		return false;
	}
}
