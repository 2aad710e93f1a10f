package com.garvavel.elearning.uipckg.ui.wall.Assymetric;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The child adapter of an AsymmetricRecyclerViewAdapter: it makes and binds the item views, and
 * tells the spans of each item.
 */
public abstract class AGVRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

  public abstract AsymmetricItem getItem(int position);
}
