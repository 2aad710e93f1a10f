/*
 * Turns a flat child adapter into rows for a vertical RecyclerView. The constructor walks the
 * child's items once and groups them into RowInfo entries, and each outer position is then one
 * row. Binding builds a horizontal LinearLayout by asking the child adapter to create and bind a
 * holder for each item in that row. Sizes come from the AsymmetricRecyclerView's column width and
 * spacing at bind time.
 */
package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the child adapter's items out in rows: items are packed in order into rows of the
 * requested number of columns by their column spans, and each row is as high as its highest
 * item. One column is as high as it is wide.
 */
public class AsymmetricRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<AsymmetricRecyclerViewAdapter.RowHolder> {

  private final AsymmetricRecyclerView recyclerView;

  private final AGVRecyclerViewAdapter<T> childAdapter;

  private final PoolObjectFactory<LinearLayout> rowFactory;

  /**
   * Filled once in the constructor, so items added to the child adapter later are not packed in
   * unless a new adapter is made.
   */
  private final List<RowInfo> rows = new ArrayList<>();

  public AsymmetricRecyclerViewAdapter(Context context, AsymmetricRecyclerView recyclerView, AGVRecyclerViewAdapter<T> childAdapter) {
    this.recyclerView = recyclerView;
    this.childAdapter = childAdapter;
    rowFactory = new LinearLayoutPoolObjectFactory(context);
    int columns = recyclerView.getRequestedColumnCount();
    List<RowItem> row = new ArrayList<>();
    int spaceLeft = columns;
    int rowHeight = 0;
    for (int i = 0; i < childAdapter.getItemCount(); i++) {
      AsymmetricItem item = childAdapter.getItem(i);
      // Spans are clamped to the range 1..columns. A span of 0 counts as 1, and a span of 5 in a
      // 2-column grid takes a whole row.
      int span = Math.min(Math.max(item.getColumnSpan(), 1), columns);
      // Example with 2 columns and spans 1, 2, 1: the first item leaves spaceLeft at 1. The second
      // needs 2, so the first row closes with one item and the second starts a new row, leaving 0.
      // The third then opens a third row.
      if (span > spaceLeft) {
        rows.add(new RowInfo(rowHeight, row, spaceLeft));
        row = new ArrayList<>();
        spaceLeft = columns;
        rowHeight = 0;
      }
      row.add(new RowItem(i, item));
      spaceLeft -= span;
      // A row is as high as the largest clamped row span among its items.
      rowHeight = Math.max(rowHeight, Math.max(item.getRowSpan(), 1));
    }
    // Closes the last open row. With no child items, no row is added and the count is zero.
    if (!row.isEmpty()) rows.add(new RowInfo(rowHeight, row, spaceLeft));
  }

  @NonNull
  @Override
  public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LinearLayout layout = rowFactory.createObject();
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new RowHolder(layout);
  }

  @Override
  public void onBindViewHolder(@NonNull RowHolder holder, int position) {
    LinearLayout layout = (LinearLayout) holder.itemView;
    // A recycled row layout still holds the previous row's children, so it is cleared before
    // refilling.
    layout.removeAllViews();
    int columnWidth = recyclerView.getColumnWidth();
    int spacing = recyclerView.getRequestedHorizontalSpacing();
    for (RowItem rowItem : rows.get(position).getItems()) {
      int columns = Math.min(Math.max(rowItem.getItem().getColumnSpan(), 1), recyclerView.getRequestedColumnCount());
      int rowSpan = Math.max(rowItem.getItem().getRowSpan(), 1);
      // Child holders are created anew on every bind rather than recycled.
      T child = childAdapter.onCreateViewHolder(layout, childAdapter.getItemViewType(rowItem.getIndex()));
      childAdapter.onBindViewHolder(child, rowItem.getIndex());
      // Example: with column width 100 and spacing 8, an item spanning 2 columns and 1 row gets
      // 208 × 100 px, because the gap between the two columns it covers is part of its width.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          columnWidth * columns + spacing * (columns - 1), columnWidth * rowSpan + spacing * (rowSpan - 1));
      // Only items after the first get a left margin, so gaps appear between items and not at the
      // row's start.
      if (layout.getChildCount() > 0) params.leftMargin = spacing;
      layout.addView(child.itemView, params);
    }
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  static class RowHolder extends RecyclerView.ViewHolder {
    RowHolder(LinearLayout itemView) {
      super(itemView);
    }
  }
}
