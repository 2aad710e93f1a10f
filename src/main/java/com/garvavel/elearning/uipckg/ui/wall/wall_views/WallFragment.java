/*
 * Shows a group's wall as a paged list that can be refreshed by swiping, and lets the user like,
 * report and create posts. The group id and name come from the host activity's intent extras, and
 * the user id, name and database name come from Session, so getSessionData runs in onCreateView
 * before any load. Every load goes through setOberver. It asks WallActivityModel for item_counts
 * posts and appends what the model's LiveData delivers to chatAdapters, the same list
 * WallActivityAdapter holds. Likes and reports are posted with AsyncCalls, and their replies
 * return to OnTaskComplete tagged with a ResponseCodes value.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchPostPojo;
import com.garvavel.elearning.uipckg.ui.wall.viewmodels.WallActivityModel;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ItemOffsetDecoration;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.WallActivityAdapter;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.chatAdapter;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, adapter-item, API-callback and refresh listener, so each callback below
 * is wired to this one instance.
 */
public class WallFragment
        extends Fragment implements View.OnClickListener, WallActivityAdapter.OnItemClickListener, ApiCallInterface,SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    WallActivityModel wallActivityModel;

    String myName, myId;
    Bundle bundle;
    AsyncCalls asyncCalls;
    String Db_name;
    ProgressBar pd;
    WallActivityAdapter wallActivityAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView write_post;
    ImageView norecord;

    CircleImageView poster_image_mine;
    /**
     * Rows shown by the adapter. The same list object is handed to WallActivityAdapter, so every
     * change here must be followed by a notify call. A null entry at the end is the loading row
     * shown while a further page is fetched.
     */
    List<chatAdapter> chatAdapters = new ArrayList<>();
    /**
     * Row index of the report in progress. It stays -1 until a report is started, and
     * OnTaskComplete then leaves the list untouched.
     */
    int pos_interface = -1;
    chatAdapter item_interface;

    ImageView notification_ring;

    /**
     * Number of posts requested from the model. The value 10 marks a fresh load that clears the
     * list, and each scroll to the bottom adds 10, giving 10, 20, 30.
     */
    int item_counts = 10;
    /**
     * isLoading blocks further paging until a page arrives. isRefreshCalled blocks paging while a
     * full reload from a swipe or a new post is running.
     */
    boolean isLoading, isRefreshCalled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_fragment_layout, container, false);
        getSessionData();
        // Intent extras of the host activity. gId and gName are read from here for loading,
        // posting and opening the participant list.
        bundle = getActivity().getIntent().getExtras();

        // The host must be a WallPostActivity whose onCreate has already found notification_ring;
        // that activity sets it before adding this fragment.
        notification_ring = ((WallPostActivity) getActivity()).notification_ring;
        recyclerView = view.findViewById(R.id.wall_recycler);
        swipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayout);
        norecord = view.findViewById(R.id.norecord);
        poster_image_mine = view.findViewById(R.id.poster_image_mine);
        write_post = view.findViewById(R.id.write_post);
        pd = view.findViewById(R.id.pd);
        write_post.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(getActivity(), R.dimen.activity_vertical_margin);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        setProfileImage();


        swipeRefreshLayout.setOnRefreshListener(this);
        //For progress bar
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        notification_ring.setVisibility(View.VISIBLE);
        notification_ring.setOnClickListener(v -> {
            Log.d("ic_notifications_24dp", "ic_notifications_24dp");
            // Only swaps the bell icon; nothing else is opened.
            notification_ring.setImageResource(R.drawable.ic_notifications_green_34dp);
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (chatAdapters == null)
                    return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    if (!isRefreshCalled) {
                        // Pages only when the last row is fully visible. With 10 posts at indices
                        // 0 to 9, reaching index 9 raises item_counts to 20 and calls setOberver,
                        // and isLoading then holds until the observer removes the loading row.
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == chatAdapters.size() - 1) {
                            Log.d("item_counts", "count " + dx + " " + dy);
                            item_counts = item_counts + 10;
                            setOberver();
                            isLoading = true;
                        }
                    }
                }

            }
        });


        return view;
    }

    private void setProfileImage() {
        Log.d("MyImage", "" + Session.getInstance(getActivity()).get("profile_photo"));
        // The URL is the upload base, then the expense folder, then the photo file name kept in
        // Session; pic_1 is shown until the image loads.
        Glide.with(this)
                .load(ApiUtils.BASE_URL_UPLOAD + "expense/" + Session.getInstance(getActivity()).get("profile_photo"))
                .placeholder(R.drawable.pic_1)
                .into(poster_image_mine);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //To show refresh
        item_counts = 10;
        // Posted to the layout so the spinner appears once the view is laid out, and then the
        // first page is requested.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            setOberver();

        });
    }

    private void setOberver() {
        // A fresh load (item_counts 10) empties the list. A further page instead appends a null
        // loading row, but only once the adapter exists.
        if (item_counts == 10) {
            chatAdapters.clear();
            if (wallActivityAdapter != null) wallActivityAdapter.notifyDataSetChanged();
        } else {
            if (wallActivityAdapter != null) {

                chatAdapters.add(null);
                wallActivityAdapter.notifyItemInserted(chatAdapters.size() - 1);


            }


        }
        // The model is scoped to the activity, not to this fragment.
        wallActivityModel = ViewModelProviders.of(getActivity()).get(WallActivityModel.class);

        Log.d("item_counts", "setOberver" + item_counts + "  " + bundle.getInt("gId") + " " + Integer.parseInt(myId));
        // Integer.parseInt throws if the session id is not numeric text, for example when no id
        // was stored and myId became the text null.
        FetchPostPojo fetchPostPojo = new FetchPostPojo(Db_name, "YOUR_API_KEY", bundle.getInt("gId") + "", item_counts, Integer.parseInt(myId));
        wallActivityModel.init(fetchPostPojo);
        // The observer is bound to this fragment's lifecycle.
        wallActivityModel.getChatArrayisHere().observe(this, newPosts -> {
            Log.d("ObesrverCalled", (newPosts == null ? 0 : newPosts.size()) + " " + newPosts);
            pd.setVisibility(View.GONE);
            // Any delivery ends a swipe or post reload, so scroll paging works again.
            isRefreshCalled = false;
            // Drops the last row, which is the loading row when a further page was requested, and
            // re-enables paging.
            if (wallActivityAdapter != null && chatAdapters.size() > 0) {
                chatAdapters.remove(chatAdapters.size() - 1);
                int scrollPosition = chatAdapters.size();
                wallActivityAdapter.notifyItemRemoved(scrollPosition);
                isLoading = false;

            }


            // A null delivery means the load failed.
            if (newPosts == null) {
                swipeRefreshLayout.setRefreshing(false);
                showError();
            } else if (newPosts.size() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                // An empty page after earlier pages means the end was reached, so the posts
                // already shown stay; only an empty first load shows norecord.
                if (chatAdapters != null && chatAdapters.size() != 0)
                    return;

                recyclerView.setVisibility(View.GONE);
                norecord.setVisibility(View.VISIBLE);


            } else {


                // Delivered posts are appended after the existing rows; on a fresh load setOberver
                // has already cleared the list.
                chatAdapters.addAll(newPosts);

                setDataToView();
            }
        });
    }


    private void showError() {
        Helperfunctions.open_alert_dialog(getActivity(), "", "Something went wrong");
    }

    private void setDataToView() {
        swipeRefreshLayout.setRefreshing(false);
        if (chatAdapters == null || chatAdapters.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            norecord.setVisibility(View.VISIBLE);


        } else {
            Log.d("datareCheck", "size " + chatAdapters.size());
            recyclerView.setVisibility(View.VISIBLE);
            norecord.setVisibility(View.GONE);

            // The adapter is built once, on the first non-empty result, and given the shared list;
            // later results only refresh it.
            if (wallActivityAdapter == null) {
                Log.d("datareCheck", "uploadData if");
                wallActivityAdapter = new WallActivityAdapter(getActivity(), chatAdapters, this, bundle.getInt("gId"), bundle.getString("gName"));
                recyclerView.setAdapter(wallActivityAdapter);
            } else {
                Log.d("datareCheck", "uploadData else");

                wallActivityAdapter.notifyDataSetChanged();
            }
        }


    }

    void getSessionData() {
        Session session = Session.getInstance(getActivity());
        myName = session.get("username");
        // Prefixing an empty string turns a missing id into the text null rather than a null
        // reference.
        myId = "" + session.get("id");
        Db_name = session.get("org_db");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.write_post) {
            Intent intent = new Intent(getActivity(), CreatePost.class);
            intent.putExtra("gName", bundle.getString("gName"));
            intent.putExtra("gId", bundle.getInt("gId"));
            // Request code 101 is matched in onActivityResult so the wall reloads after a post.
            startActivityForResult(intent, 101);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("item_counts", "DataPostd" + " " + requestCode + " " + resultCode);
        // Only a confirmed post from CreatePost reloads the first page; isRefreshCalled stops
        // paging until that page arrives.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            isRefreshCalled = true;
            item_counts = 10;
            setOberver();

        }

    }


    @Override
    public void onItemClick(chatAdapter item, int position) {
        try {

            // Locale.ENGLISH keeps the formatted digits Western whatever the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String formattedDate = simpleDateFormat.format(new Date());

            JSONObject likeDataObject = new JSONObject();
            likeDataObject.put("post_id", item.getChat_id());
            likeDataObject.put("liked_by", myId);
            // The liked state is read from the list row at position, not from item.
            likeDataObject.put("is_liked", "" + chatAdapters.get(position).getIs_liked());
            likeDataObject.put("like_datetime", formattedDate);

            // The server receives the single like as a one-element JSON array in the data field.
            JSONArray isLIkeDataArray = new JSONArray();
            isLIkeDataArray.put(likeDataObject);
            Log.d("isLikeData", isLIkeDataArray.toString());

            // With no network nothing is sent and the click is dropped; any exception while
            // building the request is also swallowed.
            if (ConnectionDetector.checkNetworkStatus(getActivity())) {

                String url = ApiUtils.BASE_URL + "wall/likeWall/format/json";
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("dbname", Db_name));
                nameValuePairs.add(new BasicNameValuePair("data", isLIkeDataArray.toString()));
                nameValuePairs.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
                asyncCalls = new AsyncCalls(nameValuePairs, url, getActivity(), this, ResponseCodes.LIKE_POST);
                asyncCalls.execute();
            }

        } catch (Exception e) {

        }


    }

    @Override
    public void onFlagContent(chatAdapter item, int pos, int group_id) {

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            alertDialog.setTitle("");
            // The wording follows the current flag: 1 means this user has already reported the
            // post.
            if (item.getIs_flagged() == 1)
                alertDialog.setMessage("Do you really want to undo report?");
            else
                alertDialog.setMessage("Do you really want to report the content to HR?");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openFlagReasonPopUp(item, pos, group_id);


                }
            });
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();

                }
            });

            // show throws BadTokenException if the activity window is gone; the catch below then
            // skips the dialog.
            alertDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

    }

    void openFlagReasonPopUp(chatAdapter item, int pos, int group_id) {
        // Kept so that OnTaskComplete can update the same row when the reply arrives.
        this.item_interface = item;
        pos_interface = pos;

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.flag_reason_box);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        Button cancel = dialog.findViewById(R.id.cancel);
        Button flag_button = dialog.findViewById(R.id.flag);
        EditText reason = dialog.findViewById(R.id.flag_reason);

        TextView txt_reason = dialog.findViewById(R.id.txt_reason);
        txt_reason.setVisibility(View.GONE);

        // An already reported post shows its saved reason read-only, and the button then withdraws
        // the report.
        if (item.getIs_flagged() == 1) {
            txt_reason.setVisibility(View.VISIBLE);
            txt_reason.setText("You have already reported the content to HR");
            reason.setText("" + item.getFlag_reason());
            reason.setEnabled(false);
            flag_button.setText("UNDO REPORT");
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        flag_button.setOnClickListener(v -> {
            // An empty reason keeps the dialog open and shows a toast.
            if (reason.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Please enter reason", Toast.LENGTH_SHORT).show();
            } else {

                dialog.dismiss();

                if (ConnectionDetector.checkNetworkStatus(getActivity())) {

                    String url = ApiUtils.BASE_URL + "wall/flagInsertforPost/format/json";
                    List<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(new BasicNameValuePair("dbname", Db_name));
                    nameValuePairs.add(new BasicNameValuePair("group_id", group_id + ""));
                    nameValuePairs.add(new BasicNameValuePair("post_id", item.getChat_id() + ""));
                    nameValuePairs.add(new BasicNameValuePair("flag_text", reason.getText().toString().trim()));
                    nameValuePairs.add(new BasicNameValuePair("user_id", myId));
                    // item_interface is updated before the request is sent; the copy into
                    // chatAdapters at pos_interface happens in OnTaskComplete on a status 200
                    // reply.
                    item_interface.setFlag_reason("" + reason.getText().toString().trim());
                    // is_flag toggles the current state: 1 becomes 0 to undo the report, and 0
                    // becomes 1.
                    if (item.getIs_flagged() == 1) {
                        nameValuePairs.add(new BasicNameValuePair("is_flag", "0"));
                        item_interface.setIs_flagged(0);
                    } else {
                        nameValuePairs.add(new BasicNameValuePair("is_flag", "1"));
                        item_interface.setIs_flagged(1);

                    }

                    Log.d("fladData", nameValuePairs.toString());
                    // The key is added after the log call, so it does not appear in the log.
                    nameValuePairs.add(new BasicNameValuePair("key", "YOUR_API_KEY"));

                    // Inside the lambda this is the fragment, so the reply reaches OnTaskComplete
                    // tagged FLAG_POST.
                    asyncCalls = new AsyncCalls(nameValuePairs, url, getActivity(), this, ResponseCodes.FLAG_POST);
                    asyncCalls.execute();

                }

            }
        });
    }

    @Override
    public void OnTaskComplete(String actual_response, int responsecode) {
        // Like replies are only logged; no row is changed here.
        if (responsecode == ResponseCodes.LIKE_POST) {
            Log.d("LikeResponse", actual_response);

        } else if (responsecode == ResponseCodes.FLAG_POST) {
            Log.d("flagPost", actual_response);
            try {

                JSONObject jsonObject = new JSONObject(actual_response);
                // Any status other than 200 only shows the server message. A reply that is not
                // JSON, or that lacks status or msg, lands in the catch.
                if (jsonObject.getInt("status") == 200) {

                    Helperfunctions.open_alert_dialog(getActivity(), "", jsonObject.getString("msg"));
                    // pos_interface stays -1 until a report is started.
                    if (pos_interface != -1) {
                        if (chatAdapters != null && wallActivityAdapter != null && item_interface != null) {
                            chatAdapters.get(pos_interface).setIs_flagged(item_interface.getIs_flagged());
                            chatAdapters.get(pos_interface).setFlag_reason(item_interface.getFlag_reason());
                            wallActivityAdapter.notifyItemChanged(pos_interface);
                        }
                    }

                } else {
                    Helperfunctions.open_alert_dialog(getActivity(), "", jsonObject.getString("msg"));

                }
            } catch (Exception e) {

                Helperfunctions.open_alert_dialog(getActivity(), "Unable to Report the content", "Something went wrong");
            }
        }

    }


    @Override
    public void onRefresh() {
        // A swipe reloads the first page, and paging stays blocked until the observer delivers.
        item_counts = 10;
        isRefreshCalled = true;
        setOberver();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        Log.d("onCreateOptionsMenu", "onCreateOptionsMenu");
        inflater.inflate(R.menu.overflow_wall, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.group_info) {
            Intent intent = new Intent(getActivity(), ParticipantList.class);
            intent.putExtra("gid", bundle.getInt("gId"));
            intent.putExtra("gname", bundle.getString("gName"));
            intent.putExtra("htext", "Participant");
            intent.putExtra("from", "participants");
            startActivity(intent);
        }

        // Returns true for every item, so no other handler sees these menu selections.
        return true;
    }
}
