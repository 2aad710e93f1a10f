/*
 * Lists one category's courses from the activity-scoped HomeViewModel and opens a course on tap.
 * onCreateView observes the selected category name and course list and builds a new adapter for
 * each list. openCourse is static so that CourseDetailsFragment's related-course cards take the
 * same path. That path checks the network, shows a blocking progress dialog and fetches the
 * course's lessons. On the reply it selects the lessons model and the course, then navigates to
 * the course details.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvavel.elearning.R;
import com.garvavel.elearning.databinding.AllCoursesCategoryMainBinding;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;

/**
 * One category's courses, as a category chip selected them in the shared HomeViewModel. The back
 * arrow returns to the home screen; a course card opens the course details.
 */
public class AllCoursesCategory extends Fragment implements ProductItemClickListener {
    private HomeViewModel homeViewModel;
    private AllCoursesCategoryMainBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Activity scope makes the selection made on another fragment visible here.
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);
        binding = AllCoursesCategoryMainBinding.inflate(inflater, container, false);
        // The toolbar title follows the selected category's name.
        homeViewModel.getSelectedCategory().observe(getViewLifecycleOwner(), binding.toolbarTitle::setText);
        homeViewModel.getSelectedCourseList().observe(getViewLifecycleOwner(), courses -> {
            // Each new list gets a new adapter; a null list shows no cards.
            binding.parentRecAllCourses.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.parentRecAllCourses.setAdapter(new HomeRecChildAdapter(courses, this));
        });
        // navigateUp pops back to the previous destination, the home screen.
        binding.imageView4.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
        return binding.getRoot();
    }

    @Override
    public void onProductItemClicked(Course course) {
        openCourse(this, course);
    }

    /**
     * As Mycourses does for its cards: fetches the course's lessons, selects them and the course,
     * then opens the course details.
     */
    public static void openCourse(Fragment fragment, Course course) {
        // Without a network connection it shows an alert and returns before any dialog or request.
        if (!ConnectionDetector.checkNetworkStatus(fragment.requireActivity())) {
            Helperfunctions.open_alert_dialog(fragment.requireActivity(), "", fragment.getString(R.string.please_connect_your_internet));
            return;
        }
        HomeViewModel homeViewModel = ViewModelProviders.of(fragment.requireActivity()).get(HomeViewModel.class);
        // The user cannot dismiss the dialog; the observer dismisses it as soon as a reply value
        // arrives.
        ProgressDialog progressDialog = Helperfunctions.createProgressDialog(fragment.requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.show();
        FetchLesson fetchLesson = new FetchLesson();
        fetchLesson.setDbname(Session.getInstance(fragment.requireActivity()).get("org_db"));
        fetchLesson.setKey("YOUR_API_KEY");
        // The course id and the session's eid are numeric strings converted for FetchLesson's int
        // fields, for example "12" becomes 12.
        fetchLesson.setCourseid(Integer.parseInt(course.getId()));
        fetchLesson.setEmp_course_id(course.getEmp_course_id());
        fetchLesson.setEmpid(Integer.parseInt(Session.getInstance(fragment.requireActivity()).get("eid")));
        homeViewModel.getAllCourseLessons(fetchLesson);
        // Observed with the fragment itself as owner. A null reply, whether a failure or an error
        // status, shows the error dialog and leaves the selection unchanged.
        homeViewModel.getAllLessons().observe(fragment, courseLessonModel -> {
            progressDialog.dismiss();
            if (courseLessonModel == null) {
                Helperfunctions.open_alert_dialog(fragment.requireActivity(), "", "Something went wrong");
            } else {
                // The lessons model and the course are selected before navigating, so the details
                // screen finds both when it starts observing.
                homeViewModel.select(courseLessonModel);
                homeViewModel.selectCourse(course);
                NavHostFragment.findNavController(fragment).navigate(R.id.all_leasson_fragment);
            }
        });
    }
}
