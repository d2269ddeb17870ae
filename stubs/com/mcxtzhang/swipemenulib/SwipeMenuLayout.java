// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (not served): the first child fills the row, the other
// children are the menu to its right, shown by a swipe to the left and hidden by quickClose().
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the real SwipeMenuLayout, which closes the previously opened row when another row is
 * touched, this stub does not track other rows, so several menus can stay open at once.
 */
public class SwipeMenuLayout extends ViewGroup {
  private float downX;
  private int menuWidth;

  public SwipeMenuLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    int height = 0;
    menuWidth = 0;
    for (int i = 0; i < getChildCount(); i++) {
      height = Math.max(height, getChildAt(i).getMeasuredHeight());
      menuWidth += i > 0 ? getChildAt(i).getMeasuredWidth() : 0;
    }
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int width = i == 0 ? r - l : child.getMeasuredWidth();
      child.layout(left, 0, left + width, b - t);
      left += width;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      downX = ev.getX() + getScrollX();
    }
    return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(downX - getScrollX() - ev.getX()) > 10;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    int x = (int) Math.max(0, Math.min(menuWidth, downX - ev.getX()));
    if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
      // Past half the menu width the menu snaps open at once through scrollTo, otherwise it snaps
      // shut; the real library animates this and also takes fling speed into account.
      x = x > menuWidth / 2 ? menuWidth : 0;
    }
    scrollTo(x, 0);
    return true;
  }

  public void quickClose() {
    scrollTo(0, 0);
  }
}
