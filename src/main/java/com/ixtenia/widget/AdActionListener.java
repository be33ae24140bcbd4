/*
 * Callbacks from AdPopupWindow: close it, or open a WealthAdBean's details.
 */
package com.ixtenia.widget;

import com.ixtenia.voaenglish.entity.WealthAdBean;

public interface AdActionListener
{
	public void onClose();

	public void onDetail(WealthAdBean wealthAdBean);
}
