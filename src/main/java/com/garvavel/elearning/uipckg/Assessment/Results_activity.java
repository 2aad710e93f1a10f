/*
 * Shows the per-question breakdown of an attempted assessment, from the response JSON array passed
 * by the quiz list, under a gained/total score header. onCreate reads the extras, writes the
 * header and sets up the toolbar. It then parses the array and calls addDataToView, which inflates
 * one row per question into main_lay. The is_show_answer extra decides whether correct answers,
 * right/wrong icons and answer colours appear.
 */
package com.garvavel.elearning.uipckg.Assessment;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garvavel.elearning.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Results_activity extends AppCompatActivity {
    LinearLayout linearLayout;
    String title, data, total_score, total_score_gain;
    JSONObject details;
    boolean  isShowAnswer = false;
    Bundle bundle;
    boolean isDesk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assessment_results);
        isDesk = getIntent().getBooleanExtra("isDesk", false);

        bundle = getIntent().getExtras();
        data = bundle.getString("response");
        total_score = bundle.getString("total_score");
        total_score_gain = bundle.getString("total_score_gain");
        // Defaults to false when the extra is absent, which hides the correct answers.
        isShowAnswer = bundle.getBoolean("is_show_answer");

        Log.d("resonseData", "" + data);

        linearLayout = findViewById(R.id.main_lay);
        TextView total_score = findViewById(R.id.total_score);
        // The local TextView hides the field, so this.total_score is the string total. With gained
        // "4" and total "5", the header reads the total_score label, then "4/5".
        total_score.setText(getString(R.string.total_score) + " " + total_score_gain + "/" + this.total_score);
        try {
            title = bundle.getString("lesson_name");
            setSupport();
            // A response that does not parse is only logged; the screen keeps just the header.
            JSONArray jsonArray = new JSONArray(data);
            if (jsonArray.length() > 0)
                addDataToView(jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void setSupport() {
        Toolbar tool = findViewById(R.id.toolbar);
        setSupportActionBar(tool);
        TextView txt = tool.findViewById(R.id.txt);
        TextView name = tool.findViewById(R.id.name);
        name.setVisibility(View.GONE);
        txt.setVisibility(View.GONE);
        setTitle(title);

        ActionBar ac = getSupportActionBar();
        ac.setDisplayShowCustomEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Each item needs question, answer_text, select_option_text, marks_achieved, marks, answer_id
     * and select_option_id. An item missing one is skipped by the catch, and the later items are
     * still added.
     */
    private void addDataToView(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                View view = getLayoutInflater().inflate(R.layout.quiz_result_row_view_layout2, null);
                TextView question = view.findViewById(R.id.qus);
                TextView actual_answer_label = view.findViewById(R.id.textView3);
                TextView actual_answer = view.findViewById(R.id.actual_answer);
                TextView select_answer = view.findViewById(R.id.selected_answer);
                TextView score = view.findViewById(R.id.score);
                ImageView imageView2 = view.findViewById(R.id.imageView2);

                // Hides the correct answer, its label and the icon before any other check runs.
                if (!isShowAnswer){
                    imageView2.setVisibility(View.GONE);
                    actual_answer.setVisibility(View.GONE);
                    actual_answer_label.setVisibility(View.GONE);
                }

                question.setText(jsonObject.getString("question").trim());
                actual_answer.setText(jsonObject.getString("answer_text"));
                select_answer.setText(jsonObject.getString("select_option_text"));
                score.setText("Score " + jsonObject.getString("marks_achieved") + "/" + jsonObject.getString("marks"));


                int answer_id = jsonObject.getInt("answer_id");
                int is_wrong;
                // An answer is wrong when the selected option id differs from answer_id.
                if (jsonObject.getInt("select_option_id") == jsonObject.getInt("answer_id")) {
                    is_wrong = 0;
                } else {
                    is_wrong = 1;
                }

                if (is_wrong == 1) {
                 // Colours change only when answers are shown. The icon is set either way, but it
                 // stays visible only under the answer_id check below.
                 if (isShowAnswer) select_answer.setTextColor(ContextCompat.getColor(this, R.color.Red));
                    imageView2.setImageResource(R.drawable.wrong);
                } else {
                    if (isShowAnswer)  select_answer.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    imageView2.setImageResource(R.drawable.right);
                }
                // A question without an answer id has no right or wrong answer to show
                if (answer_id != 0) {
                    // A marked question shows its icon only when answers are revealed.
                    imageView2.setVisibility(isShowAnswer ? View.VISIBLE : View.GONE);
                } else {
                    imageView2.setVisibility(View.GONE);
                    actual_answer_label.setVisibility(View.GONE);
                    actual_answer.setVisibility(View.GONE);
                    // Without an answer id, the selection is always shown in the accent colour,
                    // even for a wrong-looking match.
                    select_answer.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                }

                // Rows are appended in array order.
                linearLayout.addView(view);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
