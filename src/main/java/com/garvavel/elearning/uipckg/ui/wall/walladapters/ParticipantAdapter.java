/*
 * Lists a group's participants in a RecyclerView, one row per ParicipanListPoJo with the name and
 * a round photo. Glide loads the photo from the upload server, or uses the default drawable when
 * no photo is set.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.Cuztomerow> {
    Activity activity;
    List<ParicipanListPoJo> paricipanListPoJos;

    public ParticipantAdapter(Activity activity, List<ParicipanListPoJo> paricipanListPoJos) {
        this.activity = activity;
        this.paricipanListPoJos = paricipanListPoJos;
    }

    @NonNull
    @Override
    public Cuztomerow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the XML layout parameters are dropped, so the next line sets full width
        // and content height.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_participants_row_layout,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        return new Cuztomerow(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Cuztomerow cuztomerow, int position) {
        cuztomerow.participant_name.setText(paricipanListPoJos.get(position).getParticipant_name());

        String profile_photo=paricipanListPoJos.get(position).getProfile_photo();
        // Null, empty or "0" means no photo. Any other value is taken as a file name under the
        // upload base URL plus "expense/".
        if (profile_photo != null && !profile_photo.equalsIgnoreCase("") && !profile_photo.equalsIgnoreCase("0")) {
            Log.d("MyImage","other " + ApiUtils.BASE_URL_UPLOAD + "expense/" + profile_photo);
            Glide.with(activity).load(ApiUtils.BASE_URL_UPLOAD + "expense/" + profile_photo)
                    .placeholder(R.drawable.pic_1)
                    .into(cuztomerow.poster_image);
        } else {
            // Loading the default image explicitly clears any photo a recycled holder still shows
            // from an earlier participant.
            Glide.with(activity).load(R.drawable.pic_1)
                    .placeholder(R.drawable.pic_1)
                    .into(cuztomerow.poster_image);
        }
    }

    @Override
    public int getItemCount() {
        return paricipanListPoJos.size();
    }

    /**
     * Caches the name text view and the round image view of one participant row.
     */
    public class Cuztomerow extends RecyclerView.ViewHolder {
        TextView participant_name;
        CircleImageView poster_image;
        public Cuztomerow(@NonNull View view) {
            super(view);
            participant_name= view.findViewById(R.id.participant_name);
            poster_image= view.findViewById(R.id.poster_image);
        }
    }
}
