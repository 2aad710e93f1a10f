/*
 * Backs a list or grid of PostPojo items with an ArrayAdapter, giving each item a fresh
 * adapter_item row whose image Glide loads from the item's file path, with load failures logged.
 * appendItems adds items and notifies the view, and setItems clears first and then appends.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.wall.pojo.PostPojo;

import java.util.List;

public class GridAdapter extends ArrayAdapter<PostPojo> {
    private final LayoutInflater layoutInflater;
    Context context;



    public GridAdapter(Context context, List<PostPojo> items) {
        // Resource id 0 is passed because getView inflates its own layout. The given list becomes
        // the backing store, so it must support add and clear for appendItems and setItems.
        super(context, 0, items);
        this.context=context;
        layoutInflater = LayoutInflater.from(context);
    }

    public GridAdapter(Context context) {
        // With no list given, ArrayAdapter starts from an empty list that appendItems can grow.
        super(context, 0);
        this.context=context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       final PostPojo item = getItem(position);
        // Inflating against the parent without attaching lets the row take layout parameters that
        // suit the parent.
        View itemView = layoutInflater.inflate(R.layout.adapter_item, parent, false);
        ImageView imageView = itemView.findViewById(R.id.img);
        Log.d("ImageLoadPost","Path: "+item.getFilePath());

        Glide.with(context).load(item.getFilePath())
                .dontTransform()
               .listener(new RequestListener<Drawable>() {
                   @Override
                   public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                       Log.d("ImageLoadPost","failed "+item.getFilePath());
                       // Returning false leaves failure handling to Glide; the listener only logs
                       // the path.
                       return false;
                   }

                   @Override
                   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                       // Returning false lets Glide put the drawable into the ImageView as usual.
                       return false;
                   }
               })
               .into(imageView);


        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        // Reports one view type per item, and at least one, as list views require.
        return Math.max(1, getCount());
    }

    public void appendItems(@NonNull List<PostPojo> items) {
        addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<PostPojo> items) {
        // Replaces the whole contents: clear empties the adapter and appendItems adds the new
        // batch, so an empty list leaves the adapter empty.
        clear();
        appendItems(items);
    }
}
