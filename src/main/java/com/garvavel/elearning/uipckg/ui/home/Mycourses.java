/*
 * Shows a vertical list of categories with their courses, fetched for the logged-in employee
 * stored in Session. onCreateView builds a FetchCategories request, triggers either the full
 * category list or the user's own courses depending on isHome(), and then observes the holder that
 * the activity-scoped HomeViewModel now exposes. A non-empty result replaces the loading shimmer
 * with a HomeRecParentAdapter list, and in home mode it also fills the category strip. Tapping a
 * course calls onProductItemClicked, which loads the course's lessons, stores the choice in the
 * shared view model and navigates to the lesson screen.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvavel.elearning.R;
import com.garvavel.elearning.uipckg.MainActivity;
import com.garvavel.elearning.uipckg.Session;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;
import com.garvavel.elearning.uipckg.ui.home.model.Course;
import com.garvavel.elearning.uipckg.ui.home.model.FetchCategories;
import com.garvavel.elearning.uipckg.ui.home.model.HomeViewPoJo;
import com.garvavel.elearning.uipckg.ui.home.model.ProductItemClickListener;
import com.garvavel.elearning.uipckg.ui.home.model.Result;
import com.garvavel.elearning.utils.ConnectionDetector;
import com.garvavel.elearning.utils.Helperfunctions;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

/**
 * Acts as the adapter's click listener, so course taps inside the nested list arrive here.
 */
public class Mycourses extends Fragment implements ProductItemClickListener {
    private HomeViewModel homeViewModel;
    TextView text_home;
    RecyclerView parent_rec;
    HorizontalScrollView category_horizontal_view;
    LinearLayout hor_lay_1;
    LinearLayout hor_lay_2;
    View root;
    ShimmerFrameLayout shimmerFrameLayout;
    private String TAG = "MycoursesLog";
    /**
     * Set when results arrive and read later by the category click handlers.
     */
    List<Result> categories;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the host activity is MainActivity; any other host would fail this cast.
        MainActivity parentActivity = (MainActivity) getActivity();
        parentActivity.updateStatusBarColor("#7FFFFFFF");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoped to the activity so that selections made here stay readable by the destination
        // fragments.
        homeViewModel =
                ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        root = inflater.inflate(R.layout.fragment_home, container, false);
        parent_rec = root.findViewById(R.id.parent_rec);
        category_horizontal_view = root.findViewById(R.id.category_horizontal_view);
        hor_lay_1 = root.findViewById(R.id.hor_lay_1);
        hor_lay_2 = root.findViewById(R.id.hor_lay_2);

