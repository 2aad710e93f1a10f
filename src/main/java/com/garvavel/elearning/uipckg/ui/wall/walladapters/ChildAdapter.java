/*
 * Adapts a list of ItemImage entries for an asymmetric grid: each holder is built with the whole
 * list, the context and chatAdapter, and each bind forwards the list, the position and the two
 * counts given at construction, mDisplay and mTotal.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AGVRecyclerViewAdapter;
import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AsymmetricItem;
import com.garvavel.elearning.uipckg.ui.wall.pojo.ItemImage;

import java.util.List;

public class ChildAdapter extends AGVRecyclerViewAdapter<ViewHolder> {

    private final List<ItemImage> items;
    private int mDisplay = 0;
    private int mTotal = 0;
    Context context;
    chatAdapter chatAdapter;


    public ChildAdapter(List<ItemImage> items, int mDisplay, int mTotal, Context context,chatAdapter chatAdapter) {
        this.items = items;
        this.mDisplay = mDisplay;
        this.mTotal = mTotal;
        this.context = context;
        this.chatAdapter=chatAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("RecyclerViewActivity", "onCreateView");
        // The view type is passed into the holder's constructor, so the holder can set itself up
        // differently for the two types.
        return new ViewHolder(viewGroup, viewType,items,context,chatAdapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("RecyclerViewActivity", "onBindView position=" + position);
        holder.bind(items, position, mDisplay, mTotal, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Alternates the two types by position: even positions give 1 and odd give 0, so position
        // 4 gets type 1 and position 3 gets type 0.
        return (position % 2 == 0 ? 1 : 0);
    }

    @Override
    public AsymmetricItem getItem(int position) {
        return items.get(position);
    }
}
