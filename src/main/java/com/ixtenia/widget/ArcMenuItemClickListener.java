/*
 * Wraps an item's click listener so that tapping an item first animates the menu closed, then
 * forwards the click.
 */
package com.ixtenia.widget;

import android.view.View;

/**
 * 弧形菜单氛围单击处理程序
 * 
 * 
 */
class ArcMenuItemClickListener implements View.OnClickListener
{
	private final View.OnClickListener listener;
	final ArcMenu menu;

	/**
	 * 弧形菜单氛围单击处理程序构造函数
	 * 
	 * @param menu 菜单实例
	 * @param listener 具体的内容项的监听处理程序
	 */
	ArcMenuItemClickListener(final ArcMenu menu, final View.OnClickListener listener)
	{
		this.menu = menu;
		this.listener = listener;
	}

	/**
	 * 具体的内容项被单击时
	 * @param v 内容项视图实例
	 */
	@Override
	public void onClick(final View v)
	{
		// The tapped item gets the 400 ms animation, and its end collapses the menu through
		// MenuCloseAnimationListener. The other children get 300 ms.
		menu.animateView(v, true, 400L).setAnimationListener(new MenuCloseAnimationListener(this));
		final int visibleCount = menu.container.getChildCount();
		for (int i = 0; i < visibleCount; ++i)
		{
			final View child = menu.container.getChildAt(i);
			if (v == child)
				continue;
			menu.animateView(child, false, 300L);
		}
		menu.container.invalidate();
		menu.toggleButton.startAnimation(ArcMenu.createRotateAnimation(true));
		// The wrapped listener runs right away, before the collapse that is posted when the
		// animation ends. A null listener is skipped.
		if (this.listener != null) this.listener.onClick(v);
	}
}
