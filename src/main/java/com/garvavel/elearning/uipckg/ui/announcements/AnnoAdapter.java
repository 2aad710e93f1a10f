/*
 * Feeds announcement rows to a RecyclerView: each row is inflated from anu_row_layout through data
 * binding, and on bind the row's Result and the shared click listener are handed to that binding.
 * The adapter keeps the caller's list by reference, so the item count follows whatever that list
 * holds when the RecyclerView asks.
 */
package com.garvavel.elearning.uipckg.ui.announcements;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.AnuRowLayoutBinding;

import java.util.List;

public class AnnoAdapter extends RecyclerView.Adapter<AnnoAdapter.AnnoViewHolder> {
    List<Result> announcementPoJos;
    AnnouncmentClickListner announcmentClickListner;

    public AnnoAdapter(List<Result> announcementPoJos, AnnouncmentClickListner announcmentClickListner) {
        this.announcementPoJos = announcementPoJos;
        this.announcmentClickListner = announcmentClickListner;
    }

    @NonNull
    @Override
    public AnnoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        AnuRowLayoutBinding anuRowLayoutBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.anu_row_layout,parent,false);

        return new AnnoViewHolder(anuRowLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnoViewHolder holder, int position) {
        holder.bind(announcementPoJos.get(position));
    }

    @Override
    public int getItemCount() {
        return announcementPoJos.size();
    }

    /**
     * Inner rather than static so bind can reach the adapter's click listener; every row receives
     * the same listener instance.
     */
    public class AnnoViewHolder extends RecyclerView.ViewHolder {
        AnuRowLayoutBinding anuRowLayoutBinding;
        public AnnoViewHolder(@NonNull AnuRowLayoutBinding anuRowLayoutBinding) {
            super(anuRowLayoutBinding.getRoot());
            this.anuRowLayoutBinding=anuRowLayoutBinding;

        }
        public void bind(Object object)
        {
            // 5 is the generated binding variable id of the row item
            anuRowLayoutBinding.setVariable(5,object);
            anuRowLayoutBinding.setAnnoItemClick(announcmentClickListner);
            // Applies the new variables immediately instead of on the next frame, so a recycled
            // row never shows the previous item's data while it is measured.
            anuRowLayoutBinding.executePendingBindings();
        }
    }
}
