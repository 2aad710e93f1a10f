/*
 * Walks through the questions of one assessment on a single screen and posts the answers. The JSON
 * question objects are the shared state: show saves what is on screen into the question it is
 * leaving before it changes index. Attachments live in one list tagged by question id, and current
 * filters that list for the question on screen. submitAssessment copies every question's stored
 * answer into the posted answers array, and OnTaskComplete closes the screen on success.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.announcements.model.ImagePoJo;
import com.garvavel.elearning.uipckg.ui.announcements.model.ViewpagerClient;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes an assessment one question at a time from the "quiz_data" extra built by QuizDesc:
 * options for objective questions, text plus attached files for subjective ones. Each question's
 * answer is kept in its own JSON object (selected_option, answer_text). Submit posts them with the
 * attachments through AsyncCalls, which adds them as att_data.
 */
public class Question_fragment extends AppCompatActivity implements ApiCallInterface {
    /**
     * Request codes that tell onActivityResult whether a file was picked or the attachment viewer
     * returned.
     */
    private static final int PICK_FILE = 100;
    private static final int VIEW_FILES = 101;
    JSONArray questions;
    /**
     * Position in questions of the question on screen.
     */
    int index;
    /**
     * Attachments of all questions together, each tagged with its question id.
     */
    ArrayList<ImagePoJo> attachments = new ArrayList<>();
    Bundle bundle;
    TextView qno, question;
    RadioGroup options;
    EditText answer;
    View attach_lay;
    Button attachmentsBtn, previous, next, submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_layout);
        bundle = getIntent().getExtras();
        qno = findViewById(R.id.qno);
        question = findViewById(R.id.question);
        options = findViewById(R.id.options);
        answer = findViewById(R.id.answer);
        attach_lay = findViewById(R.id.attach_lay);
        attachmentsBtn = findViewById(R.id.attachments);
        previous = findViewById(R.id.previous);
        next = findViewById(R.id.next);
        submit = findViewById(R.id.submit);
        // Any file type can be picked; the result arrives in onActivityResult as PICK_FILE.
        findViewById(R.id.attach).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE));
        attachmentsBtn.setOnClickListener(v -> {
            // With no attachments for this question, nothing opens.
            if (current().isEmpty()) return;
            Intent in = new Intent(this, ViewpagerClient.class);
            in.putParcelableArrayListExtra("img_array", current());
            startActivityForResult(in, VIEW_FILES);
        });
        // previous is disabled on the first question and next is hidden on the last, so index
        // stays within the array.
        previous.setOnClickListener(v -> show(index - 1));
        next.setOnClickListener(v -> show(index + 1));
        submit.setOnClickListener(v -> submitAssessment());
        try {
            setTitle(new JSONObject(bundle.getString("quiz_obj")).getString("title"));
            questions = new JSONArray(bundle.getString("quiz_data"));
            // An empty quiz_data array has no question 0, so show fails and the alert below
            // appears.
            show(0);
        } catch (Exception e) {
            Helperfunctions.open_alert_dialog(this, "", getString(R.string.went_wrong));
        }
    }

    /** The question on screen. */
    private JSONObject currentQuestion() {
        // Null when index is outside the array.
        return questions.optJSONObject(index);
    }

    /** The attachments of the question on screen. */
    private ArrayList<ImagePoJo> current() {
        ArrayList<ImagePoJo> list = new ArrayList<>();
        for (ImagePoJo pojo : attachments)
            if (pojo.getQuestion_id() == currentQuestion().optInt("question_id")) list.add(pojo);
        return list;
    }

    private void saveAnswer() {
        try {
            // getCheckedRadioButtonId returns the option id, or -1 when nothing is checked.
            currentQuestion().put("selected_option", options.getCheckedRadioButtonId());
            currentQuestion().put("answer_text", answer.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show(int i) {
        // Must run before index changes, or the answer on screen would be stored into the new
        // question. On the first call from onCreate it writes -1 and an empty text into question
        // 0.
        saveAnswer();
        index = i;
        JSONObject q = currentQuestion();
        // isSubjective is compared as the string 1; any other value, or none, draws options.
        boolean subjective = q.optString("isSubjective").equals("1");
        qno.setText("Question " + (i + 1) + " of " + questions.length());
        question.setText(q.optString("question"));
        options.clearCheck();
        options.removeAllViews();
        JSONArray opts = q.optJSONArray("options");
        if (!subjective && opts != null) {
            for (int j = 0; j < opts.length(); j++) {
                RadioButton rb = new RadioButton(this);
                rb.setId(opts.optJSONObject(j).optInt("optionid"));
                rb.setText(opts.optJSONObject(j).optString("optiontext"));
                options.addView(rb);
            }
        }
        // Restores the saved choice; -1, the value when nothing was saved, leaves nothing checked.
        options.check(q.optInt("selected_option", -1));
        answer.setText(q.optString("answer_text"));
        options.setVisibility(subjective ? View.GONE : View.VISIBLE);
        answer.setVisibility(subjective ? View.VISIBLE : View.GONE);
        attach_lay.setVisibility(subjective ? View.VISIBLE : View.GONE);
        attachmentsBtn.setText("Attachments (" + current().size() + ")");
        previous.setEnabled(i > 0);
        // Example with 3 questions: on index 2, next is gone and submit shows; with 1 question,
        // submit shows from the start.
        next.setVisibility(i < questions.length() - 1 ? View.VISIBLE : View.GONE);
        submit.setVisibility(i == questions.length() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or viewer, or missing data, changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == PICK_FILE) {
            String path = Helperfunctions.copyImageToAppFolderAppSpecific(data.getData(), this, "Assessment", null);
            // Tagged with the question on screen, so the file belongs only to that question; a
            // failed copy gives a null path, and nothing is added.
            if (path != null) attachments.add(new ImagePoJo(path, 0, currentQuestion().optInt("question_id")));
        } else if (requestCode == VIEW_FILES) {
            // ViewpagerClient deleted this position of the list it was given.
            attachments.remove(current().get(data.getIntExtra("index_delete", 0)));
        }
        attachmentsBtn.setText("Attachments (" + current().size() + ")");
    }

    private void submitAssessment() {
        // Stores the last question's answer, which no show call has saved yet.
        saveAnswer();
        JSONArray answers = new JSONArray();
        try {
            for (int i = 0; i < questions.length(); i++) {
                JSONObject q = questions.getJSONObject(i);
                // A missing question_id throws and ends the loop, so only the answers built so far
                // are sent. A choice of -1, or none, is sent as option_id 0.
                answers.put(new JSONObject().put("question_id", q.getString("question_id"))
                        .put("option_id", Math.max(q.optInt("selected_option", 0), 0))
                        .put("answer_text", q.optString("answer_text")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<NameValuePair> args = new ArrayList<>();
        args.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        args.add(new BasicNameValuePair("empid", Session.getInstance(this).get("eid")));
        args.add(new BasicNameValuePair("dbname", Session.getInstance(this).get("org_db")));
        // Missing quiz ids are sent as 0.
        args.add(new BasicNameValuePair("quiz_id", "" + bundle.getInt("quiz_id")));
        args.add(new BasicNameValuePair("quiz_emp_id", "" + bundle.getInt("quiz_emp_id")));
        args.add(new BasicNameValuePair("answers", answers.toString()));
        AsyncCalls asyncCalls = new AsyncCalls(args, ApiUtils.BASE_URL + "hrms/submitassesmentbyemp/format/json",
                this, this, ResponseCodes.SUBMIT_ASSESSMENT);
        // The attachments of every question go with the request, each carrying its question id.
        asyncCalls.setImagesPojos(attachments);
        asyncCalls.execute();
    }

    @Override
    public void OnTaskComplete(String result, int requestId) {
        // Replies to other requests are ignored.
        if (requestId != ResponseCodes.SUBMIT_ASSESSMENT) return;
        try {
            JSONObject js = new JSONObject(result);
            if (js.getString("status").equalsIgnoreCase("success")) {
                // The assessment list reloads in its onResume and shows the new status and score.
                Toast.makeText(this, js.getString("msg"), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Helperfunctions.open_alert_dialog(this, "", js.getString("msg"));
            }
        } catch (Exception e) {
            // A reply that is not JSON, or that lacks status or msg, ends here.
            Helperfunctions.open_alert_dialog(this, "", getString(R.string.went_wrong));
        }
    }
}
