/*
 * Shows one quiz's title, description, optional attached file and instructions, all taken from the
 * launching intent's extras, and then sends the user either to a file screen or to the question
 * screen. onCreate parses the "quiz_obj" JSON and the flags, and keeps the extras bundle. The
 * click handler checks the deadline and network state before calling openQuestions. openQuestions
 * reshapes the quiz's "details" array into a question list and hands it to Question_fragment
 * together with the original extras. The start button is hidden for reading-only material, when
 * the deadline flag is set, and when only details are being viewed.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizDesc extends AppCompatActivity implements View.OnClickListener {
    /**
     * Parsed from the "quiz_obj" extra; it must contain "title" and "description" for display, and
     * a "details" array for openQuestions.
     */
    JSONObject quizToDo;
    int quiz_id;
    /**
     * Forwarded to FileDownLoadQuiz; the file click overwrites it with 1 whenever the quiz has
     * questions.
     */
    int is_view;
    String file_path;
    String deadline_datetime;
    Button startquiz;
    TextView title, desc, filess;
    Bundle bundle;
    TextView infohard;
    /**
     * isDesk and isDeadline are read straight from the intent, and viewDetails from the bundle;
     * isDesk is passed on to both follow-up screens.
     */
    boolean isDesk;
    boolean isDeadline;
    boolean viewDetails;
    String emp_id, dbname;
    /**
     * A value of 0 marks reading-only material and hides the start button; a value of 1 forces
     * is_view to 1 when the file is opened.
     */
    int is_questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_desc_layout);
        // Loads the "eid" and "org_db" session values before any views are set up.
        getSessionData();
        isDesk = getIntent().getBooleanExtra("isDesk", false);
        isDeadline = getIntent().getBooleanExtra("isDeadline", false);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        filess = (TextView) findViewById(R.id.filess);
        filess.setOnClickListener(this);
        startquiz = (Button) findViewById(R.id.startquiz);
        infohard = (TextView) findViewById(R.id.infohard);
        startquiz.setOnClickListener(this);
        startquiz.setText("Start Assessment");

        // The whole extras bundle is kept because it is forwarded as-is to the question screen in
        // openQuestions.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                // Any failure inside this try, such as a missing "quiz_obj", "title" or
                // "description", skips every remaining step, including setSupport, and leaves the
                // screen without text.
                quizToDo = new JSONObject(bundle.getString("quiz_obj"));
                Log.d("quizToDo", quizToDo.toString());
                file_path = bundle.getString("file_path");
                deadline_datetime = bundle.getString("deadline_datetime");
                quiz_id = bundle.getInt("quiz_id");
                is_view = bundle.getInt("is_view");
                is_questions = bundle.getInt("is_questions");
                viewDetails = bundle.getBoolean("viewDetails");
                title.setText(quizToDo.getString("title"));
                desc.setText(quizToDo.getString("description"));

                // The file link shows unless the path is null or the string "0", compared
                // case-insensitively.
                if (file_path == null || file_path.equalsIgnoreCase("0")) {
                    filess.setVisibility(View.GONE);
                } else {
                    filess.setVisibility(View.VISIBLE);
                }
                setSupport();
                Log.d("is_questions", "" + is_questions);
                // Bundle.getInt returns 0 for a missing key, so an absent "is_questions" extra is
                // treated as reading-only.
                if (is_questions == 0) {
                    infohard.setText("This article/ case/ video is for reading purpose/ reference only");
                    startquiz.setVisibility(View.GONE);
                } else {
                    infohard.setText("1) Kindly read/ watch the article/ case/ video carefully before taking the assessment.\n\n2) Click on \u201cStart Assessment\u201d to take the test.");
                }

            } catch (Exception e) {

            }

        } else {
            // With no extras at all, a dialog that cannot be cancelled is shown, and its OK button
            // navigates back.
            AlertDialog.Builder builder = new AlertDialog.Builder(QuizDesc.this);
            builder.setTitle("");
            builder.setMessage("Something went wrong, Please try again");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    onBackPressed();
                }
            });
            builder.show();
        }

        // Runs after both branches, so it can hide a button that the branch above left visible.
        if (isDeadline || viewDetails) {
            startquiz.setVisibility(View.GONE);
        }

    }

    /**
     * Formats the deadline with Helperfunctions.convert_to_short_form_24_datetime; OK closes the
     * dialog and leaves the screen.
     */
    private void deadLinePopup(String deadLineDt) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(QuizDesc.this);
            builder.setTitle("");
            builder.setMessage("Deadline for the assessment is passed. The deadline was " + Helperfunctions.convert_to_short_form_24_datetime(deadLineDt));
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    onBackPressed();
                    finish();
                }
            });
            builder.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.filess:
                Intent intent = new Intent(QuizDesc.this, FileDownLoadQuiz.class);
                Log.d("filetest", file_path);
                intent.putExtra("file_path", file_path);
                intent.putExtra("quiz_title", title.getText().toString());
                intent.putExtra("quiz_id", quiz_id);
                intent.putExtra("isDesk", isDesk);
                // Example: is_questions 1 with is_view 0 sends is_view 1 to the file screen, and
                // the field keeps that value afterwards.
                if (is_questions == 1) {
                    is_view = 1;
                }
                intent.putExtra("is_view", is_view);
                intent.putExtra("is_questions", is_questions);
                startActivity(intent);
                break;
            case R.id.startquiz:
                // The deadline is checked before the connection, so an offline user with an
                // expired quiz sees the deadline message rather than the connection prompt.
                if (!ConnectionDetector.checkNetworkStatus(QuizDesc.this)) {
                    if (Helperfunctions.checkDeadLine(deadline_datetime) || viewDetails) {
                        deadLinePopup(deadline_datetime);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(QuizDesc.this);
                        builder.setTitle("");
                        builder.setMessage("Internet connection required. Please connect internet and retry");
                        builder.setCancelable(false);
                        // RETRY checks the network again; while still offline, the same builder
                        // shows a new dialog, so the prompt repeats until the device is connected
                        // or the user chooses CANCEL.
                        builder.setPositiveButton("RETRY", (dialog, which) -> {
                            dialog.cancel();
                            if (ConnectionDetector.checkNetworkStatus(QuizDesc.this)) {
                                openQuestions();
                            } else {
                                builder.show();
                            }
                        });
                        builder.setNegativeButton("CANCEL", (dialog, which) -> {
                            onBackPressed();
                        });
                        builder.show();
                    }

                } else {
                    // A true result from checkDeadLine, or viewDetails, leads to the "deadline
                    // passed" popup instead of the questions.
                    if (Helperfunctions.checkDeadLine(deadline_datetime) || viewDetails) {
                        deadLinePopup(deadline_datetime);
                    } else {
                        openQuestions();
                    }
                }


                break;
        }
    }


    /**
     * Builds a new array with one entry per element of "details"; each entry has the question,
     * question_id, answer_id and isSubjective as strings, plus its options.
     */
    private void openQuestions() {
        try {
            JSONArray details = quizToDo.getJSONArray("details");
            JSONArray questions = new JSONArray();
            for (int i = 0; i < details.length(); i++) {
                JSONObject detail = details.getJSONObject(i);
                JSONObject question = new JSONObject();
                question.put("question", detail.getString("question"));
                question.put("question_id", detail.getString("question_id"));
                question.put("answer_id", detail.getString("answer_id"));
                // getString throws on a missing key, which abandons the whole launch; the
                // exception is only printed, and the screen stays open.
                question.put("isSubjective", detail.getString("isSubjective"));
                JSONArray option = new JSONArray();
                JSONArray option1 = detail.getJSONArray("options");
                for (int j = 0; j < option1.length(); j++) {
                    JSONObject optionsSub = option1.getJSONObject(j);
                    // Each option object is changed in place by adding aliases next to its own
                    // keys. Example: {"id":"7","option_text":"Yes"} becomes
                    // {"id":"7","option_text":"Yes","optionid":"7","optiontext":"Yes"}.
                    optionsSub.put("optionid", optionsSub.getString("id"));
                    optionsSub.put("optiontext", optionsSub.getString("option_text"));
                    option.put(optionsSub);
                }
                question.put("options", option);
                questions.put(question);
            }
            Log.d("DataAdded", "Check Quiz " + questions.toString());
            Intent questionIntent = new Intent(QuizDesc.this, Question_fragment.class);
            questionIntent.putExtra("quiz_data", questions.toString());
            questionIntent.putExtra("isDesk", isDesk);
            questionIntent.putExtra("deadline_datetime", deadline_datetime);
            // Copies every original extra, including "quiz_obj", after the puts above, so a key
            // present in both takes the bundle's value.
            questionIntent.putExtras(bundle);
            startActivity(questionIntent);
            // Closing this screen means that going back from the questions skips the description.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getSessionData() {
        emp_id = Session.getInstance(this).get("eid");
        dbname = Session.getInstance(this).get("org_db");
    }

    /**
     * Needs a toolbar with a child TextView R.id.txt; the up arrow it enables is handled in
     * onOptionsItemSelected.
     */
    private void setSupport() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.txt);
        toolbarTitle.setText("Quiz");
        setTitle("");
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so the selection counts as handled even when it is not the
        // home button.
        return true;
    }
}
