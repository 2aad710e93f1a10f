/*
 * Builds the home screen's two-level list. Each Result becomes one row: its category name is the
 * title, and a nested horizontal RecyclerView shows that category's courses through a
 * HomeRecChildAdapter. The activity supplies the inflater and the context for each nested layout
 * manager. The same click listener is passed to every child adapter, so a tap on a course card in
 * any row reaches one handler.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener;
import com.garvavel.elearning.uipckg.ui.home.model.Result;

import java.util.List;

/**
 * One row per category: its name over a horizontal list of its course cards. A null list shows no
 * rows.
 */
public class HomeRecParentAdapter extends RecyclerView.Adapter<HomeRecParentAdapter.ViewHolder> {
    /**
     * Kept as passed in and read by position during binding, so later changes to it show only
     * after the adapter is notified.
     */
    private final List<Result> categories;
    private final FragmentActivity activity;
    private final ProductItemClickListener listener;

    public HomeRecParentAdapter(List<Result> categories, FragmentActivity activity, ProductItemClickListener listener) {
        this.categories = categories;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.parent_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Result category = categories.get(position);
        holder.category_title.setText(category.getCategoryName());
        // A new layout manager and child adapter are set on every bind because holders are
        // recycled across categories. Keeping the old adapter would show the previous category's
        // courses.
        holder.child_rec.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.child_rec.setAdapter(new HomeRecChildAdapter(category.getCourses(), listener));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero, so onBindViewHolder is never reached for it.
        return categories == null ? 0 : categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView category_title;
        RecyclerView child_rec;

        ViewHolder(View itemView) {
            super(itemView);
            category_title = itemView.findViewById(R.id.category_title);
            child_rec = itemView.findViewById(R.id.child_rec);
        }
    }
}
