/*
 * Shows a course's lessons in a RecyclerView, one lesson_row_layout row each, with the title and a
 * status text picked from attend_status. Each bind sets a click listener that hands that row's
 * lesson to the LessonClickListner given at construction. A null list gives no rows.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;
import com.garvavel.elearning.uipckg.ui.home.model.LessonClickListner;

import java.util.List;

/**
 * The course's lessons in order, each with its progress; a click on a row selects that lesson.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {
    /**
     * The list is held by reference and read by position on every bind.
     */
    private final List<Lesson> lessons;
    private final LessonClickListner listener;

    public LessonAdapter(List<Lesson> lessons, LessonClickListner listener) {
        this.lessons = lessons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Lesson lesson = lessons.get(position);
        holder.lesson_title.setText(lesson.getLessonTitle());
        // attend_status: 0 not started, 2 started, 4 completed.
        holder.lesson_status.setText(lesson.getAttend_status() == 4 ? R.string.lesson_completed
                : lesson.getAttend_status() == 2 ? R.string.lesson_started : R.string.lesson_not_started);
        // The lambda captures this position's lesson, and a recycled row gets a new listener with
        // its new lesson on rebind.
        holder.itemView.setOnClickListener(v -> listener.OnLessonSelected(lesson));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return lessons == null ? 0 : lessons.size();
    }

    /**
     * Looks up the two text views once per row view, so binds don't repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lesson_title;
        TextView lesson_status;

        ViewHolder(View itemView) {
            super(itemView);
            lesson_title = itemView.findViewById(R.id.lesson_title);
            lesson_status = itemView.findViewById(R.id.lesson_status);
        }
    }
}
