/*
 * Lists people linked to a group or post, and the "from" intent extra picks which list: "like"
 * loads likers, "view" loads viewers, and anything else loads group members. Each path builds a
 * JoingroupPojo from the session database name and gid, starts the matching ParticipanListModel
 * call, and observes getArrayisHere. On a non-null result it shows a count heading and sets a new
 * ParticipantAdapter over the accumulated list. The launching intent must carry extras with gid,
 * from, gname and, for the member path, htext.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;
import com.garvavel.elearning.uipckg.ui.wall.viewmodels.ParticipanListModel;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ItemOffsetDecoration;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ParicipanListPoJo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ParticipantAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParticipantList extends AppCompatActivity {
    /**
     * Id sent with every request; the like path logs it as a post id.
     */
    int gid;
    String from;
    ParticipanListModel participanListModel;
    RecyclerView recy_img_tex;
    Toolbar toolbar;
    TextView participant_number;
    /**
     * Singular label used in the member-count heading, made plural by appending "s".
     */
    String htext;
    /**
     * List handed to the adapter; each non-null delivery is appended to it.
     */
    List<ParicipanListPoJo> paricipanListPoJos = new ArrayList<>();
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_main_layout);
        bundle = getIntent().getExtras();
        toolbar = findViewById(R.id.posttool);
        setSupportActionBar(toolbar);
        gid = bundle.getInt("gid");
        // Compared with equalsIgnoreCase in onCreate, so it must be present in the extras.
        from = bundle.getString("from");
        Log.d("GroupList", "id " + gid);
        recy_img_tex = findViewById(R.id.recy_img_tex);
        participant_number = findViewById(R.id.participant_number);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.activity_vertical_margin);
        recy_img_tex.setLayoutManager(layoutManager);
        recy_img_tex.addItemDecoration(itemDecoration);
        // Scoped to this activity, so the model survives configuration changes while the activity
        // does.
        participanListModel = ViewModelProviders.of(this).get(ParticipanListModel.class);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        TextView textView = toolbar.findViewById(R.id.heading_text);
        // The toolbar's own heading view shows the gname extra as the title.
        textView.setText(bundle.getString("gname"));
        htext = bundle.getString("htext");
        // Case-insensitive choice between the like, view and member requests.
        if (from.equalsIgnoreCase("like")) {
            fetchLikeData();
        } else if (from.equalsIgnoreCase("view")) {
            fetchViewedData();
        } else {
            fetchData();
        }
    }

    private void fetchViewedData() {
        String dbName = Session.getInstance(this).get("org_db");
        // Passes gid second, unlike fetchData; the different argument order (String, int, String)
        // selects a different JoingroupPojo constructor.
        JoingroupPojo request = new JoingroupPojo(dbName, gid, "YOUR_API_KEY");
        participanListModel.initviewed(request);
        participanListModel.getArrayisHere().observe(this, listRowWalls -> {
            if (listRowWalls != null) {
                Log.d("ViewList", "size " + listRowWalls.size());
                // Only counts above one get "Peoples", so 3 gives "Viewed By 3 Peoples" and both 0
                // and 1 give "People".
                if (listRowWalls.size() > 1) {
                    participant_number.setText("Viewed By " + listRowWalls.size() + " Peoples");
                } else {
                    participant_number.setText("Viewed By " + listRowWalls.size() + " People");
                }
                paricipanListPoJos.addAll(listRowWalls);
                ParticipantAdapter participantAdapter = new ParticipantAdapter(this, paricipanListPoJos);
                recy_img_tex.setAdapter(participantAdapter);

            }
        });
    }

    private void fetchLikeData() {
        String dbName = Session.getInstance(this).get("org_db");
        JoingroupPojo request = new JoingroupPojo(dbName, gid, "YOUR_API_KEY");
        participanListModel.initLikes(request);
        Log.d("LikeList", "post id " + gid);
        participanListModel.getArrayisHere().observe(this, listRowWalls -> {
            if (listRowWalls != null) {
                Log.d("LikeList", "size " + listRowWalls.size());
                // Uses the same rule as the viewed list: 2 gives "Liked By 2 Peoples", 1 gives
                // "Liked By 1 People".
                if (listRowWalls.size() > 1) {
                    participant_number.setText("Liked By " + listRowWalls.size() + " Peoples");
                } else {
                    participant_number.setText("Liked By " + listRowWalls.size() + " People");
                }
                paricipanListPoJos.addAll(listRowWalls);
                ParticipantAdapter participantAdapter = new ParticipantAdapter(this, paricipanListPoJos);
                recy_img_tex.setAdapter(participantAdapter);

            }
        });
    }

    /**
     * The toolbar's back arrow arrives as android.R.id.home and goes back; every item is still
     * passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    private void fetchData() {
        String dbName = Session.getInstance(this).get("org_db");
        // Argument order (String, String, int) picks the member-list JoingroupPojo constructor.
        JoingroupPojo request = new JoingroupPojo(dbName, "YOUR_API_KEY", gid);
        participanListModel.init(request);
        participanListModel.getArrayisHere().observe(this, listRowWalls -> {
            if (listRowWalls != null) {
                Log.d("GroupList", "size " + listRowWalls.size());
                // With htext "Member", 5 rows give "5 Members", while 1 or 0 rows give "1 Member"
                // or "0 Member".
                if (listRowWalls.size() > 1) {
                    participant_number.setText(listRowWalls.size() + " " + htext + "s");
                } else {
                    participant_number.setText(listRowWalls.size() + " " + htext);
                }
                paricipanListPoJos.addAll(listRowWalls);
                ParticipantAdapter participantAdapter = new ParticipantAdapter(this, paricipanListPoJos);
                recy_img_tex.setAdapter(participantAdapter);

            }
        });
    }
}
