/*
 * Runs one lesson quiz against the server. onCreate reads the ids and the session's employee and
 * database, then loadQuiz asks QuizViewModel for the quiz and reacts to each value. An attempted
 * quiz hands off to Results_activity, and an open one is drawn as one RadioGroup per question.
 * Submitting posts the chosen options through AsyncCalls, whose reply comes to OnTaskComplete; on
 * success it loads the quiz again, which now takes the attempted path.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garvavel.elearning.R;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.Assessment.Model.FetchLessonQuiz;
import com.garvavel.elearning.uipckg.Assessment.Model.QuizModel;
import com.garvavel.elearning.uipckg.Assessment.Model.QuizViewModel;
import com.garvavel.elearning.uipckg.Assessment.Model.Result;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.utils.ApiCallInterface;
import com.garvavel.elearning.utils.AsyncCalls;
import com.garvavel.elearning.utils.Helperfunctions;
import com.garvavel.elearning.utils.ResponseCodes;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson's quiz (extras lesson_id, emp_course_id). Unattempted, it shows the questions with their
 * options and submits the answers; RESULT_OK goes back to the lesson only after the server stored
 * the submission. Once attempted, the server's answered questions open in Results_activity.
 */
public class AttemptQuiz extends AppCompatActivity implements ApiCallInterface {
    QuizViewModel quizViewModel;
    int lesson_id, emp_course_id;
    String emp_id, dbname;
    LinearLayout questions_lay;
    Button submit;
    /**
     * results and groups run in step: groups.get(i) holds the options of results.get(i), and
     * submitQuiz relies on that.
     */
    List<Result> results = new ArrayList<>();
    List<RadioGroup> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attempt_quiz);
        // Missing extras read as 0.
        lesson_id = getIntent().getIntExtra("lesson_id", 0);
        emp_course_id = getIntent().getIntExtra("emp_course_id", 0);
        emp_id = Session.getInstance(this).get("eid");
        dbname = Session.getInstance(this).get("org_db");
        questions_lay = findViewById(R.id.questions_lay);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(v -> submitQuiz());
        // The view model comes from the activity's ViewModel store, so it outlives a configuration
        // change of this activity.
        quizViewModel = ViewModelProviders.of(this).get(QuizViewModel.class);
        loadQuiz();
    }

    private void loadQuiz() {
        quizViewModel.getQuiz(new FetchLessonQuiz("YOUR_API_KEY", dbname, emp_id, lesson_id, emp_course_id));
        // getQuiz(fetch) swaps in a new LiveData, so it is observed after the call.
        quizViewModel.getQuiz().observe(this, quizModel -> {
            quizViewModel.setIsLoading(false);
            // A null quiz only raises the alert and draws nothing.
            if (quizModel == null) {
                Helperfunctions.open_alert_dialog(this, "", getString(R.string.went_wrong));
            } else if (quizModel.getIs_attempt() == 1) {
                showResult(quizModel);
            } else {
                showQuestions(quizModel.getResults());
            }
        });
    }

    private void showResult(QuizModel quizModel) {
        Intent in = new Intent(this, Results_activity.class);
        in.putExtra("response", new Gson().toJson(quizModel.getAttemptScore().getResponse()));
        in.putExtra("total_score", quizModel.getTotal_score());
        in.putExtra("total_score_gain", quizModel.getTotal_score_gain());
        in.putExtra("lesson_name", quizModel.getLesson_name());
        in.putExtra("is_show_answer", true);
        startActivity(in);
        // Finishing here means back from Results_activity skips this screen, and a result code set
        // earlier stays for the caller.
        finish();
    }

    private void showQuestions(List<Result> list) {
        results = list == null ? new ArrayList<>() : list;
        // Old views and groups are dropped first, so a second value from the LiveData redraws the
        // list instead of appending to it.
        questions_lay.removeAllViews();
        groups.clear();
        for (int i = 0; i < results.size(); i++) {
            TextView question = new TextView(this);
            question.setText((i + 1) + ". " + results.get(i).getQuestion());
            RadioGroup group = new RadioGroup(this);
            for (Result.Option option : results.get(i).getOptions()) {
                RadioButton rb = new RadioButton(this);
                // The option id becomes the button's view id, so getCheckedRadioButtonId later
                // yields the option id itself.
                rb.setId(option.getOptionId());
                rb.setText(option.getOptionText());
                group.addView(rb);
            }
            questions_lay.addView(question);
            questions_lay.addView(group);
            groups.add(group);
        }
        // With no questions the submit button is hidden, so an empty quiz can't be posted.
        submit.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void submitQuiz() {
        JSONArray answers = new JSONArray();
        try {
            for (int i = 0; i < results.size(); i++) {
                // An unanswered group returns -1, which Math.max turns into 0; for example, a
                // group with nothing checked sends option_id 0.
                answers.put(new JSONObject().put("question_id", results.get(i).getQuestionId())
                        .put("option_id", Math.max(groups.get(i).getCheckedRadioButtonId(), 0)));
            }
        } catch (Exception e) {
            // A failure stops the loop, and only the answers added before it are sent.
            e.printStackTrace();
        }
        List<NameValuePair> args = new ArrayList<>();
        args.add(new BasicNameValuePair("key", "YOUR_API_KEY"));
        args.add(new BasicNameValuePair("empid", emp_id));
        args.add(new BasicNameValuePair("dbname", dbname));
        args.add(new BasicNameValuePair("lesson_id", "" + lesson_id));
        args.add(new BasicNameValuePair("emp_course_id", "" + emp_course_id));
        args.add(new BasicNameValuePair("answers", answers.toString()));
        // The reply comes back to OnTaskComplete with request id SUBMITQUIZ.
        new AsyncCalls(args, ApiUtils.BASE_URL + "courses/submitLessonQuiz/format/json", this, this,
                ResponseCodes.SUBMITQUIZ).execute();
    }

    @Override
    public void OnTaskComplete(String result, int requestId) {
        // Replies to other requests are ignored.
        if (requestId != ResponseCodes.SUBMITQUIZ) return;
        try {
            JSONObject js = new JSONObject(result);
            if (js.getString("status").equalsIgnoreCase("success")) {
                // Set before loadQuiz so that, when the reload finishes this activity through
                // showResult, the caller still sees RESULT_OK.
                setResult(RESULT_OK);
                // Fetched again, the quiz is attempted and its result opens.
                loadQuiz();
            } else {
                Helperfunctions.open_alert_dialog(this, "", js.getString("msg"));
            }
        } catch (Exception e) {
            // A reply that is not JSON, or that lacks status or msg, ends here.
            Helperfunctions.open_alert_dialog(this, "", getString(R.string.went_wrong));
        }
    }
}
