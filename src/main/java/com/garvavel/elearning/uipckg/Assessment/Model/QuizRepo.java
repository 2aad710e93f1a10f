/*
 * Fetches a lesson's quiz through the shared Retrofit API service and returns it as LiveData.
 * getQuiz queues an asynchronous call and returns an empty holder at once, which the callback
 * fills later.
 */
package com.garvavel.elearning.uipckg.Assessment.Model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.garvavel.elearning.remotecalls.APIService;
import com.garvavel.elearning.remotecalls.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class QuizRepo {

    private final static String TAG = "QuizRepoLog";

    private APIService mAPIService;

    static QuizRepo quizRepo;

    public QuizRepo() {

        this.mAPIService = ApiUtils.getAPIService();

    }

    /**
     * Creates the shared instance lazily on the first call, although the public constructor still
     * lets callers make separate instances.
     */
    public static QuizRepo getInstance() {
        if (quizRepo == null) {
            quizRepo = new QuizRepo();
        }
        return quizRepo;

    }
    public MutableLiveData<QuizModel> getQuiz(FetchLessonQuiz fetchLessonQuiz) {
        // Each call gets its own holder, which stays empty until the callback runs.
        final MutableLiveData<QuizModel> data = new MutableLiveData<>();
        mAPIService.getQuizForLesson(fetchLessonQuiz).enqueue(new Callback<QuizModel>() {
            @Override
            public void onResponse(Call<QuizModel> call, retrofit2.Response<QuizModel> response) {

                if(response != null) {
                    // Retrofit also sends non-2xx responses here, and their body() is null, so
                    // observers receive null for server errors as well.
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<QuizModel> call, Throwable t) {
                Log.d(TAG, "" + t.getLocalizedMessage());
                // Network and conversion failures also publish null, so observers cannot tell them
                // apart from an empty body.
                data.setValue(null);
            }
        });

        return data;
    }
}
