/*
 * Feeds the wall's vertical list of posts. Each non-null entry in the chatAdapters list becomes a
 * CustomeRow showing sender, time, decoded text, counts, like and report state and an attachment
 * area. A null entry becomes a progress-bar row. For image posts the row hosts a nested asymmetric
 * grid whose adapter is rebuilt on every bind. Row clicks open comment, video or participant-list
 * screens, or call back into OnItemClickListener for likes and reports. The list is held by
 * reference from the caller, and the like handler changes its entries in place.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AsymmetricRecyclerView;
import com.garvavel.elearning.uipckg.ui.wall.Assymetric.AsymmetricRecyclerViewAdapter;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.CommentsActivity;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.ParticipantList;
import com.garvavel.elearning.uipckg.ui.wall.wall_views.ShowVideoView;
import com.garvavel.elearning.utils.Helperfunctions;
import com.felipecsl.asymmetricgridview.library.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "WallActivityAdapter";
    Activity activity;
    /**
     * The field shares its name with its interface type. Calls through it reach the host for like
     * toggles and report requests.
     */
    OnItemClickListener OnItemClickListener;

    /**
     * Shared with the caller, not copied. A null element is rendered as the loading row rather
     * than a post.
     */
    List<chatAdapter> chatAdapters;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * gId is only passed through to onFlagContent, and gname only to ParticipantList.
     */
    int gId;
    String gname;

    public WallActivityAdapter(Activity activity, List<chatAdapter> chatAdapters, OnItemClickListener OnItemClickListener, int gId, String gname) {
        this.activity = activity;
        this.chatAdapters = chatAdapters;
        this.OnItemClickListener = OnItemClickListener;
        this.gId = gId;
        this.gname = gname;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // Inflating with a null parent drops the XML root's layout params. The explicit
            // RecyclerView.LayoutParams set next give the row full width and wrapped height.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_text_image_row, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CustomeRow(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_progress, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no binding, so only CustomeRow holders are filled.
        if (holder instanceof CustomeRow) {

            Log.d("WallActivityAdapter","fileUrl "+chatAdapters.get(position).getFileUrl());

            ((CustomeRow) holder).poster_name.setText(chatAdapters.get(position).getNameSender());
            ((CustomeRow) holder).post_datetime.setText(Helperfunctions.timeString(chatAdapters.get(position).getDate()));
            Log.d("is_liked","is_liked "+chatAdapters.get(position).getIs_liked());

            if (chatAdapters.get(position).getIs_liked() == 1) {
                ((CustomeRow) holder).like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_black_24dp, 0, 0, 0);
            } else {
                ((CustomeRow) holder).like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_grey, 0, 0, 0);
            }

            // The comment count appears in parentheses only when positive, and likes are blanked
            // at 0. The view count is always shown, so zero views reads "(0)".
            if (chatAdapters.get(position).getComments_count() > 0) {
                ((CustomeRow) holder).comment_count.setText("(" + chatAdapters.get(position).getComments_count() + ")");
            } else {
                ((CustomeRow) holder).comment_count.setText("");
            }

            ((CustomeRow) holder).viewed_by_count.setText("(" + chatAdapters.get(position).getPost_views_count() + ")");

            if (chatAdapters.get(position).getTotal_like() != 0) {
                ((CustomeRow) holder).like_count.setText("(" + chatAdapters.get(position).getTotal_like() + ")");
            } else {
                ((CustomeRow) holder).like_count.setText("");
            }


            // A message of "0" or "" hides the text view. Otherwise the text is Base64-decoded as
            // UTF-8, so "SGk=" becomes "Hi". If decoding throws, the catch shows the raw string
            // instead.
            if (!chatAdapters.get(position).getMessage().equals("0") && !chatAdapters.get(position).getMessage().equals("")) {
                ((CustomeRow) holder).post_text.setVisibility(View.VISIBLE);
                try {
                    // messages are stored Base64-encoded
                    if(chatAdapters.get(position).getMessage()!=null && !chatAdapters.get(position).getMessage().equalsIgnoreCase("")){
                        byte[] data = Base64.decode(chatAdapters.get(position).getMessage(), Base64.NO_WRAP);
                        String text = new String(data, "UTF-8");
                        ((CustomeRow) holder).post_text.setText(text);
                    }else{
                        ((CustomeRow) holder).post_text.setText("");
                    }
                } catch (Exception e) {
                    Log.d("expBase", e.toString());

                    e.printStackTrace();
                    ((CustomeRow) holder).post_text.setText("" + chatAdapters.get(position).getMessage());
                }


            } else {
                ((CustomeRow) holder).post_text.setVisibility(View.GONE);
            }

            // A file type of "0", "" or "NA" means no attachment. "IMAGE" in any case shows the
            // grid, and any other value shows the fV frame. Both views are hidden first so a
            // recycled row never keeps the previous post's attachment area.
            String fileType = chatAdapters.get(position).getFile_type();

            ((CustomeRow) (holder)).recycler_view_assy.setVisibility(View.GONE);
            ((CustomeRow) (holder)).fV.setVisibility(View.GONE);
            Log.d("InImage", "" + fileType);
            if (fileType.equals("0") || fileType.equalsIgnoreCase("") || fileType.equalsIgnoreCase("NA")) {
                ((CustomeRow) holder).recycler_view_assy.setVisibility(View.GONE);
                ((CustomeRow) holder).fV.setVisibility(View.GONE);
            } else {
                try {
                    if (fileType.equalsIgnoreCase("IMAGE")) {
                        Log.d("InImage", "" + fileType);
                        ((CustomeRow) holder).recycler_view_assy.setVisibility(View.VISIBLE);
                        ((CustomeRow) holder).fV.setVisibility(View.GONE);
                        // The grid adapter is rebuilt on every bind of an image post, so the tiles
                        // always match this post's paths and counts.
                        setChatAdapter(((CustomeRow) holder), position);
                    } else {
                        ((CustomeRow) holder).recycler_view_assy.setVisibility(View.GONE);
                        ((CustomeRow) holder).fV.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String imageL = chatAdapters.get(position).getSenderImagePath();

            // The stored sender image is a relative path in the server's expense/ upload folder.
            // Null, "" or "0" falls back to the default avatar.
            if (imageL != null && !imageL.equalsIgnoreCase("") && !imageL.equalsIgnoreCase("0")) {
                Log.d("MyImage", "other " + ApiUtils.BASE_URL_UPLOAD + "expense/" + imageL);

                Glide.with(activity)
                        .load(ApiUtils.BASE_URL_UPLOAD + "expense/" + imageL)
                        .placeholder(R.drawable.pic_1).into(((CustomeRow) holder).poster_image);
            } else {
                // Loading the default drawable through Glide replaces any picture a recycled
                // avatar view still holds from another sender.
                Glide.with(activity)
                        .load(R.drawable.pic_1)
                        .placeholder(R.drawable.pic_1).into(((CustomeRow) holder).poster_image);

            }
            // Both branches set icon and text, so a recycled row never shows another post's report
            // state. A value of 1 shows the red flag and "REPORTED"; anything else shows "REPORT".
            if(chatAdapters.get(position).getIs_flagged()==1){
                ((CustomeRow) holder).flag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flag_red_24dp, 0, 0, 0);
                ((CustomeRow) holder).flag.setText("REPORTED");

            }else{
                ((CustomeRow) holder).flag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flag_black_24dp, 0, 0, 0);
                ((CustomeRow) holder).flag.setText("REPORT");

            }
        }
    }

    /**
     * Builds a fresh ChildAdapter from the post's image paths, maximum_item and total_items,
     * passing the post itself along too. It is wrapped in AsymmetricRecyclerViewAdapter, which
     * places the tiles on the four-column grid configured in CustomeRow.
     */
    private void setChatAdapter(CustomeRow holder, int position) {

        ChildAdapter adapter = new ChildAdapter(chatAdapters.get(position).getmPathitems(), chatAdapters.get(position).getMaximum_item(), chatAdapters.get(position).getTotal_items(), activity, chatAdapters.get(position));
        holder.recycler_view_assy.setAdapter(new AsymmetricRecyclerViewAdapter<>(activity, holder.recycler_view_assy, adapter));
    }

    @Override
    public int getItemViewType(int position) {
        // Only null entries map to the loading type. Every other entry is bound as a post.
        return chatAdapters.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

        return chatAdapters.size();
    }

    /**
     * onItemClick is fired by the like button after the entry has already been toggled.
     * onFlagContent is fired by the report button together with gId.
     */
    public interface OnItemClickListener {
        void onItemClick(chatAdapter item, int pos);

        void onFlagContent(chatAdapter item, int pos, int gId);


    }

    /**
     * Listeners are set once per holder and look up the post through getAdapterPosition at click
     * time. That way they act on whichever post the recycled row currently shows.
     */
    public class CustomeRow extends RecyclerView.ViewHolder {
        TextView poster_name;
        TextView post_datetime;
        TextView post_text;
        ImageView post_image;
        CircleImageView poster_image;
        TextView comments;
        TextView comment_count;
        TextView like;
        TextView like_count;
        TextView flag;
        LinearLayout like_comment_lay;
        TextView viewed_by_count;
        AsymmetricRecyclerView recycler_view_assy;
        // file viewer shown for non-image attachments
        FrameLayout fV;
        ImageView thumbnail;


        public CustomeRow(View view) {
            super(view);
            poster_name = (TextView) view.findViewById(R.id.poster_name);
            post_datetime = (TextView) view.findViewById(R.id.post_datetime);
            post_text = (TextView) view.findViewById(R.id.post_text);
            post_image = (ImageView) view.findViewById(R.id.post_image);
            poster_image = (CircleImageView) view.findViewById(R.id.poster_image);
            comments = (TextView) view.findViewById(R.id.comments);
            comment_count = (TextView) view.findViewById(R.id.comment_count);
            like = (TextView) view.findViewById(R.id.like);
            like_count = (TextView) view.findViewById(R.id.like_count);
            flag = (TextView) view.findViewById(R.id.flag);
            like_comment_lay = (LinearLayout) view.findViewById(R.id.like_comment_lay);
            viewed_by_count = (TextView) view.findViewById(R.id.viewed_by_count);
            // The like/comment bar is forced visible on every row, whatever the layout declares.
            like_comment_lay.setVisibility(View.VISIBLE);
            recycler_view_assy = view.findViewById(R.id.recycler_view_assy);
            fV = view.findViewById(R.id.fV);
            thumbnail = view.findViewById(R.id.thumbnail);
            // The nested grid uses four columns with 3dp horizontal spacing, plus an item
            // decoration sized from the list_Activit_list_row_wall dimension.
            recycler_view_assy.setRequestedColumnCount(4);
            recycler_view_assy.setRequestedHorizontalSpacing(Utils.dpToPx(activity, 3.0F));
            recycler_view_assy.addItemDecoration(new SpacesItemDecoration(activity.getResources().getDimensionPixelSize(R.dimen.list_Activit_list_row_wall)));

            thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {

                        // the last entry's file_path is the one played
                        String video_url = null;
                        // Expects an array of objects that each carry file_path. A parse error or
                        // missing key is caught below, and then no screen opens. An empty array
                        // leaves video_url null but still opens ShowVideoView.
                        JSONArray array = new JSONArray(chatAdapters.get(getAdapterPosition()).getFileUrl());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            video_url = obj.getString("file_path");
                        }
                        Intent intent = new Intent(activity, ShowVideoView.class);
                        intent.putExtra("file_url", video_url);
                        intent.putExtra("data", chatAdapters.get(getAdapterPosition()));

                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Opens CommentsActivity with the whole post as "data" and its chat id as "post_id".
            comments.setOnClickListener(v -> {
                Intent intent = new Intent(activity, CommentsActivity.class);
                intent.putExtra("data", chatAdapters.get(getAdapterPosition()));
                intent.putExtra("post_id", chatAdapters.get(getAdapterPosition()).getChat_id());
                activity.startActivity(intent);

            });

            // Only delegates to the host. The row's flag icon and text change only when the entry
            // is rebound with is_flagged set to 1.
            flag.setOnClickListener((v)->{
                OnItemClickListener.onFlagContent(chatAdapters.get(getAdapterPosition()),getAdapterPosition(),gId);
            });


            // Toggles the like locally before telling the host. For example, a liked post with 5
            // likes becomes unliked with 4, and an unliked one with 5 becomes liked with 6. The
            // listener therefore receives the already-updated entry. The icon and count are then
            // redrawn directly on this row instead of rebinding it.
            like.setOnClickListener(v -> {

                int like_int;
                if (chatAdapters.get(getAdapterPosition()).getIs_liked() == 1) {
                    chatAdapters.get(getAdapterPosition()).setIs_liked(0);
                    like_int = chatAdapters.get(getAdapterPosition()).getTotal_like() - 1;
                    chatAdapters.get(getAdapterPosition()).setTotal_like(like_int);
                } else {
                    chatAdapters.get(getAdapterPosition()).setIs_liked(1);
                    like_int = chatAdapters.get(getAdapterPosition()).getTotal_like() + 1;
                    chatAdapters.get(getAdapterPosition()).setTotal_like(like_int);
                }

                OnItemClickListener.onItemClick(chatAdapters.get(getAdapterPosition()), getAdapterPosition());


                if (chatAdapters.get(getAdapterPosition()).getIs_liked() == 1) {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_black_24dp, 0, 0, 0);
                } else {
                    like.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumb_up_grey, 0, 0, 0);
                }
                like_count.setText("(" + chatAdapters.get(getAdapterPosition()).getTotal_like() + ")");


            });

            // Opens ParticipantList in "like" mode with the header "Liked By". The post's chat id
            // is sent under the "gid" key, alongside the group name.
            like_count.setOnClickListener(v -> {
                Intent intent = new Intent(activity, ParticipantList.class);
                intent.putExtra("gid", chatAdapters.get(getAdapterPosition()).getChat_id());
                intent.putExtra("gname", gname);
                intent.putExtra("htext", "Liked By");
                intent.putExtra("from", "like");
                activity.startActivity(intent);

            });

            viewed_by_count.setOnClickListener(v -> {
                // A post with zero views opens nothing. Otherwise ParticipantList opens in "view"
                // mode for this post's chat id.
                if (chatAdapters.get(getAdapterPosition()).getPost_views_count() == 0) {
                    return;
                } else {
                    Intent intent = new Intent(activity, ParticipantList.class);
                    intent.putExtra("gid", chatAdapters.get(getAdapterPosition()).getChat_id());
                    intent.putExtra("gname", gname);
                    intent.putExtra("htext", "Viewed By");
                    intent.putExtra("from", "view");
                    activity.startActivity(intent);
                }


            });
        }

    }

    /**
     * Holds only the progress bar of the loading row. onBindViewHolder never touches it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;


        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }
}
