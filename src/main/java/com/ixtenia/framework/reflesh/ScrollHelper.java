/*
 * Static helpers for pull-to-refresh handlers. canScrollUp reports whether a content view can
 * still scroll toward its top, and isStuck returns true exactly when it cannot.
 */
package com.ixtenia.framework.reflesh;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

public abstract class ScrollHelper implements PtrHandler {

  public static boolean canScrollUp(View view) {
    // Before API 14, canScrollVertically is not available. A list then counts as scrollable up
    // when it is past its first item or its first child sits above the top padding, and other
    // views check scrollY.
    if (Build.VERSION.SDK_INT < 14) {
      if (view instanceof AbsListView) {
        final AbsListView absListView = (AbsListView) view;
        return absListView.getChildCount() > 0
            && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
      } else {
        return view.getScrollY() > 0;
      }
    } else {
      return view.canScrollVertically(-1);
    }
  }

  /**
   * Only content is examined. The frame and header arguments do not affect the result.
   */
  public static boolean isStuck(PtrFrame frame, View content, View header) {
    return !canScrollUp(content);
  }
}
