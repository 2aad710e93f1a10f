/*
 * Shows a group list mixing three row kinds, chosen by each GroupPoJo's getType(): 0 a section
 * header, 1 a group row, 2 a no-record message. getItemViewType maps the type to a view constant,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder switches on the same
 * getType() and casts the holder to match. Group rows report row taps and bell taps to an
 * OnItemClickListener, together with the item and its current adapter position.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.ui.wall.pojo.GroupPoJo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter {
    /**
     * The constant values equal the raw node types (header 0, main 1, no record 2), which is why
     * onBindViewHolder can switch on getType() directly and still cast to the right holder.
     */
    private static final int TYPE_MAIN = 1;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NO_RECORD = 2;
    AppCompatActivity activity;
    List<GroupPoJo> groupPoJos;
    private final OnItemClickListener listener;

    public GroupListAdapter(Activity activity, List<GroupPoJo> groupPoJos, OnItemClickListener listener) {
        // The cast requires the caller to pass an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        this.activity = (AppCompatActivity) activity;
        this.groupPoJos = groupPoJos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_HEADER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_header_layout, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_MAIN:
                View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gorup_main_row_layout, parent, false);
                viewHolder = new MainViewHolder(mainView);
                break;
            case TYPE_NO_RECORD:
                View noRecord = LayoutInflater.from(parent.getContext()).inflate(R.layout.norec_layout, parent, false);
                viewHolder = new Norecord(noRecord);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is read again here rather than taken from the holder, so it must agree with
        // what getItemViewType returned for this position.
        GroupPoJo groupPoJo = groupPoJos.get(position);
        int myNode_type = groupPoJo.getType();
        switch (myNode_type) {
            case 0:
                ((HeaderViewHolder) holder).header.setText(groupPoJo.groupName);
                break;
            case 1:
                final MainViewHolder mainViewHolder = (MainViewHolder) holder;
                mainViewHolder.group_name.setText(groupPoJo.getGroupName());
                // Membership is matched without regard to case: only "Accepted" shows the
                // participant count, the bell and the unread badge, while any other status shows
                // the status label instead.
                if(!groupPoJo.getIsJoined().equalsIgnoreCase("Accepted")){
                    // Each branch sets the visibility of all four views, because a recycled holder
                    // keeps whatever visibility an earlier row left on it.
                    mainViewHolder.group_status_for_me.setVisibility(View.VISIBLE);
                    mainViewHolder.my_unread_feeds.setVisibility(View.GONE);
                    mainViewHolder.notification_icon.setVisibility(View.GONE);
                    mainViewHolder.participant_count.setVisibility(View.GONE);
                    // A "Pending" status is shown as stored, keeping its case. Any other
                    // non-accepted value shows "Join Now".
                    if(groupPoJo.getIsJoined().equalsIgnoreCase("Pending")){
                        mainViewHolder.group_status_for_me.setText(groupPoJo.getIsJoined());
                    }else{
                        mainViewHolder.group_status_for_me.setText("Join Now");
                    }

                }else{
                    mainViewHolder.group_status_for_me.setVisibility(View.GONE);
                    mainViewHolder.notification_icon.setVisibility(View.VISIBLE);
                    mainViewHolder.participant_count.setVisibility(View.VISIBLE);
                    // Appends the count to a fixed prefix, so 12 participants shows
                    // "Participants-12".
                    mainViewHolder.participant_count.setText("Participants-"+groupPoJo.getGroup_participants());
                    if(groupPoJo.unreadCount>0){
                        mainViewHolder.my_unread_feeds.setVisibility(View.VISIBLE);
                        // Concatenating with "" turns the int into text; setText(int) would treat
                        // the number as a string resource id.
                        mainViewHolder.my_unread_feeds.setText(""+groupPoJo.getUnreadCount());
                    }else{
                        mainViewHolder.my_unread_feeds.setVisibility(View.GONE);
                    }


                    // Muted groups get the off icon tinted Black and others the green icon tinted
                    // colorAccent. SRC_IN keeps the icon's shape and replaces its colour with the
                    // tint.
                    if(groupPoJo.isMuted()){
                        mainViewHolder.notification_icon.setImageResource( R.drawable.ic_notifications_off_black_34dp);
                        mainViewHolder.notification_icon.setColorFilter(ContextCompat.getColor(activity, R.color.Black), PorterDuff.Mode.SRC_IN);
                    }else{
                        mainViewHolder.notification_icon.setImageResource( R.drawable.ic_notifications_green_34dp);
                        mainViewHolder.notification_icon.setColorFilter(ContextCompat.getColor(activity, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    }
                }
                    break;
                case 2:
                    ((Norecord) holder).no_group_assignedtext.setText(groupPoJo.getGroupName());
                    break;
            }

    }
    /**
     * Holds the text view for the message row used when there are no groups to show.
     */
    public static class  Norecord extends RecyclerView.ViewHolder {
        TextView no_group_assignedtext;

        public Norecord(View view) {
            super(view);
            no_group_assignedtext = view.findViewById(R.id.no_group_assignedtext);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Turns each item's own type into the view constant that onCreateViewHolder uses to pick a
        // layout.
        GroupPoJo groupPoJo = groupPoJos.get(position);
        int myNode_type = groupPoJo.getType();
        switch (myNode_type) {
            case 0:
                return TYPE_HEADER;


            case 1:
                return TYPE_MAIN;
            case 2:
                return TYPE_NO_RECORD;

        }
        return -1;
    }


        @Override
    public int getItemCount() {
        return groupPoJos.size();
    }

    /**
     * Holds the single text view of the section header row.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView header;

        public HeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
        }
    }

    /**
     * Non-static, because its click handlers read the adapter's groupPoJos and listener.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView group_name,group_status_for_me,my_unread_feeds,participant_count;
        LinearLayout main_row_layout;
        ImageView notification_icon;

        public MainViewHolder(View view) {
            super(view);
            circleImageView = view.findViewById(R.id.group_image);
            group_name= view.findViewById(R.id.group_name);
            main_row_layout= view.findViewById(R.id.main_row_layout);
            group_status_for_me= view.findViewById(R.id.group_status_for_me);
            my_unread_feeds= view.findViewById(R.id.my_unread_feeds);
            notification_icon= view.findViewById(R.id.notification_icon);
            participant_count= view.findViewById(R.id.participant_count);
            main_row_layout.setOnClickListener(view1 -> {
                // The adapter position is NO_POSITION while the row is being removed or before
                // layout, and the tap is ignored then instead of indexing the list with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                listener.onItemClick(groupPoJos.get(getAdapterPosition()), getAdapterPosition());
            });
            notification_icon.setOnClickListener(view1 -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Passes the muted flag the item has at the moment of the tap, read fresh from the
                // list.
                listener.onMuteClick(groupPoJos.get(getAdapterPosition()), getAdapterPosition(),groupPoJos.get(getAdapterPosition()).isMuted());
            });

        }
    }



    /**
     * Implemented by the screen that owns the list, to react to taps on a group row or on its
     * bell.
     */
    public interface OnItemClickListener {
        void onItemClick(GroupPoJo groupPoJo, int position);
        void onMuteClick(GroupPoJo groupPoJo, int position,boolean isMuted);

    }
}
