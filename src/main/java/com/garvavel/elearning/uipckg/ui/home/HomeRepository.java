/*
 * Sends the home-screen network requests through the shared APIService and hands each result back
 * as LiveData. Every public method follows one pattern: create a new MutableLiveData, enqueue the
 * Retrofit call, and return the still-empty holder at once; the callback later sets the response
 * body, or null when the call fails. Retrofit's body() is also null for a non-2xx response, so
 * observers see null both for HTTP errors and for network failures. HomeViewModel gets the single
 * instance through getInstance and passes the returned LiveData on to fragments.
 */
package com.garvavel.elearning.uipckg.ui.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.remotecalls.APIService;
import com.garvavel.elearning.remotecalls.ApiUtils;
import com.garvavel.elearning.uipckg.ui.home.model.FetchCategories;
import com.garvavel.elearning.uipckg.ui.home.model.HomeViewPoJo;
import com.garvavel.elearning.uipckg.ui.mediagallery.MediagalleryPoJo;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRepository {
    private static final String TAG = "HomeReposioryLog";
    static HomeRepository homeRepository;
    /**
     * Resolved once, when the single instance is built, so every request below goes through the
     * same service object.
     */
    private APIService mAPIService = ApiUtils.getAPIService();
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HomeRepository getInstance(){
        if(homeRepository==null)
            homeRepository=new HomeRepository();
        return homeRepository;
    }
    /**
     * Returns before the request completes; the holder stays unset until a callback runs, so
     * callers must observe it rather than read getValue() straight away.
     */
    public MutableLiveData<HomeViewPoJo> getCategoriesAll(FetchCategories fetchCategories){
        MutableLiveData<HomeViewPoJo> category_list_MLD=new MutableLiveData<>();
            mAPIService.getCategories(fetchCategories).enqueue(new Callback<HomeViewPoJo>() {
            @Override
            public void onResponse(Call<HomeViewPoJo> call, Response<HomeViewPoJo> response) {
                Log.d(TAG,"AllCat"+response.body());
                // setValue must run on the main thread, so this relies on the callback being
                // delivered there.
                category_list_MLD.setValue(response.body());
            }

            @Override
            public void onFailure(Call<HomeViewPoJo> call, Throwable t) {
                // Null is the failure signal that Mycourses checks for to hide its loading
                // shimmer.
                category_list_MLD.setValue(null);
                t.printStackTrace();
            }
        });
        return  category_list_MLD;
    }
    /**
     * Same pattern with a String body; the map is sent unchanged as the request payload.
     */
    public MutableLiveData<String> takeCourseAgain(Map<String,String> map) {
        MutableLiveData<String> course_retake_MLD=new MutableLiveData<>();
        mAPIService.takeCourseAgain(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG,"Take Course Again Response"+response.body());
                    course_retake_MLD.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                    course_retake_MLD.setValue(null);
                    t.printStackTrace();
            }
        });
        return course_retake_MLD;
    }
    /**
     * Same shape as getCategoriesAll but calls fetchMyCourses, so the holder carries only the
     * courses returned for that request.
     */
    public MutableLiveData<HomeViewPoJo> getMyCourses(FetchCategories fetchCategories){
        MutableLiveData<HomeViewPoJo> category_list_MLD=new MutableLiveData<>();
        mAPIService.fetchMyCourses(fetchCategories).enqueue(new Callback<HomeViewPoJo>() {
            @Override
            public void onResponse(Call<HomeViewPoJo> call, Response<HomeViewPoJo> response) {
                Log.d(TAG,"AllCat "+response.body());
                category_list_MLD.setValue(response.body());
            }

            @Override
            public void onFailure(Call<HomeViewPoJo> call, Throwable t) {
                category_list_MLD.setValue(null);
                t.printStackTrace();
            }
        });
        return  category_list_MLD;
    }
    /**
     * A fresh holder per call means an earlier caller's holder never receives a later call's
     * result.
     */
    public  MutableLiveData<String> getLessonStartRes(HashMap<String,String> hashMap){
        MutableLiveData<String> startLesson = new MutableLiveData<>();
        mAPIService.startLesson(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                startLesson.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                startLesson.setValue(null);
                t.printStackTrace();
            }
        });
        return startLesson;
    }
    /**
     * Mirrors getLessonStartRes against the completeLesson endpoint.
     */
    public  MutableLiveData<String> getLessonCompleteRes(HashMap<String,String> hashMap){
        MutableLiveData<String> completeLesson = new MutableLiveData<>();
        mAPIService.completeLesson(hashMap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                completeLesson.setValue(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                completeLesson.setValue(null);
                t.printStackTrace();
            }
        });
        return completeLesson;
    }
    /**
     * Delivers the gallery body, or null on failure or a non-2xx response.
     */
    public  MutableLiveData<MediagalleryPoJo> getMediaGallery(HashMap<String,String> hashMap){
        MutableLiveData<MediagalleryPoJo> mediagalleryPoJo = new MutableLiveData<>();
        mAPIService.getMediaGallery(hashMap).enqueue(new Callback<MediagalleryPoJo>() {
            @Override
            public void onResponse(Call<MediagalleryPoJo> call, Response<MediagalleryPoJo> response) {
                mediagalleryPoJo.setValue(response.body());
            }
            @Override
            public void onFailure(Call<MediagalleryPoJo> call, Throwable t) {
                mediagalleryPoJo.setValue(null);
                t.printStackTrace();
            }
        });
        return mediagalleryPoJo;
    }
}
