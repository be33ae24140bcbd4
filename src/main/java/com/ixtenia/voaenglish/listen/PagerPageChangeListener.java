/*
 * Shows the mode button and the play-word button only when the pager is not on its first page.
 */
package com.ixtenia.voaenglish.listen;

import com.ixtenia.voaenglish.R;
import android.support.v4.view.ViewPager;
import android.view.View;

//监听滑动事件
class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  PagerPageChangeListener(com.ixtenia.voaenglish.listen.ModelReciteRead page){
    owner = page;
  }

  @Override
  public void onPageSelected(int position) {
    // Page 0 hides btnMode and every other page shows it; INVISIBLE keeps the button's space in
    // the layout.
    if (position == 0) {
      owner.btnMode.setVisibility(View.INVISIBLE);
    } else {
      owner.btnMode.setVisibility(View.VISIBLE);
    }
    // Copying btnMode's visibility keeps the two buttons in step. The second button is looked up
    // by id on each page change.
    owner.findViewById(R.id.btn_model_play_word).setVisibility(owner.btnMode.getVisibility());
  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }
}
