/*
 * Shows one course from the activity-scoped HomeViewModel: its header, lessons and related
 * courses. onCreateView observes the selected course. setResults binds it and keeps it in a field,
 * so a later selection of another course, or null, redraws the kept one. A lesson tap stores the
 * lesson in the view model and navigates to the lesson screen, and a related-course tap goes
 * through AllCoursesCategory.openCourse. takeCourseAgain posts a reset request and, on a "success"
 * status, refetches the lessons and selects the reply so the observer redraws.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.CourseDetailsLayoutBinding;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Lesson;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.Results;
import com.garvavel.elearning.uipckg.ui.home.AllCoursesCategory;
import com.garvavel.elearning.uipckg.ui.home.HomeRecChildAdapter;
import com.garvavel.elearning.uipckg.ui.home.HomeViewModel;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.LessonClickListner;
import com.garvavel.elearning.utils.Helperfunctions;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The selected course (HomeViewModel.getSelected): header, lessons and related courses. A lesson
 * row opens the lesson; "take course again" on a completed course resets its progress.
 */
public class CourseDetailsFragment extends Fragment implements LessonClickListner {
    /**
     * Comes from ViewModelProviders.of(requireActivity()), so it is the same instance the other
     * fragments of this activity select into.
     */
    private HomeViewModel homeViewModel;
    private CourseDetailsLayoutBinding binding;
    /**
     * The course this screen shows; null until the first non-null selection arrives.
     */
    private Results results;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.course_details_layout, container, false);
        // A failed refetch (here or on the lesson screen) selects null, and Back from a related
        // course finds that course selected: either way the screen shows its own course again.
        homeViewModel.getSelected().observe(getViewLifecycleOwner(), courseLessonModel -> {
            // The first non-null selection is bound. A later one with the same id rebinds with
            // fresh data after a refetch. A different id or null rebinds the kept course. Null
            // before any course is shown does nothing.
            if (courseLessonModel != null && (results == null || results.getId().equals(courseLessonModel.getResults().getId())))
                setResults(courseLessonModel.getResults());
            else if (results != null) setResults(results);
        });
        binding.headerLay.takeCourseAgain.setOnClickListener(v -> takeCourseAgain());
        return binding.getRoot();
    }

    private void setResults(Results results) {
        this.results = results;
        // The binding variable fills the layout's data-bound fields from the course.
        binding.setResultModel(results);
        // These three texts are Base64 HTML, and Course.setDesc renders each into its view.
        Course.setDesc(binding.headerLay.shortDesc, results.getDescription());
        Course.setDesc(binding.headerLay.whatLearnData, results.getWhatYouLearn());
        Course.setDesc(binding.headerLay.requirementData, results.getRequirements());
        // Only a completed course (attend_status 4) can be taken again.
        binding.headerLay.takeCourseAgain.setVisibility(results.getAttend_status() == 4 ? View.VISIBLE : View.GONE);
        binding.lessonRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null lesson list gives zero rows, because the adapter counts null as empty.
        binding.lessonRec.setAdapter(new LessonAdapter(results.getLessons(), this));
        // A null or empty list hides the "related" heading, and the strip below then shows no
        // cards.
        boolean related = results.getRelatedCourses() != null && !results.getRelatedCourses().isEmpty();
        binding.relatedHardText.setVisibility(related ? View.VISIBLE : View.GONE);
        binding.childRecRelated.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.childRecRelated.setAdapter(new HomeRecChildAdapter(results.getRelatedCourses(),
                course -> AllCoursesCategory.openCourse(this, course)));
    }

    @Override
    public void OnLessonSelected(Lesson lesson) {
        // The lesson is selected before navigating, so the lesson screen finds it when it starts
        // observing.
        homeViewModel.selectLesson(lesson);
        Navigation.findNavController(binding.getRoot()).navigate(R.id.lesson_details_fragment);
    }

    private void takeCourseAgain() {
        // Form fields of the reset request: org database and employee id from Session, plus the
        // course id and the employee's enrolment id for it.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("dbname", Session.getInstance(requireActivity()).get("org_db"));
        map.put("emp_id", Session.getInstance(requireActivity()).get("eid"));
        map.put("course_id", results.getId());
        map.put("emp_course_id", String.valueOf(results.getEmp_course_id()));
        ProgressDialog pd = Helperfunctions.createProgressDialog(requireActivity());
        // The dialog cannot be dismissed by the user while the reset is pending; the observer
        // dismisses it when the reply arrives.
        pd.setCancelable(false);
        pd.show();
        homeViewModel.takeCourseAgain(map);
        // A null reply makes JSONObject throw, which the catch turns into the generic error
        // dialog.
        homeViewModel.getTakeCourseString().observe(getViewLifecycleOwner(), s -> {
            pd.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    // The reset course comes back with its lessons not started.
                    FetchLesson fetchLesson = new FetchLesson();
                    fetchLesson.setDbname(Session.getInstance(requireActivity()).get("org_db"));
                    fetchLesson.setKey("YOUR_API_KEY");
                    // A non-numeric course id or eid throws inside the try, so it too ends in the
                    // generic error dialog.
                    fetchLesson.setCourseid(Integer.parseInt(results.getId()));
                    fetchLesson.setEmp_course_id(results.getEmp_course_id());
                    fetchLesson.setEmpid(Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
                    homeViewModel.getAllCourseLessons(fetchLesson);
                    // Selecting the reply redraws this screen. A failed refetch selects null, and
                    // the observer then shows the kept course again.
                    homeViewModel.getAllLessons().observe(getViewLifecycleOwner(), homeViewModel::select);
                }
                // The server's "msg" is shown for every status. A reply without "status" or "msg"
                // throws JSONException, which leads to the generic dialog instead.
                Helperfunctions.open_alert_dialog(requireActivity(), "", jsonObject.getString("msg"));
            } catch (Exception e) {
                Helperfunctions.open_alert_dialog(requireActivity(), "", getString(R.string.went_wrong));
            }
        });
    }
}
