/*
 * Lists the logged-in employee's assessments fetched from the server and sends a tapped row either
 * to the quiz description screen or to a results popup. onResume calls callApi, or shows a retry
 * prompt when offline. The async call answers through OnTaskComplete, which parses the JSON into
 * quizzes and sets the list adapter. The click handler, the results popup and the adapter all read
 * quizzes by row position, so the list and the shown rows must stay aligned. The dialog field
 * holds the current results popup so onResume and onDestroy can cancel it.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives AsyncCalls replies through ApiCallInterface.OnTaskComplete. Session ids are read once
 * in onCreate, and the list is fetched again on every onResume.
 */
public class Quiz_List_fragment extends AppCompatActivity implements ApiCallInterface {

    /**
     * Holds either a one-string placeholder adapter or a Quiz_List_Adapter built on quizzes.
     */
    ListView lst;
    /**
     * Row position i indexes straight into quizzes, so quizzes must hold the same rows, in the same
     * order, as the adapter shows.
     */
    ArrayList<QuizToDo> quizzes = new ArrayList<>();
    /**
     * Replaced on every callApi, so onDestroy dismisses only the dialog of the latest request.
     */
    AsyncCalls asyncCalls;
    /**
     * Read from Session in getSessionData and sent as the empid and dbname request parameters.
     */
    String emp_id, dbname;
    /**
     * Only the results popup from ResultPopup is stored here; the deadline popup and the retry
     * prompt are not.
     */
    AlertDialog dialog;
    /**
     * Defaults to false when the extra is absent. It chooses the endpoint and is forwarded to
     * QuizDesc and Results_activity.
     */
    boolean isDesk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlist);
        isDesk = getIntent().getBooleanExtra("isDesk", false);
        Log.d("isDesk", " is Desk " + isDesk);

        // Must run before callApi; onResume follows onCreate, so the ids are set by the first
        // fetch.
        getSessionData();
        setSupport();
        lst = findViewById(R.id.lst);
        lst.setOnItemClickListener((adapterView, view, i, l) -> {
            // The "No records found" row has no assessment behind it.
            if (quizzes.isEmpty()) return;
            // Connectivity is checked on each tap, because both target screens work from server
            // data.
            if (ConnectionDetector.checkNetworkStatus(Quiz_List_fragment.this)) {
                // Only a row that is pending and whose quizstatus is not expired opens the quiz.
                // For example, status "Pending" with quizstatus "Expired" falls through to the
                // results branch.
                if (quizzes.get(i).getStatus().equalsIgnoreCase("pending") && !quizzes.get(i).getQuizstatus().equalsIgnoreCase("expired")) {

                    Intent in = new Intent(Quiz_List_fragment.this, QuizDesc.class);
                    Log.d("detailsArray", quizzes.get(i).getDetails_array());
                    // The details JSON string with two spaces and is_questions appended, e.g.
                    // "{...}  1".
                    in.putExtra("quiz_obj", quizzes.get(i).getDetails_array() + "  " + quizzes.get(i).getIs_question());
                    in.putExtra("quiz_id", quizzes.get(i).getQuiz_id());
                    in.putExtra("file_path", quizzes.get(i).getFile());
                    in.putExtra("is_view", quizzes.get(i).getIs_view());
                    in.putExtra("is_questions", quizzes.get(i).getIs_question());
                    in.putExtra("quiz_emp_id", quizzes.get(i).getQuiz_emp_id());
                    in.putExtra("deadline_datetime", quizzes.get(i).getDeadline_time());
                    in.putExtra("isDesk", isDesk);
                    in.putExtra("viewDetails", false);
                    // checkDeadLine is evaluated twice: once for the extra and once to choose the
                    // path. A row with no expiry time carries "-1" here, set in parseData.
                    in.putExtra("isDeadline", Helperfunctions.checkDeadLine(quizzes.get(i).getDeadline_time()));
                    // Before the deadline the quiz opens directly. After it, deadLinePopup shows
                    // the deadline and its View Details button starts this same intent.
                    if (!Helperfunctions.checkDeadLine(quizzes.get(i).getDeadline_time())) {
                        startActivity(in);
                    } else {
                        deadLinePopup(quizzes.get(i).getDeadline_time(), in);
                    }
                } else {

                    // A response that is null, empty or "0" counts as not attempted and shows the
                    // row's message instead of results.
                    if (quizzes.get(i).getResponse() != null && !quizzes.get(i).getResponse().equalsIgnoreCase("") && !quizzes.get(i).getResponse().equalsIgnoreCase("0")) {
                        Intent in = new Intent(Quiz_List_fragment.this, Results_activity.class);
                        in.putExtra("response", quizzes.get(i).getResponse());
                        in.putExtra("quiz_obj", quizzes.get(i).getDetails_array());
                        in.putExtra("isDesk", isDesk);
                        // Correct answers are revealed only once the quiz itself is expired.
                        if (quizzes.get(i).getQuizstatus().equalsIgnoreCase("expired")) {

                            in.putExtra("is_show_answer", true);
                        } else {
                            in.putExtra("is_show_answer", false);
                        }
                        // ResultPopup adds the score totals to this intent and lets the user
                        // choose details or results.
                        ResultPopup(in, i);
                    } else {
                        // Falls back to a fixed text when the server message is null or empty.
                        Helperfunctions.open_alert_dialog(Quiz_List_fragment.this, "", quizzes.get(i).getMessage() != null && !quizzes.get(i).getMessage().equalsIgnoreCase("") ? quizzes.get(i).getMessage() : "You have not attempted the Quiz");
                    }
                }
            } else {
                Helperfunctions.open_alert_dialog(Quiz_List_fragment.this, "", "Internet connection required.");
            }
        });
    }

    /**
     * Any exception, such as a response that is not a JSON array or an item without marks, ends
     * this method with no popup shown.
     */
    private void ResultPopup(Intent in, int i) {

        try {
            // The header's totals are the sums of the answered questions' marks.
            int total = 0, gained = 0;
            // For [{"marks":2,"marks_achieved":1},{"marks":3,"marks_achieved":3}], total is 5 and
            // gained is 4, and Results_activity shows 4/5.
            JSONArray answered = new JSONArray(quizzes.get(i).getResponse());
            for (int k = 0; k < answered.length(); k++) {
                total += answered.getJSONObject(k).getInt("marks");
                gained += answered.getJSONObject(k).getInt("marks_achieved");
            }
            // Passed as strings because Results_activity reads them with getString.
            in.putExtra("total_score", "" + total);
            in.putExtra("total_score_gain", "" + gained);
            AlertDialog.Builder builder = new AlertDialog.Builder(Quiz_List_fragment.this);
            // Not cancelable, so only the close icon or one of the two buttons dismisses it.
            builder.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.reportpoplayout, null);
            builder.setView(dialogView);

            Button view_details = dialogView.findViewById(R.id.view_details);
            Button view_result = dialogView.findViewById(R.id.view_result);
            ImageView cross_close = dialogView.findViewById(R.id.cross_close);
            // Stored in the field so that onResume and onDestroy can cancel a popup that is still
            // open.
            dialog = builder.create();

            cross_close.setOnClickListener(view -> {
                dialog.cancel();
            });

            // Sends the same extras as the pending path but with viewDetails true. It starts
            // QuizDesc directly, without the deadline popup.
            view_details.setOnClickListener(view -> {
                dialog.cancel();
                Intent in1 = new Intent(Quiz_List_fragment.this, QuizDesc.class);
                Log.d("detailsArray", quizzes.get(i).getDetails_array());
                in1.putExtra("quiz_obj", quizzes.get(i).getDetails_array() + "  " + quizzes.get(i).getIs_question());
                in1.putExtra("quiz_id", quizzes.get(i).getQuiz_id());
                in1.putExtra("file_path", quizzes.get(i).getFile());
                in1.putExtra("is_view", quizzes.get(i).getIs_view());
                in1.putExtra("is_questions", quizzes.get(i).getIs_question());
                in1.putExtra("quiz_emp_id", quizzes.get(i).getQuiz_emp_id());
                in1.putExtra("deadline_datetime", quizzes.get(i).getDeadline_time());
                in1.putExtra("isDesk", isDesk);
                in1.putExtra("viewDetails", true);
                in1.putExtra("isDeadline", Helperfunctions.checkDeadLine(quizzes.get(i).getDeadline_time()));
                startActivity(in1);
            });

            // Opens Results_activity with the intent built in the click handler, now holding the
            // totals.
            view_result.setOnClickListener(view -> {
                dialog.cancel();
                startActivity(in);
            });

            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Formats the deadline with the helper. View Details starts the intent it is given, which here
     * has viewDetails false. An exception while building the dialog means no popup appears.
     */
    private void deadLinePopup(String deadline_time, Intent in) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Quiz_List_fragment.this);
            alertDialog.setTitle("");
            alertDialog.setMessage("Deadline for the assessment is passed. The deadline was " + Helperfunctions.convert_to_short_form_24_datetime(deadline_time));
            alertDialog.setCancelable(false);

            alertDialog.setPositiveButton("View Details", (dialog, which) -> {
                dialog.cancel();
                startActivity(in);
            });
            alertDialog.setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel());
            alertDialog.create().show();
        } catch (Exception e) {

        }

    }

    /**
     * Shows the toolbar with the custom text "Quiz", blanks the default title and enables the up
     * arrow.
     */
    private void setSupport() {
        Toolbar tool = findViewById(R.id.toolbar);
        tool.setVisibility(View.VISIBLE);
        setSupportActionBar(tool);
        TextView txt = tool.findViewById(R.id.txt);
        txt.setText("Quiz");
        setTitle("");
        ActionBar ac = getSupportActionBar();
        ac.setDisplayShowCustomEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow acts as back. true is returned for every item, handled or not.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    /**
     * isDesk picks the endpoint. The reply is parsed only if the request id passed here equals
     * ResponseCodes.GETTRAININGQUIZ, the value OnTaskComplete checks.
     */
    private void callApi() {
        // There are two endpoints with the same parameters; the second is used when isDesk is
        // true.
        String url = ApiUtils.BASE_URL + "hrms/fetchassesmentbyemp/format/json";
        String desk_url = ApiUtils.BASE_URL + "hrms/fetchassesmentbyempDOC/format/json";
        if (isDesk) url = desk_url;
        List<NameValuePair> args = new ArrayList<>();
        args.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        args.add(new BasicNameValuePair("empid", emp_id));
        args.add(new BasicNameValuePair("dbname", dbname));
        Log.d("deskData", "" + url + args.toString());
        // The reply comes back asynchronously in OnTaskComplete with the same request id.
        asyncCalls = new AsyncCalls(args, url, Quiz_List_fragment.this, Quiz_List_fragment.this, ResponseCodes.GETTRAININGQUIZ);
        asyncCalls.execute();
    }

    private void getSessionData() {

        emp_id = Session.getInstance(Quiz_List_fragment.this).get("eid");
        dbname = Session.getInstance(Quiz_List_fragment.this).get("org_db");
    }

    @Override
    protected void onDestroy() {
        // Dismisses the request's progress dialog and any open results popup so that neither
        // outlives the activity.
        super.onDestroy();
        if (asyncCalls != null) {
            asyncCalls.dismissDialog();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void OnTaskComplete(String result, int requestId) {

        // Replies carrying any other request id are ignored.
        if (requestId == ResponseCodes.GETTRAININGQUIZ) {
            try {
                // Emptied before parsing. A parse exception leaves it empty or partly filled and
                // shows the exception text in an alert.
                quizzes.clear();

                Log.d("responseQuizList", "this,," + result);
                JSONObject js = new JSONObject(result);

                parseData(js);
            } catch (Exception e) {
                Helperfunctions.open_alert_dialog(Quiz_List_fragment.this, "Error Occurred", e.toString());
            }

        }

    }

    private void parseData(JSONObject js) throws Exception {
        // Coming from OnTaskComplete the list has just been cleared, so this replacement happens
        // only when quizzes already holds rows.
        if (quizzes != null && quizzes.size() > 0) quizzes = new ArrayList<>();

        // Shows a single placeholder row. quizzes stays empty while it is displayed.
        if (js.getInt("numResults") == 0) {
            List<String> l = new ArrayList<String>();
            l.add("No records found");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1, l);
            lst.setAdapter(adapter);
        } else {
            // Any missing key in an item throws and aborts the whole parse; no new adapter is set
            // for that reply.
            JSONArray jsArr = js.getJSONArray("results");

            for (int i = 0; i < jsArr.length(); i++) {
                JSONObject jsObj = jsArr.getJSONObject(i);
                // "quiz" is itself a JSON string, parsed again for title and description. The raw
                // string is also kept as the details that are forwarded as quiz_obj.
                JSONObject jsObjdet = new JSONObject(jsObj.getString("quiz"));
                String name = jsObjdet.getString("title");
                String content = jsObjdet.getString("description");
                // Kept as a raw string; ResultPopup later parses it as an array of answered
                // questions.
                String questionArray = jsObj.getString("response");
                int month = jsObj.getInt("month");
                int year = jsObj.getInt("year");

                int numattempts = jsObj.getInt("attempt");
                int isfeedback = jsObj.getInt("is_feedback");
                int quiz_id = jsObj.getInt("quiz_id");
                int quiz_emp_id = jsObj.getInt("id");

                String status = jsObj.getString("status");
                String deadline_date = jsObj.getString("deadline");
                String file = jsObj.getString("file_path");
                String quizstatus = jsObj.getString("quizstatus");
                String scoreGain = jsObj.getString("scored");
                // "-1" means no expiry time. It stays when the key is absent or holds the
                // zero-date literal. The adapter then shows the deadline date instead.
                String deadline_time = "-1";
                if (jsObj.has("quiz_expiry_time") && !jsObj.getString("quiz_expiry_time").equalsIgnoreCase("0000-00-00 00:00:00"))
                    deadline_time = jsObj.getString("quiz_expiry_time");

                int is_questions = jsObj.getInt("is_questions");
                int is_view = jsObj.getInt("is_view");
                Log.d("is_questionTest", name + ",," + is_questions);
                // An empty file path is stored as "0".
                if (file == null || file.equalsIgnoreCase("")) {
                    file = "0";
                }

                String message = jsObj.getString("message");

                if (name == null) name = "";

                QuizToDo qt = new QuizToDo(name, deadline_date, content, file, status, 0, 0,
                        quiz_id, jsObj.getString("quiz"), month, year, numattempts, message, isfeedback,
                        quiz_emp_id, questionArray, quizstatus, scoreGain, is_questions, is_view, deadline_time);

                quizzes.add(qt);
            }

            if (quizzes != null && quizzes.size() > 0) {
                // The adapter shares the quizzes instance, so positions in the list map one-to-one
                // to entries. An empty results array with a non-zero numResults leaves the
                // previous adapter in place.
                Quiz_List_Adapter adp = new Quiz_List_Adapter(Quiz_List_fragment.this, quizzes);
                lst.setAdapter(adp);
            }
        }
    }


    /**
     * Built with quizzes, so qz and quizzes are the same list until quizzes is replaced by a later
     * parse.
     */
    public class Quiz_List_Adapter extends ArrayAdapter<QuizToDo> {

        /**
         * Used for the row inflater and the tile drawables.
         */
        private final Activity context;
        ArrayList<QuizToDo> qz;


        public Quiz_List_Adapter(Activity context, ArrayList<QuizToDo> qz) {
            super(context, R.layout.quiz_listview, qz);
            this.context = context;
            this.qz = qz;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new quiz_listview row is inflated on every call; the passed view is not reused.
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.quiz_listview, null, true);

            TextView txtTitle = rowView.findViewById(R.id.txt);
            TextView imgtxt = rowView.findViewById(R.id.imgtxt);
            TextView txtSts = rowView.findViewById(R.id.status);
            TextView deadline = rowView.findViewById(R.id.deadline);
            TextView month_year = rowView.findViewById(R.id.month_year);
            TextView score = rowView.findViewById(R.id.score);
            LinearLayout lscore = rowView.findViewById(R.id.lscore);
            int month = quizzes.get(position).getMonth();
            String month_str;
            // Zero-pads the month, so 3 becomes "03" and 11 stays "11". Together with the year
            // this makes a yyyy-MM-01 string for the month-year formatter.
            if (month < 10) month_str = "0" + month;
            else month_str = "" + month;

            // A score shows only for status Cleared with a non-empty scored value, e.g. "80"
            // becomes "80%".
            if (quizzes.get(position).getStatus().equalsIgnoreCase("Cleared")) {
                if (quizzes.get(position).getScored().equalsIgnoreCase("")) {
                    lscore.setVisibility(View.GONE);
                } else {
                    lscore.setVisibility(View.VISIBLE);
                }
                score.setText(quizzes.get(position).getScored() + "%");
            } else {
                lscore.setVisibility(View.GONE);
            }

            month_year.setText(Helperfunctions.convert_date_short_form_month_year(quizzes.get(position).getYear() + "-" + month_str + "-01"));


            // The trimmed title is followed by a space and getAttempted().
            txtTitle.setText((quizzes.get(position).getName().trim()) + " " + quizzes.get(position).getAttempted());
            txtSts.setText(quizzes.get(position).getStatus());
            try {

                Log.d("deadlineTime", "deadlineTime " + quizzes.get(position).getDeadline_time());
                // A real expiry time shows as "Expiry :" with date and time. Null, "", "0" or "-1"
                // fall back to the date part of the deadline, before its first space. Formatting
                // errors are swallowed, and the field keeps its layout text.
                if (quizzes.get(position).getDeadline_time() != null && !quizzes.get(position).getDeadline_time().equalsIgnoreCase("") && !quizzes.get(position).getDeadline_time().equalsIgnoreCase("0") && !quizzes.get(position).getDeadline_time().equalsIgnoreCase("-1"))
                    deadline.setText("Expiry :" + Helperfunctions.convert_to_short_form_24_datetime(quizzes.get(position).getDeadline_time()));
                else
                    deadline.setText("Expiry date :" + Helperfunctions.convert_date_yyyy_MM_dd(quizzes.get(position).getDeadline_date().split(" ")[0]));

            } catch (Exception e) {
            }
            // Pick the letter tile's background by the title's first letter
            if ((qz.get(position).getName().trim().substring(0, 1)).equalsIgnoreCase("a") ||
                    (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("f")) || (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("k")) ||
                    qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("p") ||
                    qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("u")

            ) {
                    // Groups by first letter: a f k p u, b g v l q, c h m r w, d i n s x, and e j
                    // o t y z. Each group has its own background, and every branch shows the
                    // letter in uppercase.
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.yello));
            } else if (
                    (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("b")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("g")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("v")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("l")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("q"))
            ) {
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bluenew));
            } else if (
                    (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("c")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("h")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("m")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("r")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("w"))
            ) {
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.purpel));
            } else if (
                    (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("d")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("i")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("n")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("s")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("x"))

            ) {
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lghyellow));
            } else if (
                    (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("e")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("j")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("o")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("t")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("y")) ||
                            (qz.get(position).getName().trim().substring(0, 1).equalsIgnoreCase("z"))

            ) {
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.light));
            } else {
                    // Any other first character, such as a digit, gets the same background as the
                    // last letter group.
                    Log.d("QuizTag", "Quiz");
                    imgtxt.setText((qz.get(position).getName().trim().substring(0, 1)).toUpperCase());
                    imgtxt.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.light));

            }
            return rowView;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The popup's buttons index quizzes by position, and the reload is about to replace
        // quizzes.
        if (dialog != null && dialog.isShowing()) {
            // Closing the popup before the reload stops its buttons from reading positions in a
            // list about to be replaced.
            dialog.cancel();
        }
        if (ConnectionDetector.checkNetworkStatus(Quiz_List_fragment.this)) {
            // Runs on every resume, so returning from QuizDesc or Results_activity fetches fresh
            // statuses.
            callApi();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    Quiz_List_fragment.this);
            alertDialog.setTitle("");
            alertDialog
                    .setMessage("Internet connection required. Please connect internet and retry");
            alertDialog.setCancelable(false);
            // Once online, RETRY loads the list; while still offline it shows the same prompt
            // again. CANCEL leaves the screen.
            alertDialog.setPositiveButton("RETRY",
                    (dialog, which) -> {
                        dialog.cancel();
                        if (ConnectionDetector.checkNetworkStatus(Quiz_List_fragment.this)) {
                            callApi();
                        } else {
                            // Shows the same builder again, which creates a new dialog with the
                            // same buttons.
                            alertDialog.show();
                        }
                    });

            alertDialog.setNegativeButton("CANCEL",
                    (dialog, which) -> onBackPressed());
            alertDialog.show();

        }
    }
}
