/*
 * Lists the comments of one post. onCreate wires an empty list into CommentsAdapter, then posts a
 * form request with the organisation's database name from Session and the post id. AsyncCalls then
 * calls OnTaskComplete, which parses the "results" array into CommentsPojo objects, appends them
 * to that same list and notifies the adapter.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.wall.pojo.CommentsPojo;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.CommentsAdapter;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The comments of a post (extra "post_id"), oldest first.
 */
public class CommentsActivity extends AppCompatActivity implements ApiCallInterface {
    /**
     * Shared with the adapter by reference, so filling this list and calling notifyDataSetChanged
     * is what updates the screen.
     */
    ArrayList<CommentsPojo> commentsPojos = new ArrayList<>();
    CommentsAdapter commentsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comments_layout);
        RecyclerView recyclerView = findViewById(R.id.comments_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter(this, commentsPojos);
        recyclerView.setAdapter(commentsAdapter);

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("dbname", Session.getInstance(this).get("org_db")));
        params.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        // Falls back to 0 when the extra is missing.
        params.add(new BasicNameValuePair("post_id", getIntent().getIntExtra("post_id", 0) + ""));
        new AsyncCalls(params, ApiUtils.BASE_URL + "wall/fetchPostComments/format/json", this, this, ResponseCodes.FETCH_COMMENTS).execute();
    }

    @Override
    public void OnTaskComplete(String response, int requestCode) {
        try {
            // Comments are appended in the order the reply's array lists them.
            JSONArray results = new JSONObject(response).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject comment = results.getJSONObject(i);
                // Every key read here must be present with the right type. A missing one throws
                // and ends parsing, which leaves earlier comments in the list but unshown, because
                // the notify below is skipped.
                commentsPojos.add(new CommentsPojo(comment.getInt("group_id"), comment.getInt("post_id"),
                        comment.getInt("commentator_user_id"), comment.getString("commentator_image"),
                        comment.getString("comment_text"), comment.getString("commentator_name"), comment.getString("comment_time")));
            }
            commentsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, including an empty or non-JSON reply, shows the same generic alert.
            Helperfunctions.open_alert_dialog(this, "", "Something went wrong");
        }
    }
}