        TextView cat_hard = root.findViewById(R.id.cat_hard);
        // The category title and strip are shown only in home mode.
        cat_hard.setVisibility(isHome() ? View.VISIBLE : View.GONE);
        category_horizontal_view.setVisibility(isHome() ? View.VISIBLE : View.GONE);
        shimmerFrameLayout = root.findViewById(R.id.shimmerFrameLayout);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        text_home = root.findViewById(R.id.text_home);
        text_home.setText(getString(R.string.my_courses));
        text_home.setVisibility(View.GONE);
        FetchCategories fetchCategories = new FetchCategories();
        fetchCategories.setKey("YOUR_API_KEY");
        fetchCategories.setIs_all(0);
        // The session must hold a numeric "eid"; Integer.parseInt throws NumberFormatException
        // when it is missing or not a number.
        fetchCategories.setEmpid(Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
        fetchCategories.setDbname(Session.getInstance(getActivity()).get("org_db"));
        Log.d(TAG,"FetchCoursesData "+fetchCategories.getEmpid()+" ");
        // The trigger must run before the getter below, because it replaces the LiveData that the
        // getter returns.
        if (isHome()) homeViewModel.getCategoryListServer(fetchCategories);
        else homeViewModel.getMycoursesListServer(fetchCategories);
        (isHome() ? homeViewModel.getCategoryList() : homeViewModel.getMycourseList()).observe(getViewLifecycleOwner(), new Observer<HomeViewPoJo>() {
            @Override
            public void onChanged(HomeViewPoJo homeViewPoJo) {
                Log.d(TAG,"myCourses ");
                // Null means the request failed or the server returned an error, so only the
                // shimmer is hidden and no list appears.
                if (homeViewPoJo != null) {
                    Log.d(TAG,"myCourses  if");
                    if (homeViewPoJo.getResults().size()>0) {
                        Log.d(TAG,"myCourses inner if");
                        // The first course's name is logged only when the first category has one.
                        if(homeViewPoJo.getResults().get(0).getCourses().size()!=0) {
                            Log.d(TAG, homeViewPoJo.getResults().get(0).getCourses().get(0).getCourseName());
                        }
                        // Kept in the field because the category click handlers look items up by
                        // index when they are tapped.
                        categories = homeViewPoJo.getResults();
                        setRecView(categories);
                        if (isHome()) setHorizontalView();
                    }
                    else{
                        // An empty result also leaves text_home hidden, so the screen ends up
                        // blank.
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                }
                else{
                    Log.d(TAG,"myCourses else");
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

            }
        });
        return root;
    }

    /**
     * HomeFragment, the home screen, answers true: it shows the category strip and asks for every
     * category's courses.
     */
    boolean isHome() {
        return false;
    }

    /**
     * Fills the two category rows from categories and returns early when no data has arrived.
     */
    private void setHorizontalView(){
        
        if(categories==null)
            return;
        for (int i=0;i<categories.size();i++) {
            Result result = categories.get(i);
            // Inflated with no parent, so the item root's layout_* attributes are not applied
            // until addView attaches it.
            View category_view = getActivity().getLayoutInflater().inflate(R.layout.category_all_item_layout, null);

            final TextView category_name_tv = category_view.findViewById(R.id.category_name);
            // The position is stored in the tag so the click handler can find its category.
            // categories is read at click time, so it must still hold the same list then.
            category_name_tv.setTag(i);

            ImageView category_icon = category_view.findViewById(R.id.categroy_icon);
            category_name_tv.setText(result.getCategoryName());

            // first four categories go to the top row, the rest to the second row
            if(i<4)
                hor_lay_1.addView(category_view);
            else
                hor_lay_2.addView(category_view);

            // Null or empty icon URIs are skipped, so those items keep the layout's default image.
            setImageIcon(category_icon,result.getCategory_name_icon());
            category_name_tv.setOnClickListener(view -> {

                int index = (int) category_name_tv.getTag();
                // Both values are stored in the shared view model before navigating, so the
                // category screen can read them on arrival.
                homeViewModel.select(categories.get(index).getCourses());
                homeViewModel.select(categories.get(index).getCategoryName());
                Navigation.findNavController(root).navigate(R.id.all_courses_category);

            });

        }

    }
    private void setImageIcon(ImageView category_icon,String uri){
        if(uri !=null && !uri.equalsIgnoreCase("")) {
            // Shows the placeholder drawable while the image loads, and caches it on disk so later
            // strip builds can reuse it.
            Glide.with(requireActivity()).asBitmap()
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.exo_icon_stop)
                    .into(category_icon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume because onPause stops it.
        shimmerFrameLayout.startShimmerAnimation();
    }
    private void setRecView(List<Result> categories){
        // Swaps the shimmer for the list; a new adapter is built for each result instead of
        // updating an old one.
        parent_rec.setVisibility(View.VISIBLE);
        text_home.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
        // Passing this routes item clicks to onProductItemClicked.
        HomeRecParentAdapter parentRecAdapter = new HomeRecParentAdapter(categories, getActivity(),this);
        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(getActivity());
        parent_rec.setLayoutManager(parentLayoutManager);
        parent_rec.setAdapter(parentRecAdapter);
    }

    @Override
    public void onProductItemClicked(Course course) {
        Log.d(TAG,"OnItemClicked "+course.getCourseName()+" course id "+course.getId());
        // Offline taps show an alert and send no request.
        if (!ConnectionDetector.checkNetworkStatus(requireActivity())) {
            Helperfunctions.open_alert_dialog(requireActivity(),"",getString(R.string.please_connect_your_internet));
        }else {

            ProgressDialog progressDialog =Helperfunctions.createProgressDialog(requireActivity());
            // Not cancelable, so the user cannot act again until the observer below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            FetchLesson fetchLesson = new FetchLesson();
            fetchLesson.setDbname(Session.getInstance(getActivity()).get("org_db"));
            fetchLesson.setKey("YOUR_API_KEY");
            // The course id must be numeric, or parseInt throws.
            fetchLesson.setCourseid(Integer.parseInt(course.getId()));
            fetchLesson.setEmp_course_id(course.getEmp_course_id());
            fetchLesson.setEmpid(Integer.parseInt(Session.getInstance(requireActivity()).get("eid")));
            // Trigger first, then observe: getAllLessons returns the holder that this call just
            // created.
            homeViewModel.getAllCourseLessons(fetchLesson);
            // Uses the fragment as owner rather than the view lifecycle, so the observer lives as
            // long as the fragment.
            homeViewModel.getAllLessons().observe(this, courseLessonModel -> {
                progressDialog.dismiss();
                // A null model is treated as a failed load and keeps the user on this screen.
                if(courseLessonModel==null) {
                    Helperfunctions.open_alert_dialog(requireActivity(),"","Something went wrong");
                }else {
                    // The lesson screen reads both selections, so they are set before navigate
                    // runs.
                    homeViewModel.select(courseLessonModel);
                    homeViewModel.selectCourse(course);
                    Navigation.findNavController(root).navigate(R.id.all_leasson_fragment);
                }
            });

        }

    }

    @Override
    public void onPause() {
        // Guards against a pause arriving before onCreateView has assigned the shimmer.
        if(shimmerFrameLayout!=null)
        shimmerFrameLayout.stopShimmerAnimation();
        super.onPause();
    }
}
