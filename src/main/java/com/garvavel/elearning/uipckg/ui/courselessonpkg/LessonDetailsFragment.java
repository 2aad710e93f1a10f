/*
 * Shows one lesson taken from the activity-scoped HomeViewModel and moves the user through it:
 * start, open the content, attempt the quiz, complete. Each lesson the view model publishes is
 * copied into this fragment's fields, rendered into the bound views, and used to decide which
 * buttons show. Start posts status 2, reloads the course's lessons, then opens a viewer chosen by
 * source type. Complete posts status 4, then either selects the next lesson the server returns,
 * which re-runs the lesson observer on this same view, or reports the course finished. The click
 * handlers read fields that the lesson observer fills; until it fires they hold zero or null.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.garvavel.elearning.CommonUtilities;
import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.LessonDetailsLayoutBinding;
import com.garvavel.elearning.uipckg.Assessment.AttemptQuiz;
import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.PlayerViewGarvavel;
import com.garvavel.elearning.uipckg.ui.WebViewPdfPPT;
import com.garvavel.elearning.uipckg.ui.YouTubeHelper;
import com.garvavel.elearning.uipckg.ui.YoutubePlayer;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;
import com.garvavel.elearning.uipckg.ui.home.HomeViewModel;
import com.garvavel.elearning.utils.Helperfunctions;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonDetailsFragment extends Fragment {
    private static final String TAG = "LessonDetailsFragment";
    LessonDetailsLayoutBinding lessonDetailsLayoutBinding;
    HomeViewModel homeViewModel;
    /**
     * Request code for the quiz activity; onActivityResult reacts to any RESULT_OK and does not
     * compare the request code.
     */
    private static final int START_QUIZ = 201;
    String vedio_url;
    int is_quiz;
    boolean isRelatedLinkVisible = false;
    /**
     * attend_status is 0 before the lesson is taken; the code sets it to 2 after a start and 4
     * after completion, matching the status values posted to the server.
     */
    int emp_course_id, lesson_id, attend_status, is_attempt;
    int order_number, source_type, is_last_lesson;
    int course_id;
    String related_links;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).updateStatusBarColor("#000000");

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Scoped to the activity, so the lesson selected elsewhere in that activity, and the next
        // lesson chosen in CompleteLesson, arrive through the same LiveData.
        homeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        lessonDetailsLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.lesson_details_layout, container, false);

        View root = lessonDetailsLayoutBinding.getRoot();


        // Runs for each lesson published, including the next lesson after completion, and rebinds
        // the existing view rather than creating a new fragment.
        homeViewModel.getSelectedLeasson().observe(getViewLifecycleOwner(), lesson -> {
            if (lesson != null) {
                lessonDetailsLayoutBinding.setLesson(lesson);
                vedio_url = lesson.getFilePath();
                emp_course_id = lesson.getEmp_course_id();
                source_type = lesson.getSource_type();
                // Course and lesson ids arrive as strings; a non-numeric value makes parseInt
                // throw NumberFormatException here.
                course_id = Integer.parseInt(lesson.getCourseId());
                lesson_id = Integer.parseInt(lesson.getId());
                order_number = lesson.getOrderNumber();
                is_last_lesson = lesson.getIs_last_lesson();
                attend_status = lesson.getAttend_status();
                is_attempt = lesson.getIs_attempt();
                related_links = lesson.getRelatedArticlesLinks();
                setRelatedLinks(related_links);

                decodeString(lesson.getContentText());
                decodeStringShort(lesson.getShortDescription());
                is_quiz = lesson.getIs_quiz();
                // Called last because it reads is_quiz, attend_status and is_attempt, which are
                // all assigned above.
                setMoveButton();
            }


        });
        lessonDetailsLayoutBinding.textView4.setOnClickListener(v -> {
            StartLesson();

        });
        lessonDetailsLayoutBinding.moveToNext.setOnClickListener(v -> {
            CompleteLesson();

        });

        // A quiz can only be opened once the lesson has a non-zero attend_status; otherwise an
        // alert is shown instead.
        lessonDetailsLayoutBinding.quiz.setOnClickListener(v -> {
            if (attend_status == 0) {
                Helperfunctions.open_alert_dialog(requireActivity(), "",
                        "Please take the lesson first to attempt the quiz.");
            } else {
                Intent i = new Intent(getContext(), AttemptQuiz.class);
                i.putExtra("lesson_id", lesson_id);
                i.putExtra("is_attempt", is_attempt);
                i.putExtra("emp_course_id", emp_course_id);
                // Started for a result so that onActivityResult can mark the quiz attempted and
                // refresh the buttons.
                startActivityForResult(i, START_QUIZ);


            }
        });


        Log.d("PlayerViewGarvavelLog"," "+
        Session.getInstance(getContext()).getInt("quiz_"+Session.getInstance(getContext()).get("eid")+"_"+vedio_url));

        // The related-links section starts expanded, and the down arrow marks the expanded state.
        // isRelatedLinkVisible must agree with this initial state for the toggle below to flip
        // correctly.
        lessonDetailsLayoutBinding.mainLayLink.setVisibility(View.VISIBLE);

        lessonDetailsLayoutBinding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
        isRelatedLinkVisible = true;

        lessonDetailsLayoutBinding.textView3.setOnClickListener(v -> {
            if (isRelatedLinkVisible) {
                lessonDetailsLayoutBinding.mainLayLink.setVisibility(View.GONE);
                isRelatedLinkVisible = false;
                lessonDetailsLayoutBinding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_up_float, 0);
            } else {
                lessonDetailsLayoutBinding.mainLayLink.setVisibility(View.VISIBLE);
                lessonDetailsLayoutBinding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
                isRelatedLinkVisible = true;
            }
        });

        return root;
    }

    /**
     * Recomputes button visibility from the flags, with later rules overriding earlier ones.
     * Example: is_quiz 1, is_attempt 0, attend_status 2 gives a visible "Attempt Quiz" button, and
     * moveToNext is first made visible and then hidden by the quiz rule.
     */
    private void setMoveButton() {

        Log.d("StartLesson", "flags attend_status " + attend_status + " is_quiz " + is_quiz + " is_attempt " + is_attempt);
        if (is_quiz == 0) {
            lessonDetailsLayoutBinding.quiz.setVisibility(View.GONE);
        } else {
            lessonDetailsLayoutBinding.quiz.setVisibility(View.VISIBLE);
            if (is_attempt == 1) {
                lessonDetailsLayoutBinding.quiz.setText("View Quiz Result");
            } else {
                lessonDetailsLayoutBinding.quiz.setText("Attempt Quiz");
            }
        }
        // Any positive attend_status, started (2) or completed (4), lets the user move on, subject
        // to the two rules below.
        if (attend_status > 0) {
            //CompleteLesson
            lessonDetailsLayoutBinding.moveToNext.setVisibility(View.VISIBLE);


        } else {
            //StartLesson
            lessonDetailsLayoutBinding.moveToNext.setVisibility(View.GONE);
        }

        // A quiz lesson cannot be completed until its quiz has been attempted, whatever
        // attend_status is.
        if (is_quiz != 0) {
            if (is_attempt == 0)
                lessonDetailsLayoutBinding.moveToNext.setVisibility(View.GONE);
        }

        // On the last lesson, once it is completed (4) there is no next lesson, so the button
        // stays hidden.
        if (is_last_lesson == 1) {
            if (attend_status == 4) {
                Log.d("StartLesson", "flags attend_status inside " + attend_status + " is_quiz " + is_quiz + " is_attempt " + is_attempt);
                lessonDetailsLayoutBinding.moveToNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts status 4 for the current lesson and handles the reply. A non-empty lesson_data object
     * means there is a next lesson, which gets selected. An empty one means the course is over.
     */
    private void CompleteLesson() {
        HashMap<String, String> inputMap = new HashMap<>();

        inputMap.put("key", "YOUR_API_KEY");
        inputMap.put("dbname", Session.getInstance(requireActivity()).get("org_db"));
        inputMap.put("emp_id", Session.getInstance(requireActivity()).get("eid"));
        inputMap.put("status", "4");
        inputMap.put("emp_course_id", String.valueOf(emp_course_id));
        inputMap.put("course_id", String.valueOf(course_id));
        inputMap.put("lesson_id", String.valueOf(lesson_id));
        // Unlike StartLesson, the completion request also sends the lesson's order_number.
        inputMap.put("order_number", String.valueOf(order_number));

        Log.d(TAG, " StartLesson Input " + inputMap);
        ProgressDialog pd = Helperfunctions.createProgressDialog(requireActivity());
        pd.setCancelable(false);
        pd.show();
        //  call api using LiveData
        homeViewModel.CompleteLesson(inputMap);
        // The observer is attached after the request is triggered. The progress dialog is not
        // cancelable, so it stays until a reply reaches this callback.
        homeViewModel.getCompleteLesson().observe(getViewLifecycleOwner(), s -> {
            Log.d(TAG, "CompleteLesson " + s);
            pd.dismiss();
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        // lesson_data is read as a string and parsed again below. A missing key
                        // throws JSONException, and the catch shows its message in an alert.
                        String lesson_data = jsonObject.getString("lesson_data");
                        if (is_last_lesson == 1) {
                            lessonDetailsLayoutBinding.moveToNext.setVisibility(View.GONE);


                        }
                        JSONObject jsonObjectLesson = new JSONObject(lesson_data);
                        if (jsonObjectLesson.length() > 0) {
                            Gson gson = new Gson();
                            Lesson nextLesson = gson.fromJson(jsonObjectLesson.toString(), Lesson.class);
                            // Gives the parsed lesson the current emp_course_id, so the lesson
                            // observer copies this value rather than whatever the JSON held.
                            nextLesson.setEmp_course_id(emp_course_id);
                            // select the next lesson
                            Log.d("StartLesson", "fromConverted " + nextLesson.getLessonTitle() + " ");
                            // Publishing the next lesson re-triggers the observer in onCreateView,
                            // which refills every field and view with the new lesson.
                            homeViewModel.selectLesson(nextLesson);
                            setCoursesLessonPreviousLesson();

                        } else
                            setCoursesLesson(false, true);

                    } else {
                        String msg = jsonObject.getString("msg");
                        // show error
                        Helperfunctions.open_alert_dialog(requireActivity(), "", "" + msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Helperfunctions.open_alert_dialog(requireActivity(), "",
                            "" + e.getLocalizedMessage());
                }
            }

        });
    }

    /**
     * Posts status 2 for the current lesson. On success it stores the emp_course_id the server
     * returns, and the later complete, quiz and reload calls send that value.
     */
    private void StartLesson() {
        HashMap<String, String> inputMap = new HashMap<>();

        inputMap.put("key", "YOUR_API_KEY");
        inputMap.put("dbname", Session.getInstance(requireActivity()).get("org_db"));
        inputMap.put("emp_id", Session.getInstance(requireActivity()).get("eid"));
        inputMap.put("status", "2");
        inputMap.put("emp_course_id", String.valueOf(emp_course_id));
        inputMap.put("course_id", String.valueOf(course_id));
        inputMap.put("lesson_id", String.valueOf(lesson_id));
        Log.d("StartLesson", "Input " + inputMap);
        ProgressDialog pd = Helperfunctions.createProgressDialog(requireActivity());
        pd.setCancelable(false);
        pd.show();
        //  call api using LiveData
        homeViewModel.startLesson(inputMap);
        homeViewModel.getStartLesson().observe(getViewLifecycleOwner(), s -> {
            Log.d("StartLesson", "OutPut " + s);
            pd.dismiss();
            if (s != null) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        emp_course_id = jsonObject.getInt("emp_course_id");
                        // (true, false) makes the reload callback set attend_status to 2, refresh
                        // the buttons and open the lesson content.
                        setCoursesLesson(true, false);
                    } else {
                        String msg = jsonObject.getString("msg");
                        // show error
                        Helperfunctions.open_alert_dialog(requireActivity(), "", "" + msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Helperfunctions.open_alert_dialog(requireActivity(), "",
                            "" + e.getLocalizedMessage());
                }
            }

        });
    }

    /**
     * Reloads the course's lesson list and republishes it through homeViewModel.select, leaving
     * attend_status and the buttons alone. The new lesson's own flags were already applied by the
     * lesson observer.
     */
    private void setCoursesLessonPreviousLesson() {
        ProgressDialog pd = Helperfunctions.createProgressDialog(requireActivity());
        pd.setCancelable(false);
        pd.show();

        FetchLesson inputDetails = new FetchLesson();
        inputDetails.setDbname(Session.getInstance(getActivity()).get("org_db"));
        inputDetails.setKey("YOUR_API_KEY");
        inputDetails.setCourseid(course_id);
        inputDetails.setEmp_course_id(emp_course_id);
        // The stored employee id must be numeric; parseInt throws on a missing or non-numeric
        // value.
        inputDetails.setEmpid(Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
        homeViewModel.getAllCourseLessons(inputDetails);

        Log.d(TAG, "FetchLesson " + Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
        // Observed with the fragment itself as owner, so this observer lives until the fragment is
        // destroyed rather than its view.
        homeViewModel.getAllLessons().observe(this, courseLessonModel -> {
            pd.dismiss();
            homeViewModel.select(courseLessonModel);


        });
    }

    /**
     * Reloads the lesson list, then applies the flags. (true, false), after a start: attend_status
     * 2, buttons refreshed, content opened. (false, true), after the last completion:
     * attend_status 4 plus a completion alert. (false, false), after a quiz result: attend_status
     * 4 only.
     */
    private void setCoursesLesson(boolean is_started, boolean is_completed) {
        ProgressDialog pd = Helperfunctions.createProgressDialog(requireActivity());
        pd.setCancelable(false);
        pd.show();

        FetchLesson inputDetails = new FetchLesson();
        inputDetails.setDbname(Session.getInstance(getActivity()).get("org_db"));
        inputDetails.setKey("YOUR_API_KEY");
        inputDetails.setCourseid(course_id);
        inputDetails.setEmp_course_id(emp_course_id);
        inputDetails.setEmpid(Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
        homeViewModel.getAllCourseLessons(inputDetails);

        homeViewModel.getAllLessons().observe(this, courseLessonModel -> {
            pd.dismiss();
            homeViewModel.select(courseLessonModel);
            if (is_started) {
                attend_status = 2;
                setMoveButton();
                moveToStartLesson();
            } else {
                attend_status = 4;
                if (is_completed) {
                    String msg = "Course completed successfully";
                    Helperfunctions.open_alert_dialog(requireActivity(), "", msg);
                }
            }
        });
    }

    /**
     * Resolves a YouTube page URL to a direct stream URL asynchronously and opens
     * PlayerViewGarvavel with it. The parameter shadows the field, so the log below names the
     * field explicitly.
     */
    private void extractYoutubeUrl(String vedio_url) {
        // For YouTube
        YouTubeExtractor ytExtractor = new YouTubeExtractor(requireActivity()) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                // When extraction yields nothing, only a log line is written and no player opens.
                if (ytFiles != null) {
                    int itag = 17; //Change this to download others file type/quality
                    Log.d("PlayerViewGarvavelLog", LessonDetailsFragment.this.vedio_url + " actualUrl " + ytFiles.get(itag).getUrl());

                    Intent i = new Intent(getContext(), PlayerViewGarvavel.class);
                    i.putExtra("vedio_url", ytFiles.get(itag).getUrl());
                    i.putExtra("is_quiz", is_quiz);
                    i.putExtra("lesson_id", lesson_id);
                    startActivity(i);
                } else {
                    Log.d("PlayerViewGarvavelLog", "SparseArray null");

                }
            }
        };
        ytExtractor.extract(vedio_url, true, true);
    }

    /**
     * Picks the viewer by source_type. 4 is a YouTube link, sent to YoutubePlayer as a video id. 1
     * is a plain video URL for PlayerViewGarvavel. 2 and 3 go to WebViewPdfPPT, which also
     * receives source_type. Any other value opens nothing.
     */
    private void moveToStartLesson() {
        if (source_type == 4) {
            // For YouTube

            String id = YouTubeHelper.extractVideoIdFromUrl(vedio_url);

            Log.d("PlayerViewGarvavelLog", vedio_url + " id " + id);
            // A URL from which no video id can be extracted opens nothing, with no message to the
            // user.
            if (id == null) return;

            Intent i = new Intent(getContext(), YoutubePlayer.class);
            i.putExtra("video_id", id);
            i.putExtra("is_quiz", is_quiz);
            i.putExtra("lesson_id", lesson_id);
            startActivity(i);
            return;

        } else if (source_type == 1) {
            // For video
            Intent i = new Intent(getContext(), PlayerViewGarvavel.class);
            i.putExtra("vedio_url", vedio_url);
            i.putExtra("is_quiz", is_quiz);
            i.putExtra("lesson_id", lesson_id);

            startActivity(i);
            return;
        } else if (source_type == 2 || source_type == 3) {
            Intent i = new Intent(getContext(), WebViewPdfPPT.class);
            i.putExtra("is_quiz", is_quiz);
            i.putExtra("vedio_url", vedio_url);
            i.putExtra("source_type", source_type);
            i.putExtra("lesson_id", lesson_id);

            startActivity(i);
            return;

        }

    }

    public static boolean isYoutubeUrl(final String url) {
        boolean success = false;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        if (url != null && !url.isEmpty() && url.matches(pattern)) {
            success = true;
        }
        // Any url containing "youtube" counts as a YouTube link
        if (url.contains("youtube")) {
            success = true;
        }

        Log.d("PlayerViewGarvavelLog", "is you tube " + url + " " + success);

        return success;
    }

    /**
     * Builds one numbered, clickable row per comma-separated entry. When the text is null or
     * empty, the section header is hidden instead.
     */
    private void setRelatedLinks(String related_links) {
        // The view is reused for the next lesson: the previous lesson's rows go first.
        lessonDetailsLayoutBinding.mainLayLink.removeAllViews();
        if (related_links != null && !related_links.equalsIgnoreCase("")) {
            lessonDetailsLayoutBinding.textView3.setVisibility(View.VISIBLE);
            // Pattern.quote makes the comma a literal separator. Entries are used exactly as
            // split, so "a.com, b.com" gives a second entry starting with a space.
            String[] list = related_links.split(Pattern.quote(","));
            for (int i = 0; i < list.length; i++) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View linkRow = inflater.inflate(R.layout.related_row_layout, null);
                TextView links = linkRow.findViewById(R.id.links);
                links.setMovementMethod(LinkMovementMethod.getInstance());
                // Rows are numbered from 1, for example "1)a.com", while the tag keeps the bare
                // entry, which is what the click handler opens.
                links.setText((i + 1) + ")" + list[i]);
                links.setTag(list[i]);
                lessonDetailsLayoutBinding.mainLayLink.addView(linkRow);
                links.setOnClickListener(v -> {
                    try {
                        Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                        linkIntent.setData(Uri.parse(links.getTag().toString()));
                        // An ACTION_VIEW intent that nothing can handle, or a malformed entry,
                        // throws; the catch turns that into a short toast.
                        startActivity(linkIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(getActivity(), "Unable to redirect", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            lessonDetailsLayoutBinding.textView3.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes Base64 content as UTF-8 HTML into shortDesc and returns the decoded text. For null
     * or empty input it hides the section and returns "Error". Base64.decode throws
     * IllegalArgumentException on malformed input, and that exception is not caught here.
     */
    public String decodeString(String encodedString) {
        String text = "Error";
        if (encodedString != null && !encodedString.equalsIgnoreCase("")) {
            byte[] data = Base64.decode(encodedString, Base64.DEFAULT);
            lessonDetailsLayoutBinding.shortDesc.setVisibility(View.VISIBLE);
            lessonDetailsLayoutBinding.shd1.setVisibility(View.VISIBLE);
            try {
                text = new String(data, "UTF-8");

                // Html.fromHtml with a flags argument exists only from API 24; older devices use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lessonDetailsLayoutBinding.shortDesc.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    lessonDetailsLayoutBinding.shortDesc.setText(Html.fromHtml(text));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            lessonDetailsLayoutBinding.shortDesc.setVisibility(View.GONE);
            lessonDetailsLayoutBinding.shd1.setVisibility(View.GONE);
        }
        return text;
    }

    /**
     * Does the same for the short description, into the shortDescMain views, and also makes long
     * text collapsible.
     */
    public String decodeStringShort(String enocodedText) {
        String text = "Error";
        if (enocodedText != null && !enocodedText.equalsIgnoreCase("")) {
            byte[] data = Base64.decode(enocodedText, Base64.DEFAULT);
            lessonDetailsLayoutBinding.shortDescMain.setVisibility(View.VISIBLE);
            lessonDetailsLayoutBinding.shd1Main.setVisibility(View.VISIBLE);
            try {
                text = new String(data, "UTF-8");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    lessonDetailsLayoutBinding.shortDescMain.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    lessonDetailsLayoutBinding.shortDescMain.setText(Html.fromHtml(text));
                }
                // The length is that of the decoded HTML source, markup included, not the rendered
                // text. For example, a 120-character string, mostly tags, still gets the "More"
                // treatment.
                if (text.length() > 99) {
                    // show See more
                    CommonUtilities.makeTextViewResizable(lessonDetailsLayoutBinding.shortDescMain, 3, ".. More", true);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            lessonDetailsLayoutBinding.shortDescMain.setVisibility(View.GONE);
            lessonDetailsLayoutBinding.shd1Main.setVisibility(View.GONE);
        }
        return text;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result marks the quiz attempted, whichever activity returned it.
        if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "requestCode " + requestCode + " resultCode " + resultCode);
            is_attempt = 1;
            setCoursesLesson(false, false);
            // setMoveButton runs at once with is_attempt 1 and the current attend_status. The
            // reload started above sets attend_status to 4 later, but that callback does not call
            // setMoveButton again.
            setMoveButton();
        }
    }
}
