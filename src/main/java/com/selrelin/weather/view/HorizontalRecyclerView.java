/*
 * A RecyclerView that sets itself a horizontal, non-reversed LinearLayoutManager when inflated
 * from XML, so layouts need not set one.
 */
package com.selrelin.weather.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that lists its items in one row.
 */
public class HorizontalRecyclerView extends RecyclerView {
  public HorizontalRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // A manager set later replaces this one.
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
  }
}
