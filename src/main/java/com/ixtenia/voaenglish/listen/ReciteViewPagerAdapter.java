/*
 * Serves a fixed list of prebuilt page views to a ViewPager, adding and removing them by index
 * rather than creating new ones.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class ReciteViewPagerAdapter  extends PagerAdapter {
  final com.ixtenia.voaenglish.listen.ModelReciteRead owner;
  // 装ViewPager页面的View
  private final ArrayList pageViews;

  ReciteViewPagerAdapter(com.ixtenia.voaenglish.listen.ModelReciteRead page, ArrayList in){
    owner = page;
    pageViews = in;
  }

  @Override
  public int getCount() {
    // The page count is the list's size at each call, so the list must not be null.
    return pageViews.size();
  }

  @Override
  public boolean isViewFromObject(View arg0, Object arg1) {
    // Each page's key object is its view, so this identity check matches a view to itself.
    return arg0 == arg1;//page相等
  }

  @Override
  public void destroyItem(View arg0, int arg1, Object arg2) {//destory page
    ((ViewPager) arg0).removeView((View) pageViews.get(arg1));
  }

  @Override
  public Object instantiateItem(View arg0, int arg1) {//new page
    ((ViewPager) arg0).addView((View) pageViews.get(arg1));
    // Returning the view makes it the key that isViewFromObject later compares.
    return pageViews.get(arg1);
  }

}
