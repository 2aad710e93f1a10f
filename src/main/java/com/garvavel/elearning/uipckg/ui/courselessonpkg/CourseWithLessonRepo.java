/*
 * Fetches a course with its lessons through Retrofit, from a lazily created singleton.
 * getAllCourseLeasson enqueues the call and returns a new MutableLiveData at once, which the
 * callback later fills with the body or null. Each call yields its own LiveData, so callers
 * observe the object they were given.
 */
package com.garvavel.elearning.uipckg.ui.courselessonpkg;

import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.remotecalls.APIService;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.CourseLessonModel;
import com.garvavel.elearning.uipckg.ui.courselessonpkg.model.FetchLesson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same pattern as HomeRepository: each call returns a fresh MutableLiveData that gets the reply
 * body, or null on a failure or an error status.
 */
public class CourseWithLessonRepo {
    /**
     * Created on the first getInstance call and reused after that.
     */
    static CourseWithLessonRepo courseWithLessonRepo;
    private APIService mAPIService = ApiUtils.getAPIService();

    public static CourseWithLessonRepo getInstance() {
        if (courseWithLessonRepo == null)
            courseWithLessonRepo = new CourseWithLessonRepo();
        return courseWithLessonRepo;
    }

    public MutableLiveData<CourseLessonModel> getAllCourseLeasson(FetchLesson fetchLesson) {
        MutableLiveData<CourseLessonModel> lessons_MLD = new MutableLiveData<>();
        // enqueue runs the call off the main thread, and on Android Retrofit delivers the callback
        // on the main thread, where setValue must be called.
        mAPIService.getAllCourseLesson(fetchLesson).enqueue(new Callback<CourseLessonModel>() {
            @Override
            public void onResponse(Call<CourseLessonModel> call, Response<CourseLessonModel> response) {
                // body() is null for a non-2xx status, so observers see null both for error
                // statuses and for failures.
                lessons_MLD.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CourseLessonModel> call, Throwable t) {
                // A network or parsing failure also yields null, so observers need only one null
                // check.
                lessons_MLD.setValue(null);
                t.printStackTrace();
            }
        });
        return lessons_MLD;
    }
}
