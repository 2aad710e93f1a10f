/*
 * Shows a comment thread in a RecyclerView, one row per CommentsPojo, with the commentator's name,
 * the decoded comment text, a posted time formatted by Helperfunctions.timeString and a round
 * profile picture loaded with Glide. Rows come from the list given at construction, read by
 * position on every bind.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.app.Activity;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.wall.pojo.CommentsPojo;
import com.garvavel.elearning.utils.Helperfunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.Garvavel> {
    Activity activity;
    ArrayList<CommentsPojo> commentsPojos;

    public CommentsAdapter(Activity activity, ArrayList<CommentsPojo> commentsPojos) {
        this.activity = activity;
        this.commentsPojos = commentsPojos;
    }

    @NonNull
    @Override
    public Garvavel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout parameters of the XML root, so the next line
        // sets full width and content height by hand.
        View view = LayoutInflater.from(activity).inflate(R.layout.text_comment_layout, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Garvavel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Garvavel garvavel, int position) {
        garvavel.commentators_name.setText(commentsPojos.get(position).getCommentator_name());

        // Starts as an empty string, so a null comment shows as blank. Otherwise it first holds
        // the raw text, which stays in place when the Base64 decode below throws.
        String decodedString="";
        if(commentsPojos.get(position).getComment_text()!=null){
            decodedString= commentsPojos.get(position).getComment_text();
        }

        // Comment text arrives Base64-encoded; fall back to the raw text if decoding fails
        try {
            // Decoding is skipped for null or empty text, so those rows keep the value set above.
            if(commentsPojos.get(position).getComment_text()!=null && !commentsPojos.get(position).getComment_text().equalsIgnoreCase("")) {
                byte[] bytes = Base64.decode(commentsPojos.get(position).getComment_text(), Base64.NO_WRAP);
                decodedString = new String(bytes, "UTF-8");
            }
        } catch (Exception e) {

        }


        // Text that is not valid Base64 makes decode throw, and the row then shows the raw text
        // unchanged.
        garvavel.comment_text.setText(decodedString);


        String commentator_image = commentsPojos.get(position).getCommentator_image();
        garvavel.datetime_posted.setText(Helperfunctions.timeString(commentsPojos.get(position).getComment_time()));
        // Null, empty or "0" counts as no picture. Any other value is a file name appended to the
        // upload base URL plus "expense/".
        if (commentator_image != null && !commentator_image.equalsIgnoreCase("") && !commentator_image.equalsIgnoreCase("0")) {

            Glide.with(activity).load(ApiUtils.BASE_URL_UPLOAD + "expense/" + commentsPojos.get(position).getCommentator_image())
                    .placeholder(R.drawable.pic_1).error(R.drawable.pic_1)
                    .into(garvavel.commentators_pic);
        } else {
            // Loading the default drawable here, rather than leaving the view alone, replaces any
            // picture left on a recycled holder by an earlier row.
            Glide.with(activity).load(R.drawable.pic_1)
                    .placeholder(R.drawable.pic_1).error(R.drawable.pic_1)
                    .into(garvavel.commentators_pic);
        }
    }

    @Override
    public int getItemCount() {
        return commentsPojos.size();
    }

    /**
     * Caches the four views of text_comment_layout, so binding does no lookups.
     */
    public class Garvavel extends RecyclerView.ViewHolder {
        CircleImageView commentators_pic;
        TextView commentators_name;
        TextView comment_text, datetime_posted;

        public Garvavel(View view) {
            super(view);
            commentators_pic = view.findViewById(R.id.commentators_pic);
            commentators_name = view.findViewById(R.id.commentators_name);
            comment_text = view.findViewById(R.id.comment_text);
            datetime_posted = view.findViewById(R.id.datetime_posted);
        }
    }
}
