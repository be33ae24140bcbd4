/*
 * Click handler for MenuFragment's subscribe button: it opens SubscribeActivity and then applies
 * the fragment's screen transition.
 */
package com.ixtenia.voaenglish.comment;

import android.content.Intent;
import android.view.View;

import com.ixtenia.voaenglish.listen.SubscribeActivity;

class SubscribeClickListener implements View.OnClickListener {
	final MenuFragment owner;

	SubscribeClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	public void onClick(View paramView) {

		Intent it = new Intent();
		it.setClass(owner.getActivity(),
				SubscribeActivity.class);
		owner.startActivity(it);
		owner.applyTransition();

	}
}
