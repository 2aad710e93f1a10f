package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list of grid rows: its AsymmetricRecyclerViewAdapter packs the items into rows of
 * the requested number of columns, with the requested spacing between them.
 */
public class AsymmetricRecyclerView extends RecyclerView {

  private int requestedColumnCount = 2;

  private int requestedHorizontalSpacing;

  public AsymmetricRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutManager(new LinearLayoutManager(context));
    setNestedScrollingEnabled(false);
  }

  public void setRequestedColumnCount(int requestedColumnCount) {
    this.requestedColumnCount = requestedColumnCount;
  }

  public void setRequestedHorizontalSpacing(int requestedHorizontalSpacing) {
    this.requestedHorizontalSpacing = requestedHorizontalSpacing;
  }

  int getRequestedColumnCount() {
    return requestedColumnCount;
  }

  int getRequestedHorizontalSpacing() {
    return requestedHorizontalSpacing;
  }

  /** The width of one column in px: the view's own width, or the screen's before layout. */
  int getColumnWidth() {
    int width = getWidth() > 0 ? getWidth() : Utils.getScreenWidth(getContext());
    width -= getPaddingLeft() + getPaddingRight() + requestedHorizontalSpacing * (requestedColumnCount - 1);
    return Math.max(width / requestedColumnCount, 0);
  }
}
