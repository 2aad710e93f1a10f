/*
 * Binds a list of Course models to child_row_layout cards through data binding. Each bind sets the
 * card's model and click-listener variables, and a card click reaches the listener with that
 * card's course. A null list gives no cards.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.databinding.ChildRowLayoutBinding;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener;

import java.util.List;

/**
 * Course cards (child_row_layout): a click on a card goes to the listener with its course.
 */
public class HomeRecChildAdapter extends RecyclerView.Adapter<HomeRecChildAdapter.ViewHolder> {
    private final List<Course> courses;
    private final ProductItemClickListener listener;

    public HomeRecChildAdapter(List<Course> courses, ProductItemClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ChildRowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setModel(courses.get(position));
        // Every card gets the same listener; the card's own model tells the listener which course
        // was tapped.
        holder.binding.setProductItemClick(listener);
        // Applies the variables now instead of on the next frame, so a recycled card does not
        // briefly show its previous course.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards.
        return courses == null ? 0 : courses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding so onBindViewHolder can set variables without looking up views.
         */
        final ChildRowLayoutBinding binding;

        ViewHolder(ChildRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
