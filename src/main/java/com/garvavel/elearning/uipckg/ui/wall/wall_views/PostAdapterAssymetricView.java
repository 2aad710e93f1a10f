/*
 * Feeds a post's images to the asymmetric grid view: each ItemImage is bound through the shared
 * ViewHolder, which also receives the displayed and total image counts and the chatAdapter. The
 * view type alternates by position, and getItem exposes each image as an AsymmetricItem for the
 * grid's layout.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AGVRecyclerViewAdapter;
import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AsymmetricItem;
import com.garvavel.elearning.uipckg.ui.wall.pojo.ItemImage;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ViewHolder;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.chatAdapter;

import java.util.List;

public class PostAdapterAssymetricView extends AGVRecyclerViewAdapter<ViewHolder> {
    /**
     * Backs getItemCount, getItem and every bind, and is also handed to each new ViewHolder.
     */
    private final List<ItemImage> items;
    private int mDisplay = 0;
    /**
     * Total images posted, passed to every bind alongside mDisplay.
     */
    private int mTotal = 0;
    Context context;
    /**
     * Handed to each ViewHolder created by this adapter.
     */
    chatAdapter chatAdapter;

    /**
     * displayedCount is kept as mDisplay. It is passed unchanged to every bind together with
     * totalPostedImage.
     */
    public PostAdapterAssymetricView(List<ItemImage> items,int displayedCount,int totalPostedImage, Context context,chatAdapter adapter) {
        this.items = items;
        mDisplay = displayedCount;
        mTotal=totalPostedImage;
        this.context = context;
        chatAdapter=adapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("RecyclerViewActivity", "onCreateView");
        // Each holder gets the view type from getItemViewType along with the full item list,
        // context and chatAdapter.
        return new ViewHolder(parent, viewType,items,context,chatAdapter);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("RecyclerViewActivity", "onBindView position=" + position);
       // Binding passes the whole list and the position instead of a single item, together with
       // both counts.
       holder.bind(items, position,mDisplay,mTotal,context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions alternate, for example 0→1, 1→0, 2→1, and the type reaches the ViewHolder
        // constructor.
        return position % 2 == 0 ? 1 : 0; // even positions get view type 1
    }

    @Override
    public AsymmetricItem getItem(int position) {
        // Returns the ItemImage itself as an AsymmetricItem, so ItemImage must implement that
        // interface.
        return items.get(position);
    }

}
