/*
 * Shows the signed-in user's groups in a swipe-to-refresh list and handles a tapped row by its
 * join state: it opens the group's wall, reports a pending request, or offers to join. The
 * database name and user id read from the session in onCreateView go into every request. Loading
 * and joining groups run through the activity-scoped WallActivityModel, whose LiveData results are
 * observed for the view's lifetime. Muting goes through an AsyncCalls task whose reply comes back
 * to OnTaskComplete, with the row position and requested state held in fields between the two
 * calls.
 */
package com.garvavel.elearning.uipckg.ui.wall.wall_views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.wall.pojo.FetchGroupsPojo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.GroupPoJo;
import com.garvavel.elearning.uipckg.ui.wall.pojo.JoingroupPojo;
import com.garvavel.elearning.uipckg.ui.wall.viewmodels.WallActivityModel;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.GroupListAdapter;
import com.garvavel.elearning.uipckg.ui.wall.walladapters.ItemOffsetDecoration;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class GroupList extends Fragment implements GroupListAdapter.OnItemClickListener, ApiCallInterface, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "GroupListLog";
    RecyclerView recyclerView;
    WallActivityModel wallActivityModel;
    ProgressBar pd;
    String Db_name, myName, myId;
    GroupListAdapter groupListAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    AsyncCalls asyncCalls;
    /**
     * Mute state requested by the last onMuteClick; OnTaskComplete writes it into the row only
     * after the server accepts it.
     */
    boolean is_muted_interface;
    /**
     * Adapter position of the row from the last onMuteClick, read back in OnTaskComplete to find
     * the row to update.
     */
    int pos_interface;
    /**
     * Holds the same GroupPoJo objects the adapter shows, because addAll copies references, so
     * changing an entry here and notifying the adapter redraws that row.
     */
    List<GroupPoJo> groupPoJos_main = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.groups_xml_layout, container, false);

        // Must run before setDataToView, which builds its request from myId and Db_name;
        // onCreateView runs before onActivityCreated, where the first load starts.
        getSessionData();

        recyclerView = view.findViewById(R.id.group_list_recycler);
        swipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayout);

        pd = view.findViewById(R.id.pd);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.list_Activit_list_row_wall);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the hosting activity, so other fragments of the same activity get this same
        // model instance.
        wallActivityModel = ViewModelProviders.of(getActivity()).get(WallActivityModel.class);
        setDataToView();
    }


    /**
     * Reloads the group list: it clears the local copy, asks the model to fetch, and fills the
     * list when the model's LiveData delivers.
     */
    void setDataToView() {
        // Stops the spinner when called from onRefresh; the new data arrives later through the
        // observer.
        swipeRefreshLayout.setRefreshing(false);
        // Cleared first so that a reload does not append a second copy of every row.
        groupPoJos_main.clear();

        FetchGroupsPojo fetchGroupsPojo =
                new FetchGroupsPojo(Db_name, "YOUR_API_KEY", myId);
        wallActivityModel.fetchGroups(fetchGroupsPojo);
        Log.d("fetchgroups", "" + myId);
        wallActivityModel.getgroupArrayisHere().observe(getViewLifecycleOwner(), groupPoJos -> {
            pd.setVisibility(View.GONE);
            // A null list means the fetch failed; the existing adapter, if any, stays as it was.
            if (groupPoJos == null) {
                showError();
            } else {
                groupPoJos_main.addAll(groupPoJos);
                Log.d("responseNotNull", "dataListG " + groupPoJos.size());
                // With zero groups no adapter is set; the dialog cannot be dismissed except with
                // OK, which leaves the screen through the back action.
                if (groupPoJos.size() == 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("");
                    alertDialog.setMessage("No groups available");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            getActivity().onBackPressed();
                        }
                    });
                    alertDialog.show();
                    return;
                }
                // The adapter gets the delivered list itself; groupPoJos_main holds the same row
                // objects.
                groupListAdapter = new GroupListAdapter(getActivity(), groupPoJos, this);
                recyclerView.setAdapter(groupListAdapter);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showSuccess(String message) {
        Helperfunctions.open_alert_dialog(getActivity(), "", message);
    }

    private void showError() {
        Helperfunctions.open_alert_dialog(getActivity(), "", "Something went wrong");
    }

    /**
     * Reads the session's org_db value into both myName and Db_name, and the user id into myId.
     */
    void getSessionData() {
        Session session = Session.getInstance(getActivity());
        myName = session.get("org_db");
        myId = session.get("id");
        Db_name = session.get("org_db");
    }

    /**
     * Clears the row's unread count, then acts on getIsJoined: "Accepted" opens the wall,
     * "Pending" shows a message, and "0" offers to join; any other value does nothing.
     */
    @Override
    public void onItemClick(GroupPoJo listRowWall, int position) {
        Log.d("itemClicked", listRowWall.getGroupName() + " " + listRowWall.privacy);
        // Any exception here, such as a position outside groupPoJos_main while a reload is in
        // progress, is ignored so the click is still handled.
        try {
            groupPoJos_main.get(position).setUnreadCount(0);
            groupListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        if (listRowWall.getIsJoined().equalsIgnoreCase("Accepted")) {
            openGroupWall(listRowWall);
        } else if (listRowWall.getIsJoined().equalsIgnoreCase("Pending")) {
            showSuccess("You have already requested to join the group.");
        } else if (listRowWall.getIsJoined().equalsIgnoreCase("0")) {
            joinGroup(listRowWall.getPrivacy(), listRowWall);
        }

    }

    /**
     * Sends the opposite of the row's current mute state and keeps the position and target state
     * for OnTaskComplete.
     */
    @Override
    public void onMuteClick(GroupPoJo listRowWall, int position, boolean isClicked) {
        pos_interface = position;
        String url = ApiUtils.BASE_URL + "wall/muteNotificationGroup/format/json";

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("dbname", Db_name));
        params.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        params.add(new BasicNameValuePair("group_id", listRowWall.getGroupId() + ""));
        params.add(new BasicNameValuePair("user_id", myId + ""));
        // For a muted row the request carries is_muted "0" and is_muted_interface becomes false;
        // an unmuted row sends "1" and true.
        if (listRowWall.isMuted()) {
            params.add(new BasicNameValuePair("is_muted", "0"));
            is_muted_interface = false;
        } else {
            params.add(new BasicNameValuePair("is_muted", "1"));
            is_muted_interface = true;
        }
        Log.d(TAG, "GroupList " + params.toString());
        // The reply is delivered to OnTaskComplete with request code MUTE_UNMUTE.
        asyncCalls = new AsyncCalls(params, url, getActivity(), this, ResponseCodes.MUTE_UNMUTE);
        asyncCalls.execute();
    }

    /**
     * Starts WallPostActivity with the group's name as gName and its id as gId.
     */
    private void openGroupWall(GroupPoJo listRowWall) {
        Intent intent = new Intent(getActivity(), WallPostActivity.class);
        intent.putExtra("gName", listRowWall.getGroupName());
        intent.putExtra("gId", listRowWall.getGroupId());
        getActivity().startActivity(intent);
    }

    /**
     * Shows a confirm dialog; Join sends a one-element JSON array describing the membership, and
     * the list reloads when the model answers.
     */
    private void joinGroup(String privacy, GroupPoJo listRowWall) {
        Log.d("joinRequest", "join");
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wall_popup_join);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView heading = (TextView) dialog.findViewById(R.id.heading);
        Button join = (Button) dialog.findViewById(R.id.join);
        join.setText(" Join Now ");
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> dialog.cancel());
        heading.setText("Do you want to join this group?");
        join.setOnClickListener(v -> {
            // Locale.ENGLISH keeps the yyyy-MM-dd date in ASCII digits whatever the device
            // language is.
            String date_N = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

            // Reads the session again here instead of using the fields; the user id is turned into
            // a string with + "".
            Session session = Session.getInstance(getActivity());
            String my_id = session.get("id") + "";
            String db_name = session.get("org_db");
            try {
                JSONObject json = new JSONObject();
                json.put("user_id", my_id);
                json.put("group_id", listRowWall.getGroupId() + "");
                // A "Public" group, in any letter case, is joined as "Accepted" right away; every
                // other privacy value is sent as "Pending".
                if (privacy.equalsIgnoreCase("Public")) {
                    json.put("status", "Accepted");
                } else {
                    json.put("status", "Pending");
                }

                json.put("date_created", date_N);

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(json);
                Log.d("joinRequest", "join " + jsonArray.toString());

                JoingroupPojo joingroupPojo =
                        new JoingroupPojo(jsonArray.toString(), db_name, "YOUR_API_KEY");
                wallActivityModel.joinGroup(joingroupPojo);
                // Observed for the view's lifetime; each answer reloads the groups before showing
                // the server's msg, so the row shows its new join state.
                wallActivityModel.getjoinGroupResponse().observe(getViewLifecycleOwner(), response -> {
                    Log.d("JoinResposne", "JoinResposne" + response);
                    setDataToView();
                    if (response == null) {
                        showError();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            showSuccess(jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    Log.d("JoinRes", "Join " + response);
                });


            } catch (Exception e) {
            }

            // The dialog closes as soon as the request is handed to the model, without waiting for
            // the answer.
            dialog.cancel();
        });

    }

    /**
     * Handles only MUTE_UNMUTE replies; the row changes only if the server returns status 200 and
     * the user taps OK.
     */
    @Override
    public void OnTaskComplete(String response, int requestCode) {

        if (requestCode == ResponseCodes.MUTE_UNMUTE) {
            Log.d("MuteRes", "" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A failed request or a missing "status" or "msg" throws into the outer catch,
                // which shows the error and leaves the row unchanged.
                int status = jsonObject.getInt("status");
                String msg = jsonObject.getString("msg");
                // A BadTokenException, raised when the activity's window is no longer valid, is
                // ignored, so no message is shown and the row is not updated.
                try {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("");
                    alertDialog.setMessage(msg);
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("OK", (dialog, which) -> {
                        dialog.cancel();
                        if (status == 200) {
                            // groupListAdapter is still null when the last load returned zero
                            // groups, because no adapter was set then.
                            if (groupPoJos_main != null && groupListAdapter != null) {
                                // Uses the position saved by onMuteClick, so the reply updates the
                                // row that was tapped.
                                groupPoJos_main.get(pos_interface).setMuted(is_muted_interface);
                                groupListAdapter.notifyItemChanged(pos_interface);
                            }
                        }
                    });
                    alertDialog.show();
                } catch (WindowManager.BadTokenException e) {
                }
            } catch (Exception e) {
                showError();
            }

        }
    }

    /**
     * Swipe-to-refresh runs the same reload as the first load.
     */
    @Override
    public void onRefresh() {
        setDataToView();
    }


}
